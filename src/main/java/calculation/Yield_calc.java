package calculation;

public class Yield_calc {
	// inputs
	private int InvestmentPeriod;
	private double AmountInvested;
	private int MaturityAfter;
	private double MaturityAmount;
	// Intermediate amt
	private double totalAmountInvested;
	// output
	private double yield;

	
	public Yield_calc(int investPeriod,double annualInvest,int maturityYr,double maturityAmnt){
		InvestmentPeriod= investPeriod;	
		AmountInvested= annualInvest;	
		MaturityAfter=maturityYr;
		MaturityAmount= maturityAmnt;
	}
	public void calculateIRR() throws Exception{
		totalAmountInvested= AmountInvested * InvestmentPeriod;	
		// The yield is the annual rate in percent at which the yearly amounts, each invested at
		// the start of its year, grow to the maturity amount: 10000 a year for 10 years and a
		// 200000 maturity after 10 years give about 12.3. It lies between the rates for the whole
		// sum invested in the first year and in the last, and is found by halving that range.
		double low =(Math.pow((MaturityAmount /totalAmountInvested), (1/(double)MaturityAfter))-1)*100;
		double high =(Math.pow((MaturityAmount /totalAmountInvested), (1/(double)(MaturityAfter-InvestmentPeriod+1)))-1)*100;
		for(int step=0; step<60; step++){
			yield =(low+high)/2;
			double value = 0;
			for(int year=0; year<InvestmentPeriod; year++){
				value += AmountInvested*Math.pow(1+yield/100, MaturityAfter-year);
			}
			if(value<MaturityAmount) low = yield; else high = yield;
		}
	}
	
	public double getYieldValue() {
		return round(yield, 2);
	}
	
	public static double round(double value, int places) {
	    // Rounds half up, so 7.177 becomes 7.18.
	    return (int) Math.round(Math.pow(10, places)*value) / Math.pow(10, places);
	}
	

}
