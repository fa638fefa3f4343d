/*
 * Checks the message Validator returns for each bound it enforces, where an empty string means the
 * input passed. The values these bounds compare against are set on a shared Mediator, so each
 * setter must run before the validate call it affects. Some validators also store their outcome on
 * Mediator as a flag, which the tests read back.
 */
package bliss.blissfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The Validator branches that the forms use, and the Mediator flags they set. */
public class ValidatorTest {
	private final Mediator mediator = new Mediator();
	/**
	 * The first argument is null; the methods tested here need only the Mediator.
	 */
	private final Validator valid = new Validator(null, mediator);

	@Test
	public void retirementAgeBetweenPresentAgeAndSeventy() {
		mediator.setAge(45);
		// 44 is below the present age and 71 is over the cap of 70, so both fail; 45, equal to the
		// age, passes and sets the flag back to true.
		mediator.setRetire_age(44);
		assertEquals("Retirement Age cannot be less than Present Age!", valid.validateRage());
		mediator.setRetire_age(71);
		assertEquals("Maximum Retirement Age is 70 years!", valid.validateRage());
		assertFalse(mediator.isRageVAlid());
		mediator.setRetire_age(45);
		assertEquals("", valid.validateRage());
		assertTrue(mediator.isRageVAlid());
	}

	@Test
	public void ratesAndAmounts() {
		assertEquals("Savings Interest Rate should be greater than 0%!", valid.validateSavingIntrestRate(0));
		mediator.setInflationRate(6);
		// 5 is above 0 but not above the inflation rate of 6 set just before.
		assertEquals("Savings Interest Rate should be greater than Inflation Rate!", valid.validateSavingIntrestRate(5));
		assertEquals("Inflation Rate should be greater than 0%!", valid.validateInflationRate(0));
		assertEquals("Goal Amount should be Greater than 1000 !", valid.validateGoalAmnt(999));
		assertEquals("Goal Amount should be Less than 1,00,00,00,00 !", valid.validateGoalAmnt(10000001));
		mediator.setGoalAmnt(5000);
		// A balance equal to the goal of 5000 already fails.
		assertEquals("Saving Balance should not be Greater than Goal Amount !", valid.validateSavingBal(5000));
		mediator.setAge(30);
		// With age 30, 71 goal years lies outside 0 to 70.
		assertEquals("Goal Years should be between 0 to 70!", valid.validateGoalYr(71));
		mediator.setRetire_age(60);
		assertEquals("Maximum No. of Years Pension Needed is 40!", valid.validatePensionYr(41));
		// 12000 is the lowest pension accepted, as the next check shows.
		assertEquals("Minimum Annual Pension is 12000 !", valid.validatePensionValue(11999));
		assertEquals("", valid.validatePensionValue(12000));
	}

	@Test
	public void incomeExpensesAndMaturity() {
		mediator.setAnnual_income(100000);
		mediator.setAnnual_tax(30000);
		// 100001 exceeds the income; 70000 plus tax 30000 equals the income of 100000 and still
		// fails, while 69999 passes, so the sum must stay strictly below income.
		assertEquals("Self Expenses should be less than or equal to Annual Income!", valid.validateSelfExp(100001));
		assertEquals("Addition of Annual Tax & Self Expenses cannot be greater than Annual Income!",
				valid.validateSelfExp(70000));
		assertEquals("", valid.validateSelfExp(69999));
		mediator.setInvest_period(5);
		mediator.setInvest_amnt(1000);
		assertEquals("Maturity year should be greater than Investment Year!", valid.validateMaturityYr(4));
		// The limit in the message, 5000, equals the period 5 times the amount 1000; 5000 fails
		// and 5001 passes and sets the flag.
		assertEquals("Maturity Amount should be greater than 5000!", valid.validateMaturityAmnt(5000));
		assertEquals("", valid.validateMaturityAmnt(5001));
		assertTrue(mediator.isMaturityAmntValid());
	}
}
