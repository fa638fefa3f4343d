/*
 * Values a life cover as the present worth of yearly family expenses paid at the start of each
 * year until retirement. The constructor only stores inputs; calculateHLV derives the year count
 * and interest fraction into fields, gets a factor from MathFunctions.PV and returns the rounded
 * cover, while the private helpers work on the same balance and sum fields.
 */
package calculation;

public class HLVCalc {
	
	private int mRetirementAge , mPresentAge ;
	private float mInflationRate , mIntrestRateInvestment;
	private double mFamilyExpenses ;
	public double mExistingInsuranceCover; 
	public double mPresentLiquidableSavings;
	public double mSumAssured ;
	private int mDateDiff ;
	private double mNetIntrest ;
	private double mPSumAssured ;
	private double mStep ;
	private double mBalance ; 
	private double mRequired ; 
	public long years ;
	public HLVCalc(int presentAge, int retirementAge ,double inflationRate, double interestRate, double familyExp,double existSaving , double existInsurance){
		mPresentAge = presentAge;
		mRetirementAge = retirementAge;
		mInflationRate = (float)inflationRate;
		mIntrestRateInvestment = (float)interestRate;
		mFamilyExpenses = familyExp;
		mExistingInsuranceCover = existInsurance;
		mPresentLiquidableSavings = existSaving;		
			
		}             

     private void calculateInsuranceRequired(){
		while(true){
			int i= 0;
			try{
					// Seeds the cover at a third of yearly expenses per remaining year, e.g. 90000
					// over 10 years gives 300000, before one year's withdrawal, rounded interest
					// and inflation below.
					mSumAssured = ((mFamilyExpenses / 3)* mDateDiff); 
					mPSumAssured = mSumAssured ;			
					mBalance = mSumAssured ;           
					mRequired = mFamilyExpenses ;	
					i = 1;
					if(mBalance < 0){
						mPSumAssured = mSumAssured ;
						mSumAssured += (0.10f)*mSumAssured;
						continue;
					}
			}catch (Exception e) {
				e.printStackTrace();
			}
			
			mBalance -= mRequired ;
			mBalance += MathFunctions.roundValue((mBalance * (mIntrestRateInvestment/100.0)),0);
			mRequired += MathFunctions.roundValue(mRequired*(mInflationRate/100.0),0); 
			i +=1 ;
			return;
		}
	}
     private void sumRequired(){
     	int i= 0;
     	try{
     		mStep = (0.01f) * mPSumAssured ;
     		
     		if(mPSumAssured>mSumAssured){
     		}
     		
     		do{ i = 1 ;
     			mBalance =mPSumAssured ;          
     			mRequired = mFamilyExpenses ;
     		}while(i>mDateDiff && mBalance >= 0);
     		
           mPSumAssured += mStep ;	
           return;
     	}catch (Exception e) {
     		while(true){
     			e.printStackTrace();
     			mBalance -= mRequired ;
     			mBalance += MathFunctions.roundValue((mBalance * (mIntrestRateInvestment/100)),0);
     			mRequired += MathFunctions.roundValue(mRequired*(mInflationRate/100),0);
     			i +=1 ;
     		}
		}
     	}
     
     public int calculateHLV(){
    	try {
    		mDateDiff = mRetirementAge - mPresentAge ;
        	mNetIntrest = (mIntrestRateInvestment /100) ;
        	// The factor is (1+r)((1+r)^n-1)/r/(1+r)^n; 10 percent over 2 years gives about 1.909,
        	// so expenses of 100000 yield about 190909. Zero years give 0, and a zero rate gives
        	// NaN, which Math.round returns as 0.
        	mStep = MathFunctions.PV(mNetIntrest, mDateDiff);
        	mSumAssured = mFamilyExpenses * mStep ;
		} catch (Exception e) {
		}
    	return (int)Math.round(mSumAssured);
     }	
}
