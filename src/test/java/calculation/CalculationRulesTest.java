/*
 * Pins the calculation classes to worked cases at their boundaries: goal time, future value,
 * yield, back-dated instalments, late fees, income tax by age and year, and medical test bands.
 * Each test builds its calculator directly and compares a returned number or string, at times only
 * a fragment, prefix or suffix of a longer text. One check links two calculators, feeding
 * SavNeedCalc's monthly saving into HFIMGCalc.
 */
package calculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules the calculators rest on. */
public class CalculationRulesTest {

	@Test
	public void goalTimeInYearsAndMonths() throws Exception {
		HFIMGCalc goal = new HFIMGCalc();
		// 1000 a month at 0% reaches 15000 in 15 months, shown as 1 and 3; a balance of 20000
		// already past the goal gives 0 and 0; with no saving at all the result is 100 and 0.
		assertEquals("1 and 3", goal.calcHowFarIsMyGoal(1000, 0, 0, 15000));
		assertEquals("0 and 0", goal.calcHowFarIsMyGoal(1000, 20000, 8, 15000));
		assertEquals("100 and 0", goal.calcHowFarIsMyGoal(0, 0, 8, 15000));
		// the saving that Saving Required gives for 5 years reaches the goal in 5 years
		long monthly = (long) new SavNeedCalc().calcSavingsNeeded(5, 8, 500000, 0);
		// Truncating the saving to a whole number still yields exactly 5 years and 0 months.
		assertEquals("5 and 0", goal.calcHowFarIsMyGoal(monthly, 0, 8, 500000));
	}

	@Test
	public void growthIsRoundedAndYieldIsTheRateOfReturn() throws Exception {
		// Zero years leaves 12000 unchanged; 12000 * 1.06^2 = 13483.2 comes back rounded to 13483.
		assertEquals(12000, MathFunctions.futureValue(0.06, 0, 0, 12000), 0);
		assertEquals(13483, MathFunctions.futureValue(0.06, 2, 0, 12000), 0);
		// 10000 at the start of each of 10 years grows to 200000 after 10 years at 12.304%
		Yield_calc yield = new Yield_calc(10, 10000, 10, 200000);
		yield.calculateIRR();
		// The yield comes back at one decimal place, so 12.304 compares equal to 12.3.
		assertEquals(12.3, yield.getYieldValue(), 0);
	}

	@Test
	public void backDatingCountsEachInstalmentWithItsInterest() {
		BackDateInt_Cal calc = new BackDateInt_Cal();
		// A calculation date equal to or earlier than the due date gives the same message.
		assertEquals("Check Date of Calculation",
				calc.backdatecalculate("01/01/1990", "01/01/2024", "01/01/2024", "500", "814", "Yearly"));
		assertEquals("Check Date of Calculation",
				calc.backdatecalculate("01/01/1990", "01/01/2024", "01/12/2023", "500", "814", "Yearly"));
		// due 01/01/2024, 01/07/2024 and 01/01/2025: 500 * 1.0475^2 + 500 * 1.0475 + 500 = 1572.38
		String result = calc.backdatecalculate("20/06/1990", "01/01/2024", "01/01/2025", "500", "814", "Half Yearly");
		// Born 20/06/1990, the holder is 33 on 01/01/2024; the interest 1572.38 - 1500 = 72.38 and
		// the total are shown as whole rupees.
		assertTrue(result, result.contains("Age at Commencement - 33\nInst Due - 3\n"));
		assertTrue(result, result.endsWith("Interest - Rs 72.0\nTotal Amount - Rs 1572.0"));
	}

	@Test
	public void lateFeeDateSpansAndRevivalLimit() {
		LateFeeCalc calc = new LateFeeCalc();
		// From 01/01/2024, moving the end from the 15th to the 16th of March 2025 adds one counted
		// month.
		assertEquals(14, calc.countedMonths("15032025", "01012024"));
		assertEquals(15, calc.countedMonths("16032025", "01012024"));
		// A month after 31/01/2024 lands on 29/02/2024, the last day of February in that leap
		// year.
		assertEquals("29022024", calc.dateadd("m", 1, "31012024"));
		// From 2018 the policy is beyond revival, while from 2019 there are 6 yearly instalments
		// pending up to 2024.
		assertEquals("Policy Cannot Be Revived",
				calc.latefeecalculate("x", "01/01/2018", "01/06/2024", 9.5, "814", "Yearly", 1000));
		assertTrue(calc.latefeecalculate("x", "01/01/2019", "01/06/2024", 9.5, "814", "Yearly", 1000)
				.contains("Inst Pending - 6"));
		// Plan 153 also refuses equal dates.
		assertEquals("Check Date of Calculation",
				calc.latefeecalculate("x", "01/01/2024", "01/01/2024", 9.5, "153", "Yearly", 1000));
	}

	@Test
	public void incomeTaxAgeBandsAndSlabs() {
		// 200000 pays nothing in 2014-15; 1200000 pays 190000 in 2013-14; on 600000 in 2014-15 the
		// tax is 45000 at age 60 and 20000 at 80; in 2015-16 the same 600000 pays nothing.
		assertEquals(0, new IncometaxCalc(30, "Male", 200000, "2014-15").getincometax(), 0);
		assertEquals(190000, new IncometaxCalc(30, "Male", 1200000, "2013-14").getincometax(), 0);
		assertEquals(45000, new IncometaxCalc(60, "Male", 600000, "2014-15").getincometax(), 0);
		assertEquals(20000, new IncometaxCalc(80, "Female", 600000, "2014-15").getincometax(), 0);
		assertEquals(0, new IncometaxCalc(30, "Male", 600000, "2015-16").getincometax(), 0);
	}

	@Test
	public void medicalBandsBySumAndAge() {
		// plan 105 counts the sum three times: 300000 at age 50
		assertTrue(new MedicalCalc().medicalcalculate("105", "50", "10", "100000").endsWith("is \nRest ECG,FBS"));
		// Plan 132 at 900000 needs no tests, while plan 814 at age 30 and 6000000 lists four.
		assertTrue(new MedicalCalc().medicalcalculate("132", "50", "10", "900000").endsWith("is NILL"));
		assertTrue(new MedicalCalc().medicalcalculate("814", "30", "10", "6000000")
				.endsWith("is \nRest ECG, Haemogram, SBT 13,  RUA"));
	}
}
