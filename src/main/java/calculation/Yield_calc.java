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

	
	public Yield_calc(int IyrAge,double AmtInv,int IAge,double MatAmount){
		InvestmentPeriod= IyrAge;	
		AmountInvested= AmtInv;	
		MaturityAfter=IAge;
		MaturityAmount= MatAmount;
	}
	public void calculateIRR() throws Exception{
		totalAmountInvested= AmountInvested * InvestmentPeriod;	
		// The yield is an annual rate in percent. 10000 a year for 10 years is 100000, and a
		// 200000 maturity after 10 years gives about 7.18.
		yield =(MathFunctions.pow((MaturityAmount /totalAmountInvested), (1/(double)MaturityAfter))-1)*100;
	}
	
	public double getYieldValue() {
		return round(yield, 2);
	}
	
	public static double round(double value, int places) {
	    int value1;
	    // The int cast truncates, so 7.177 becomes 7.17.
	    value1 = (int) (Math.pow(10, places)*value);
	    return (double) value1 / Math.pow(10, places);
	}
	

}
