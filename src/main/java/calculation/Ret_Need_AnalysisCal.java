/*
 * Estimates the corpus needed at retirement. The annual pension is inflated from present to
 * retirement age, then each later year's pension is inflated again and its present value summed.
 * calculate returns both figures truncated to int in the same reused array, and the getters return
 * the unrounded values.
 */
package calculation;

public class Ret_Need_AnalysisCal 
{
	private double CorpusRequired;
	private double PVPensionNeeded;
	private double PensionNeeded;
	private double PensionRequiredAtRequirementAge;
	String[] arr = new String[2];
	
	public String[] calculate(int mPresentAge,int mRetirementAge,double mInflationRate,double mIntrestRate,int mNoOfPensionNeeded,double mAnnualPensionNeeded) throws Exception
	{

		PensionRequiredAtRequirementAge = MathFunctions.futureValue((mInflationRate/100),mRetirementAge-mPresentAge,0,mAnnualPensionNeeded);
		PensionNeeded = PensionRequiredAtRequirementAge;

		PVPensionNeeded = MathFunctions.presentValue((0.01*mIntrestRate),mRetirementAge-mRetirementAge,0,PensionNeeded,0);

		CorpusRequired = 0.0;

		// Runs mNoOfPensionNeeded times, adding one inflated, discounted term per year after
		// retirement.
		for(int j=mRetirementAge+1;j<=mRetirementAge+mNoOfPensionNeeded;j++)
		{
			PensionNeeded+=(PensionNeeded*(0.01*mInflationRate));
			PVPensionNeeded += (MathFunctions.presentValue((0.01*mIntrestRate),(j-mRetirementAge),0,PensionNeeded,0));	

		}

		CorpusRequired=PVPensionNeeded;
		arr[0]=String.valueOf((int)CorpusRequired);
		arr[1]=String.valueOf((int)PensionRequiredAtRequirementAge);
		return arr;
	}

	public String getCorpus()
	{
		return String.valueOf(CorpusRequired);
	}

	public String getPension()
	{
		return String.valueOf(PensionRequiredAtRequirementAge);
	}

}
