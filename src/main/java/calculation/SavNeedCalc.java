/*
 * Finds the monthly deposit that grows, at IntRate percent a year compounded monthly, to Goal
 * minus CurrSavingBal over GoalInYr years.
 */
package calculation;

public class SavNeedCalc
{
	private double InvestPM;
public double calcSavingsNeeded(int GoalInYr,double IntRate,long Goal,long CurrSavingBal)throws Exception
{
	double MonthlyInterestRate = IntRate/12;
	double growthFactor = MonthlyInterestRate+100;
	for(int i=1;i<GoalInYr*12;i++)
	{
	growthFactor = (growthFactor+100) + MonthlyInterestRate*(growthFactor+100)/100;
	}
	InvestPM = MathFunctions.normalround(100L*(Goal-CurrSavingBal)/growthFactor);
	return InvestPM;
}
}
