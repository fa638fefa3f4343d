/*
 * Builds a message listing the medical reports a proposal needs for a plan, term and sum assured.
 * medicalcalculate weights the sum by a multiplier chosen by plan number and adds it to running
 * totals kept on the instance. It then derives MSUC from those totals and passes MSUC with the age
 * to medicalreq, which looks the pair up in the medical table. Because the totals persist,
 * repeated calls on one instance accumulate the sums of several plans.
 */
package calculation;

public class MedicalCalc
{
	private double TASA;
	private double SUC;
	private int MSUC;
	private double MAGE;
	private double Age;
	private String DMR;
	private String Req;
	int fullnumber;
	int fullnumber1;
	/**
	 * Each row holds the lowest sum, highest sum, lowest age, highest age and the reports text,
	 * with all bounds inclusive. An empty text means no reports, and the first matching row in
	 * this order is the one used.
	 */
	private String medical[][]={{"0", "200000", "36", "45", ""},
			{"0", "200000", "46", "55", ""},
			{"0", "200000", "56", "100", "Rest ECG,FBS"},
			{"0", "200000", "0", "35", ""},
			{"200001", "500000", "0", "35", ""},
			{"200001", "500000", "36", "45", ""},
			{"200001", "500000", "46", "55", "Rest ECG,FBS"},
			{"200001", "500000", "56", "100", "Rest ECG, Lipidogram, FBS, RUA, Hb%"},
			{"500001", "1000000", "0", "35", ""},
			{"500001", "1000000", "36", "45", ""},
			{"500001", "1000000", "46", "55", "Rest ECG, Lipidogram, FBS, RUA, Hb%"},
			{"500001", "1000000", "56", "100", "Rest ECG, Lipidogram, FBS, RUA, Hb%"},
			{"1000001", "1500000", "46", "55", "Rest ECG, SBT-13, RUA, Hb%"},
			{"1000001", "1500000", "36", "45", "Lipidogram, FBS, RUA, Elisa for HIV Hb%"},
			{"1000001", "1500000", "56", "100", "Rest ECG, Haemogram, SBT-13, RUA, CTMT"},
			{"1000001", "1500000", "0", "35", ""},
			{"1500001", "3500000", "0", "35", "FBS,Lipidogram Elisa for HIV Hb%"},
			{"1500001", "3500000", "36", "45", "Rest ECG, SBT 13, RUA, Hb%"},
			{"1500001", "3500000", "46", "55", "Rest ECG, Haemogram, SBT 13, RUA, CTMT"},
			{"1500001", "3500000", "56", "100", "Rest ECG, Haemogram,  SBT 13, RUA, CTMT,  HbA1c"},
			{"3500001", "5000000", "0", "35", "Rest ECG, SBT 13, RUA, Hb%"},
			{"3500001", "5000000", "36", "45", "Rest ECG,Haemogram, SBT 13, RUA, CTMT"},
			{"3500001", "5000000", "46", "55", "Rest ECG, Haemogram, SBT 13, RUA, CTMT,  HbA1c"},
			{"3500001", "5000000", "56", "100", "Rest ECG,  Haemogram,  SBT-13, RUA, CTMT, HbA1c Chest X Ray"},
			{"5000001", "0", "56", "100", "Rest ECG, Haemogram, SBT-13, RUA, CTMT, HbA1c, Chest X Ray"},
			{"5000001", "0", "0", "35", "Rest ECG, Haemogram, SBT 13,  RUA"},
			{"5000001", "0", "36", "45", "Rest ECG, Haemogram, SBT 13, RUA, CTMT, HbA1c"},
			{"5000001", "0", "46", "55", "Rest ECG, Haemogram, SBT 13, RUA, CTMT, HbA1c, Chest X-Ray"}};

	private String rs;

	public MedicalCalc()
	{
		TASA=0.0;
		SUC=0.0;
		MAGE=0.0;
	}

	/**
	 * sum, age and term must be numeric strings, or parseDouble and parseInt throw
	 * NumberFormatException.
	 */
	public String medicalcalculate(String plan,String age,String term,String sum){

		// Listed plans weight the sum by 1.5, 2, 3 or 1.25, or add nothing; any other plan counts
		// at face value. For example, plan 103 with sum 1000000 adds 1500000 to each total.
		if(plan.equals("103")||plan.equals("121")||plan.equals("168")){	
			TASA=TASA+Double.parseDouble(sum)*1.5;
			SUC=SUC+Double.parseDouble(sum)*1.5;
		}
		else if(plan.equals("43")||plan.equals("52")||plan.equals("58")||plan.equals("88")||plan.equals("94")||plan.equals("104")){	
			TASA=TASA+Double.parseDouble(sum)*2;
			SUC=SUC+Double.parseDouble(sum)*2;
		}
		else if(plan.equals("105")||plan.equals("133")){	
			TASA=TASA+Double.parseDouble(sum)*3;
			SUC=SUC+Double.parseDouble(sum)*3;
		}
		else if(plan.equals("815")||plan.equals("820")||plan.equals("821")){	
			TASA=TASA+Double.parseDouble(sum)*1.25;
			SUC=SUC+Double.parseDouble(sum)*1.25;
		}
		else if(plan.equals("132")||plan.equals("141")||plan.equals("142")||plan.equals("143")||plan.equals("158")||plan.equals("166")||plan.equals("171")){	
			TASA=TASA+0.0;
			SUC=SUC+0.0;
		}
		else{
			TASA=TASA+Double.parseDouble(sum);
			SUC=SUC+Double.parseDouble(sum);
		}

		if(Integer.parseInt(age)+Integer.parseInt(term)>MAGE){
			MAGE=Integer.parseInt(age)+Integer.parseInt(term);
		}

		// Bands are tested from the top, so a total of exactly 2500000 takes the first branch.
		// Within a band MSUC is the larger of SUC and the band floor, and the int cast drops the
		// fraction. For plan 103 and sum 1000000, both totals are 1500000, so the second band
		// applies and MSUC is 1500000.
		if(TASA>=2500000)
		{
			if(SUC>=2500000)
			{
				MSUC=(int)SUC;
			}
			else
			{
				MSUC=2500000;
			}
		}
		else if(TASA>=1500000 && TASA<=2500000)
		{
			if(SUC>=1500000)
			{
				MSUC=(int)SUC;
			}
			else
			{
				MSUC=1500000;
			}

		}
		else if(TASA>=500000 && TASA<1500000)
		{
			if(SUC>=500000)
			{
				MSUC=(int)SUC;
			}
			else 
			{
				MSUC=500000;
			}
		}
		else
		{
			MSUC=(int)SUC;
		}
		
       if(TASA>=2500000){
       DMR="Yes";
       }
       else{
    	   if(Age>=60 && SUC>=500000){
    		   DMR="Yes";
    	   }
    	   else{
    	   DMR="No";
       }
       }
       // Continuing that trace at age 40, medicalreq matches the 1000001-1500000, 36-45 row and
       // returns its reports text.
       Req=String.valueOf(medicalreq(MSUC,Integer.parseInt(age)));
       if(Req.equals("")){
       rs=("Medical Reports Required For Plan No.- "+plan+", Term- "+term+", Sum Assured- Rs "+sum+" is NILL");
       }
       else{
    	   rs="Medical Reports Required For Plan No.- "+plan+", Term- "+term+", Sum Assured- Rs. "+sum+" is \n"+Req;
       }
		return rs;
	}
	public String medicalreq(int msuc_val,int age_val)
	{
		String s=null;
		for(int i=0;i<medical.length;i++)
		{
			// rows with an upper bound of 0 have no upper limit on the sum assured
			if((msuc_val>=5000001)&&(Integer.parseInt(medical[i][1])==0)&&(age_val>=Integer.parseInt(medical[i][2])&&age_val<=Integer.parseInt(medical[i][3]))){
				s=medical[i][4];
				return s;
			}
			if((msuc_val>=Integer.parseInt(medical[i][0])&&msuc_val<=Integer.parseInt(medical[i][1]))&&
					(age_val>=Integer.parseInt(medical[i][2])&&age_val<=Integer.parseInt(medical[i][3])))
			{
				s=medical[i][4];
				return s;
			}
		}
		// Reached when no row covers the pair, such as an age above 100. The caller then gets an
		// empty string and shows the NILL message.
		return s="";

	}
}
