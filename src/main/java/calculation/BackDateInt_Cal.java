package calculation;

/**
 * Back-dating interest. A policy back-dated to its commencement date pays now every premium that
 * fell due from then up to the calculation date, each with interest for the months it has been
 * due, worked out as LateFeeCalc works out a revival.
 */
public class BackDateInt_Cal extends LateFeeCalc
{
	/** The yearly interest rate on back-dated premiums, the rate Late_fee offers. */
	private static final double INTEREST_RATE = 9.5;

	/**
	 * Dates come as dd/MM/yyyy. Returns plan, mode, commencement date, age at commencement,
	 * instalments due, premium, interest and total, or "Check Date of Calculation" when the
	 * calculation date is not after the commencement date.
	 */
	public String backdatecalculate(String dob, String commDate, String calcDate, String premium, String planNo, String mode)
	{
		String due = commDate.replace("/", "");
		String calc = calcDate.replace("/", "");
		if(sortable(calc).compareTo(sortable(due)) <= 0){
			return "Check Date of Calculation";
		}
		mydatediff(due, dob.replace("/", ""));
		int age = yrdiff;
		double prem = Double.parseDouble(premium);
		int incMon = (int) instalmentMonths(mode);
		int instalments = 0;
		double amount = 0;
		while(sortable(due).compareTo(sortable(calc)) <= 0){
			instalments++;
			amount += withInterest(prem, countedMonths(calc, due), INTEREST_RATE);
			due = dateadd("m", incMon, due);
		}
		double total = Math.round(amount);
		double interest = total - instalments*prem;
		return "Your "+mode+" Premium for Plan "+planNo+" is back-dated to "+commDate
				+"\nAge at Commencement - "+age
				+"\nInst Due - "+instalments
				+"\nPremium Amount - Rs "+prem
				+"\nInterest - Rs "+interest
				+"\nTotal Amount - Rs "+total;
	}

	/** ddMMyyyy as yyyyMMdd, so that two dates compare as strings. */
	private String sortable(String date)
	{
		return date.substring(4,8)+date.substring(2,4)+date.substring(0,2);
	}
}
