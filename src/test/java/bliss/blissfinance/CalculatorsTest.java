/*
 * Robolectric tests that drive each calculator screen as its user would, through the Forms
 * helpers, and check the text or intent extras it produces. A test starts a fresh form, types and
 * chooses the inputs, presses Calculate and opens the Rna_result screen the form started. The
 * refusal tests instead read the latest alert and check that no screen started. Spinners and
 * seekbars are set by position, and the inline comments give the value each position stands for.
 */
package bliss.blissfinance;

import static bliss.blissfinance.Forms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Each calculator driven from its own screen to its result; figures worked out by hand. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

	/** Opens the date picker beside a date field, picks the date (month from 0) and sets it. */
	private static void pickDate(Activity form, int pickerId, int year, int month, int day) {
		// Pressing the button opens the picker; the latest dialog is that picker. Its positive
		// button runs the screen's date listener, and idle flushes whatever the listener posted.
		press(form, pickerId);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void humanLifeValue() {
		Hlv form = start(Hlv.class);
		type(form, R.id.name_eTxt, "Ravi Kumar");
		// Spinner positions count up from a first entry: page_spinner's position 40 is age 58, and
		// rage_spinner's position 20 is 60. From 58 to 60 the expected value covers two years, the
		// second discounted once at 10%.
		choose(form, R.id.page_spinner, 40); // 58
		choose(form, R.id.rage_spinner, 20); // 60
		// Seekbar progress counts quarter percents: 40 gives 10%, as 24 gives 6% and 32 gives 8%
		// in the other tests.
		drag(form, R.id.int_rate_seekBar, 40); // 10%
		type(form, R.id.family_exp_eTxt, "100000");
		// The cover already held is saving plus insurance, 10000 + 50000 = 60000, which the gap
		// below subtracts.
		type(form, R.id.exist_saving_eTxt, "10000");
		type(form, R.id.insurance_eTxt, "50000");
		press(form, R.id.button1);
		Rna_result result = result(form);
		// 100000 * (1 + 1/1.1) = 190909; gap 190909 - 60000 = 130909
		assertTrue(text(result, R.id.detail1_txtV).contains(
				"Human Life Value is Rs.190909. Current liquidity saving and riskcover is not sufficient"));
		assertTrue(text(result, R.id.detail2_txtV).contains("additional insurance of Rs.130909."));
		// The sex is left at its default and the greeting uses Mr.; HomeScreenTest shows that
		// Female gives Ms./Mrs.
		assertEquals("Dear,\nMr. Ravi Kumar", text(result, R.id.person_txtV));
	}

	@Test
	public void wealthPotential() {
		Wpa form = start(Wpa.class);
		type(form, R.id.name_eTxt, "Ravi");
		choose(form, R.id.page_spinner, 40); // 58
		choose(form, R.id.rage_spinner, 20); // 60
		type(form, R.id.an_income_eTxt, "500000");
		type(form, R.id.an_tax_eTxt, "50000");
		type(form, R.id.exp_self_eTxt, "100000");
		type(form, R.id.insurance_eTxt, "200000");
		drag(form, R.id.inflation_seekBar, 24); // 6%
		press(form, R.id.button1);
		// peekNextStartedActivity leaves the intent in place, so result(form) below can still take
		// it with getNextStartedActivity.
		Bundle extras = shadowOf(form).peekNextStartedActivity().getExtras();
		// year 1: 500000-50000-100000 = 350000; year 2: 525000-52500-106000 = 366500
		assertEquals(716500, extras.getInt("totalWealth"));
		// 350000 + 366500/1.08 = 689351.85, to the nearest hundred
		assertEquals(689400, extras.getInt("totalReqInsureAmt"));
		// The additional insurance is the required amount less the 200000 cover: 689400 - 200000 =
		// 489400.
		assertEquals(489400, extras.getInt("totalAdditionalInsureAmt"));
		assertTrue(text(result(form), R.id.detail1_txtV).contains("In the next 2 years"));
	}

	@Test
	public void goalAchievement() {
		Hfmg form = start(Hfmg.class);
		type(form, R.id.name_eTxt, "Ravi");
		type(form, R.id.goal_amnt_eTxt, "20000");
		type(form, R.id.saving_bal_eTxt, "5000");
		type(form, R.id.mnthly_sav_eTxt, "1000");
		type(form, R.id.int_rate_eTxt, "12");
		// 14 months show as 1 year and 2 months; the result text has double spaces, so the checked
		// substring keeps them.
		press(form, R.id.button1);
		// 15000 needs 1.01^n >= 1 + 15 * 0.01 / 1.01, so n = 14 months
		assertTrue(text(result(form), R.id.detail1_txtV).contains("within 1  Year and  2 Month"));
	}

	@Test
	public void goalAchievementRefusesBalanceAboveGoal() {
		Hfmg form = start(Hfmg.class);
		type(form, R.id.name_eTxt, "Ravi");
		type(form, R.id.goal_amnt_eTxt, "20000");
		type(form, R.id.saving_bal_eTxt, "25000");
		// Leaving the balance field runs its focus-change check at once, before any press, because
		// 25000 is above the 20000 goal.
		assertEquals("Saving Balance should not be Greater than Goal Amount !", alertMessage());
		type(form, R.id.mnthly_sav_eTxt, "1000");
		type(form, R.id.int_rate_eTxt, "12");
		// The bad balance stays in its field, so Calculate is refused as well and no result screen
		// starts.
		press(form, R.id.button1);
		assertEquals("Please Enter Correct Values!", alertMessage());
		assertNull(started(form));
	}

	@Test
	public void savingRequiredChecksBalanceAndYearsAgainAtCalculate() {
		S_need form = start(S_need.class);
		type(form, R.id.name_eTxt, "Ravi");
		type(form, R.id.goal_amnt_eTxt, "120000");
		type(form, R.id.saving_bal_eTxt, "50000");
		type(form, R.id.mnthly_sav_eTxt, "50");
		type(form, R.id.int_rate_eTxt, "12");
		// Lowering the goal to 40000 after the 50000 balance was accepted puts the balance above
		// the goal, and pressing Calculate must still refuse it.
		type(form, R.id.goal_amnt_eTxt, "40000");
		press(form, R.id.button1);
		assertEquals("Please Enter Correct Values!", alertMessage());
		type(form, R.id.goal_amnt_eTxt, "120000");
		// The goal is back at a valid 120000, so this second refusal comes from the age alone.
		choose(form, R.id.page_spinner, 42); // 60: at most 40 years
		press(form, R.id.button1);
		assertEquals("Please Enter Correct Values!", alertMessage());
		assertNull(started(form));
	}

	@Test
	public void inflation() {
		Inflation form = start(Inflation.class);
		type(form, R.id.name_eTxt, "Ravi");
		type(form, R.id.invst_amnt_eTxt, "100000");
		type(form, R.id.inflation_rt_eTxt, "5");
		type(form, R.id.term_eTxt, "2");
		// Two years of 5% inflation on 100000; the result keeps the decimal of a double.
		press(form, R.id.button1);
		// 100000 * 1.05^2
		assertTrue(text(result(form), R.id.detail1_txtV).contains("for 2 year is Rs.110250.0"));
	}

	@Test
	public void incomeTax() {
		Income_tax form = start(Income_tax.class);
		type(form, R.id.name_eTxt, "Ravi");
		choose(form, R.id.page_spinner, 12); // 30
		choose(form, R.id.asmnt_yr_spinner, 1); // 2014-15
		// Choosing the assessment year fills the financial year with the year before, so 2014-15
		// gives 2013-2014.
		assertEquals("2013-2014", text(form, R.id.finance_yr_eTxt));
		type(form, R.id.tax_income_eTxt, "600000");
		press(form, R.id.button1);
		// 10% of 300000 + 20% of 100000 = 50000; cess 2% + 1%
		assertTrue(text(result(form), R.id.detail1_txtV).contains(
				"Income Tax of Rs. 50000 and Your Educational Cess @3% of payable Income Tax is Rs.1000 +  Rs.500."
						+ " So Your Gross Income Tax Liability is  Rs.51500."));
	}

	@Test
	public void lateFeeRevival() {
		Late_fee form = start(Late_fee.class);
		type(form, R.id.name_eTxt, "Ravi");
		type(form, R.id.plan_eTxt, "814");
		type(form, R.id.prem_amnt_eTxt, "1000");
		// The first unpaid premium date is typed and the calculation date comes from the picker,
		// so both ways of entering a date are used.
		type(form, R.id.fup_eTxt, "01/01/2024");
		pickDate(form, R.id.datePic2, 2024, 3, 1);
		// Month 3, counted from 0, is April, and the field shows dd/MM/yyyy.
		assertEquals("01/04/2024", text(form, R.id.calc_date_eTxt));
		// 1023.75 rounds to 1024, so the late fee shown is 1024 - 1000 = 24.
		press(form, R.id.button1);
		// 3 months at 9.5%: 1000 * (1 + 0.095 / 4) = 1023.75
		assertEquals("Your Yearly Premium for Plan 814 is due since 01/01/2024\nInst Pending - 1"
				+ "\nPremium Amount - Rs 1000.0\nLate Fee - Rs 24.0\nTotal Amount - Rs 1024.0"
				+ "\nValid upto - 15/04/2024", text(result(form), R.id.detail1_txtV));
	}

	@Test
	public void medicalRequirement() {
		Medical form = start(Medical.class);
		type(form, R.id.name_eTxt, "Ravi");
		choose(form, R.id.page_spinner, 28); // 46
		// This screen reuses the saving screens' ids: as the expected text shows, goal_amnt holds
		// the plan number, saving_bal the term and mnthly_sav the sum assured.
		type(form, R.id.goal_amnt_eTxt, "814");
		type(form, R.id.saving_bal_eTxt, "20");
		type(form, R.id.mnthly_sav_eTxt, "600000");
		press(form, R.id.button1);
		assertEquals("Medical Reports Required For Plan No.- 814, Term- 20, Sum Assured- Rs. 600000 is \n"
				+ "Rest ECG, Lipidogram, FBS, RUA, Hb%", text(result(form), R.id.detail1_txtV));
	}

	@Test
	public void backDatingInterest() {
		BackDateInt form = start(BackDateInt.class);
		type(form, R.id.name_eTxt, "Ravi");
		type(form, R.id.plan_eTxt, "814");
		type(form, R.id.prem_amnt_eTxt, "1000");
		// Born 1 January 1990, the policyholder is 34 at the 01/01/2024 commencement.
		pickDate(form, R.id.bday_datePic, 1990, 0, 1);
		type(form, R.id.comDate_eTxt, "01/01/2024");
		type(form, R.id.calc_date_eTxt, "01/01/2025");
		// Premiums due on 01/01/2024 and 01/01/2025 both count, because the loop includes the
		// calculation date. 2097.26 rounds to 2097, so the interest is 2097 - 2 x 1000 = 97.
		press(form, R.id.button1);
		// 1000 * 1.0475 * 1.0475 + 1000 = 2097.26
		assertEquals("Your Yearly Premium for Plan 814 is back-dated to 01/01/2024\nAge at Commencement - 34"
				+ "\nInst Due - 2\nPremium Amount - Rs 1000.0\nInterest - Rs 97.0\nTotal Amount - Rs 2097.0",
				text(result(form), R.id.detail1_txtV));
	}

	@Test
	public void backDatingRefusesAnEmptyDate() {
		BackDateInt form = start(BackDateInt.class);
		type(form, R.id.plan_eTxt, "814");
		type(form, R.id.prem_amnt_eTxt, "1000");
		// With the commencement date empty, the press brings the general alert instead of a
		// result.
		type(form, R.id.comDate_eTxt, "");
		press(form, R.id.button1);
		assertEquals("Please Enter Correct Values!", alertMessage());
	}

	@Test
	public void savingRequired() {
		S_need form = start(S_need.class);
		type(form, R.id.name_eTxt, "Ravi");
		type(form, R.id.goal_amnt_eTxt, "120000");
		type(form, R.id.saving_bal_eTxt, "0");
		type(form, R.id.mnthly_sav_eTxt, "1");
		type(form, R.id.int_rate_eTxt, "12");
		// The saving needed, 9368.17, is shown rounded as 9368.0.
		press(form, R.id.button1);
		// 120000 / (1.01 * (1.01^12 - 1) / 0.01) = 9368.17
		assertTrue(text(result(form), R.id.detail1_txtV).contains("if you save Rs. 9368.0 pm"));
	}

	@Test
	public void retirementNeed() {
		Rna form = start(Rna.class);
		type(form, R.id.name_eTxt, "Ravi");
		choose(form, R.id.page_spinner, 40); // 58
		choose(form, R.id.rage_spinner, 20); // 60
		drag(form, R.id.inflation_seekBar, 24); // 6%
		drag(form, R.id.int_rate_seekBar, 32); // 8%
		type(form, R.id.pension_yr_eTxt, "2");
		type(form, R.id.an_pension_eTxt, "12000");
		press(form, R.id.button1);
		// Only the whole-rupee part of the corpus, 39704 of 39704.57, is checked in the text.
		Rna_result result = result(form);
		// 12000 * 1.06^2 = 13483.2, rounded to 13483; corpus 13483 * (1 + 1.06/1.08 + 1.06^2/1.08^2) = 39704.57
		assertTrue(text(result, R.id.detail1_txtV).contains("Your Pension needs will be Rs.13483 annually"));
		assertTrue(text(result, R.id.detail2_txtV).contains("upto age 62, You will need to Collect Rs.39704"));
	}

	@Test
	public void retirementAgeBelowPresentAgeIsRefused() {
		Rna form = start(Rna.class);
		choose(form, R.id.page_spinner, 42); // 60
		// Position 1 of the retirement spinner is 41, below the present age of 60, so the alert
		// comes at once, with no press.
		choose(form, R.id.rage_spinner, 1); // 41
		assertEquals("Retirement Age cannot be less than Present Age!", alertMessage());
	}

	@Test
	public void yield() {
		Yeild form = start(Yeild.class);
		type(form, R.id.name_eTxt, "Ravi");
		type(form, R.id.invst_prd_eTxt, "1");
		type(form, R.id.invst_amnt_eTxt, "10000");
		type(form, R.id.mat_yr_eTxt, "4");
		type(form, R.id.maturity_amnt_eTxt, "20000");
		press(form, R.id.button1);
		// 2^(1/4) = 1.1892
		assertTrue(text(result(form), R.id.detail1_txtV).contains("Yeild(IRR) Value 18.92% per Annum"));
	}

	@Test
	public void yieldRefusesEmptyFields() {
		Yeild form = start(Yeild.class);
		type(form, R.id.maturity_amnt_eTxt, "20000");
		// With only the maturity amount typed, Calculate is refused. Each field is then emptied
		// and left, and the alert after each shows that field's own check.
		press(form, R.id.button1);
		assertEquals("Please Enter Correct Values!", alertMessage());
		type(form, R.id.invst_prd_eTxt, "");
		assertEquals("Investment Period should be greater than Zero!", alertMessage());
		type(form, R.id.invst_amnt_eTxt, "");
		assertEquals("Investment Amount can not be 0!", alertMessage());
		type(form, R.id.mat_yr_eTxt, "");
		assertEquals("Please Enter Valid Maturity Year!", alertMessage());
		type(form, R.id.maturity_amnt_eTxt, "");
		// Once the maturity amount is emptied, the press reports that field, and no result screen
		// has started at any point.
		press(form, R.id.button1);
		assertEquals("Please Enter Valid Maturity Amount!", alertMessage());
		assertNull(started(form));
	}

	@Test
	public void recurringDeposit() {
		R_deposit form = start(R_deposit.class);
		type(form, R.id.name_eTxt, "Ravi");
		type(form, R.id.open_bal_eTxt, "1000");
		type(form, R.id.instl_amnt_eTxt, "100");
		type(form, R.id.interest_rt_eTxt, "10");
		type(form, R.id.term_eTxt, "1");
		press(form, R.id.button1);
		// (1000 + 100 + 100) * 1.1
		assertTrue(text(result(form), R.id.detail1_txtV).contains("will be Rs.1320.0"));
	}

	@Test
	public void fixedDeposit() {
		Fixed_deposit form = start(Fixed_deposit.class);
		type(form, R.id.name_eTxt, "Ravi");
		type(form, R.id.instl_amnt_eTxt, "10000");
		type(form, R.id.interest_rt_eTxt, "8");
		type(form, R.id.term_eTxt, "2");
		// Position 2 of the compounding spinner is Quarterly: 8% over 2 years becomes 8 periods of
		// 2%.
		choose(form, R.id.comp_every_spinner, 2); // Quarterly
		// 11716.59 is shown as 11717.0, with the rate given back as 8.0%.
		press(form, R.id.button1);
		// 10000 * 1.02^8 = 11716.59
		assertTrue(text(result(form), R.id.detail1_txtV).contains("Rs.11717.0 as an interest rate of 8.0%"));
	}
}
