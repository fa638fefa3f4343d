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
	
	double d1 = 0 , d2 = 0 , d3=0, d4=0, d5=0,d6=0,d7=0;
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
			// The loop in getcalc leaves j at mPeriod+1, or at 1 when mPeriod is zero or less, so
			// this holds after getcalc.
			if(j>mPeriod){
				// Rounds d4 to the nearest hundred.
				double totalLump = (Math.floor(0.5 + d4*MathFunctions.pow1(10.0, -2))/MathFunctions.pow1(10.0, -2));
				double totalInsure = totalLump - mExistingInsurance;
				totalWealth = MathFunctions.roundValue(d5, 0);
				totalReqInsureAmt = MathFunctions.roundValue(totalLump, 0);
				totalAdditionalInsureAmt = MathFunctions.roundValue(totalInsure, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void getcalc(){

		mCount = -1;
		d1 = mAnnualIncome;
		d2 = mAnnualTax;
		d3 = mSelfExpenses;
		d4=0.0;
		d5=0.0;
		d6 = mAnnualGrowth;
		mPeriod = (mRetirementAge - mPresentAge);

		for(j=1; j<=mPeriod; j++){
			mCount++;
			try{
				// Expenses grow by inflation from the second year. Income and tax grow by
				// mAnnualGrowth after each year.
				if(j!=1){
					d3 = d3 + (d3*mInflationRate/100); 	
				}

		d7 = d1-d2-d3;
		d5=d5+d7;
		try {
			// d5 sums the yearly surpluses as they are. d4 adds each one at period mCount, which
			// is 0 for year one.
			d4 = d4 + MathFunctions.presentValue((mInterestRateInvestment/100), mCount, 0.0, d7, 0);		
		} catch (Exception e) {
			e.printStackTrace();
		}
		d1=d1+(d1*d6/100);
		d2=d2+(d2*d6/100);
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
