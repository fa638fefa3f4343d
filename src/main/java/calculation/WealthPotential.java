/*
 * Projects yearly surplus, meaning income minus tax minus expenses, until retirement. Income and
 * tax grow by annualGrowth and expenses by inflation each year. getcalc resets the working fields,
 * sums the surpluses as wealth and their present values as lumpSum. calculate runs it first, then
 * rounds the results and subtracts existing insurance, so repeated calls give the same outputs.
 */
package calculation;

/* Calculates total wealth and the required insurance amount
 * 
 */

public class WealthPotential
{
	/* input parameters */
	private int mPresentAge , mRetirementAge;
	private double mAnnualIncome , mSelfExpenses , mAnnualTax , mInflationRate , mInterestRateInvestment,mExistingInsurance,mAnnualGrowth;
	/* intermediate */
	private int mCount,mPeriod;
	
	double income = 0 , tax = 0 , expenses=0, lumpSum=0, wealth=0,growth=0,surplus=0;
    int j=0;
	
	/* output parameters */
	private double totalWealth,totalReqInsureAmt,totalAdditionalInsureAmt;
	
	public WealthPotential (int presentAge , int retirementAge , double inflationRate , double interestRate , double selfExp, double annualGrowth, 
				double annualincome , double annualTax ,double existInsurance){
		mPresentAge = presentAge;
		mRetirementAge = retirementAge;
		mAnnualIncome = annualincome;
		mSelfExpenses = selfExp;
		mAnnualTax = annualTax;
		mInflationRate = inflationRate;
		mInterestRateInvestment = interestRate;
		mExistingInsurance = existInsurance;
		mAnnualGrowth = annualGrowth;
	}
		
	public void calculate()
	{		
		getcalc();
		
		try {
			if(j>mPeriod){
				// Rounds lumpSum to the nearest hundred.
				double totalLump = (Math.floor(0.5 + lumpSum*MathFunctions.pow1(10.0, -2))/MathFunctions.pow1(10.0, -2));
				// Not clamped: if existing insurance exceeds the rounded lump sum, the additional
				// amount comes out negative.
				double totalInsure = totalLump - mExistingInsurance;
				totalWealth = MathFunctions.roundValue(wealth, 0);
				totalReqInsureAmt = MathFunctions.roundValue(totalLump, 0);
				totalAdditionalInsureAmt = MathFunctions.roundValue(totalInsure, 0);
			}
		} catch (Exception e) {
			// On an exception the outputs keep their earlier values, which are zero on a fresh
			// instance.
			e.printStackTrace();
		}
	}
	
	public void getcalc(){

		mCount = -1;
		income = mAnnualIncome;
		tax = mAnnualTax;
		expenses = mSelfExpenses;
		lumpSum=0.0;
		wealth=0.0;
		growth = mAnnualGrowth;
		// A retirement age at or below present age gives zero periods, so the loop never runs and
		// wealth and lumpSum stay 0.
		mPeriod = (mRetirementAge - mPresentAge);

		for(j=1; j<=mPeriod; j++){
			mCount++;
			try{
				// Year one uses the given expenses. For example, with income 500000, tax 50000,
				// expenses 200000, growth 10 and inflation 6, the surpluses are 250000 and then
				// 283000, so wealth after two years is 533000.
				if(j!=1){
					expenses = expenses + (expenses*mInflationRate/100); 	
				}

		surplus = income-tax-expenses;
		wealth=wealth+surplus;
		try {
			// wealth sums the yearly surpluses as they are. lumpSum adds each one at period
			// mCount, which is 0 for year one.
			lumpSum = lumpSum + MathFunctions.presentValue((mInterestRateInvestment/100), mCount, 0.0, surplus, 0);		
		} catch (Exception e) {
			e.printStackTrace();
		}
		income=income+(income*growth/100);
		tax=tax+(tax*growth/100);
			}catch(Exception e){
		}
		}
	}

	/* Getters */
	public double getTotalWealth(){
		return totalWealth;
	}
	public double getTotalReqInsureAmt(){
		return totalReqInsureAmt;
	}
	public double getTotalAdditionalInsureAmt(){
		return totalAdditionalInsureAmt;
	}
}
