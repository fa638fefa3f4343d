package calculation;

/**
 * How far is my goal: the time that saving a fixed amount each month takes to reach a goal, on
 * top of the balance already saved. Saving grows as in SavNeedCalc, at the yearly rate compounded
 * monthly.
 */
public class HFIMGCalc
{
	/** No goal is followed past 100 years, so a saving too small to reach it still gives an answer. */
	private static final int MAX_MONTHS = 100 * 12;

	/**
	 * Returns "Y and M": whole years, then the remaining months. 1000 a month at 0% towards a goal
	 * of 15000 with nothing saved gives "1 and 3".
	 */
	public String calcHowFarIsMyGoal(long monthlySaving, long savingBal, double interestRate, long goalAmnt)
	{
		double MonthlyInterestRate = interestRate/12;
		// The value of 100 saved each month so far, as SavNeedCalc's growthFactor.
		double growthFactor = 0;
		int months = 0;
		while(monthlySaving*growthFactor/100 < goalAmnt-savingBal && months < MAX_MONTHS)
		{
			growthFactor = (growthFactor+100) + MonthlyInterestRate*(growthFactor+100)/100;
			months++;
		}
		return months/12+" and "+months%12;
	}
}
