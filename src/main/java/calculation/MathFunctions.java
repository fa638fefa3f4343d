package calculation;

import java.util.Calendar;
import java.util.Date;

public class MathFunctions {

	public static int compareDates(Date d1,Date d2){
		if(d1.getTime()<d2.getTime()){
			return -1;
		}
		if(d1.getTime()>d2.getTime() || d1.getTime()!=d2.getTime()){
			return 1;
		}
		return 0 ;
	}
	/**
	 * Expects d/m/y split on slashes, and the parts need no padding, e.g. 5/3/2014.
	 */
	public static java.util.Date convert(String date){
		int []  temp = getDate(date);
		Calendar cal=Calendar.getInstance();
		cal.set(Calendar.YEAR,temp[2]);
	    cal.set(Calendar.MONTH,temp[1]-1);
		cal.set(Calendar.DATE,temp[0]);
		return cal.getTime();
	}
	public static String dateFormat(String date ){
		return date.substring(0,2)+"/"+date.substring(2,4) +"/" + date.substring(4,date.length());
	}
	/**
	 * Removes the slashes from a dd/MM/... string, e.g. 05/03/2014 becomes 05032014.
	 */
	public static String dateWithoutslash(String date ){
		String  firDate = date.substring(0,2);
		String  secDate = date.substring(3,5);
		 System.out.println("modified Date :" + firDate + secDate+date.substring(6,date.length()));
		return  (firDate + secDate+date.substring(6,date.length()));
		
	}
	/**
	 * pv grown over n periods at rate r, rounded to whole units.
	 */
	public static double futureValue(double r , int n, double  pmt ,double pv) throws Exception{
		return MathFunctions.roundValue(pow(1+r,n)*pv,0);
		
		
	}

	/**
	 * Spreadsheet-style future value with the sign flipped, rounded to six decimals.
	 */
	public static double fv(double r , int n, double  pmt ,double pv , int pt) throws Exception{
			return MathFunctions.roundValue (-1 *((pow(1+r,n)-1)*pmt/r + pow(1+r,n)*pv),6);
		
		
	}
	public static int[] getDate(String date)
	{

	   int []a = {Integer.parseInt(date.substring(0,date.indexOf("/"))),
	 Integer.parseInt(date.substring(date.indexOf("/")+1,date.lastIndexOf('/'))),
	 Integer.parseInt(date.substring(date.lastIndexOf('/')+1))};		

	   return a;
	
	}
	/**
	 * Returns ddMMyy with a two-digit year, which is not the 8-character form used for dates
	 * elsewhere.
	 */
	public static String getTodayDate(){
		
		Calendar cal = Calendar.getInstance();
		String day = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
		String month = Integer.toString(cal.get(Calendar.MONTH)+1);
		if(day.length()==1)
			day = "0" + day;
		if(month.length()==1)
			month = "0" + month;
		
	   return (day + month + Integer.toString(cal.get(Calendar.YEAR)).substring(2,4));
	}
	/**
	 * Halves round up, so 2.5 gives 3 and -2.5 gives -2. The int cast limits the result to int
	 * range.
	 */
	public static long normalround(double d)
	{
	
	return (int) Math.floor(0.5 + d);    

	}

	/**

	* 

	* Calculates base^exponent.

	*

	* @param base value to be raised to a power 

	* @param exponent power to raise base to

	* @return base^exponent

	*/

	public static double pow(double base, double exponent) {

	// Computes (base^k)^(1/2^error), where k is intbase*exponent truncated, so the exponent is
	// resolved in 1/1024 steps. On overflow, intbase halves and one square root is dropped.
	// pow(10, 2) settles at 10^256 with 7 roots, which gives 100, and a zero exponent gives 1.
	int intbase, error;   // base to be used; full floating point is not 

	    // implemented

	int iter;

	double temp, incr, exp_fraction;

		 

	error = 10;    // number of square roots taken at the end

	intbase = 1024;    

	exp_fraction = (int)(intbase*exponent);

	temp = Double.MAX_VALUE;

	while (temp >= Double.MAX_VALUE & error > 1){ 

	    temp = 1; 

	    for (int cnt = 0;cnt < exp_fraction;cnt++) 

	      temp = temp * base;

	    if (temp < Double.MAX_VALUE) { }

	    else {

		error -= 1;

		intbase /= 2;  // 1/2 the size

		exp_fraction = (int)(intbase * exponent);

	    }

	} 

	// find sqrt the number of times the error says to

	incr = temp;

	for (iter=0;iter<error;iter++){

	            incr = Math.sqrt(incr);

	}

	return incr;

	} 

	/**
	 * A zero base returns 1 for any exponent.
	 */
	public static double pow1(double base, int exponent) {

		double result = 1;

		if (base > 0 || base < 0) {
			if (exponent > 0) {
				for (int count = 0; count < exponent; count++) {
					result = result * base;
				}
			}

			// For a negative exponent, multiplies |exponent| times and then inverts, e.g.
			// pow1(2, -3) = 0.125.
			if (exponent < 0) {
				for (int count = exponent; count < 0; count++) {
					result = result * base;
				}
				result = 1 / result;
			}

		}

		return result;

	}
	/**
	 * fv discounted over n periods: r 0.1, n 2 and fv 121 give 100.
	 */
	public static double presentValue(double r , int n, double  pmt ,double fv ,double dueType) throws Exception{
		return  pow1(1+r,-n)*fv;
	}
	/**
	 * Annuity-due factor: r 0.1 and n 2 give 1 + 1/1.1 = 1.909.
	 */
	public static double PV( double rate , int n) throws Exception{
		return (1+rate)*(pow1(1.0+rate,n)-1.0)/rate/pow1(1+rate,n);
	}
	public static long round(double v){
		long rounded = 0;
		int decNo;
		try{
			String temp = ""+v;
		 // Only the first digit after the point counts. 0 to 5 truncate and any other digit adds
		 // one, so 4.0 and 4.3 give 4 and 4.7 gives 5. A parse failure returns 0.
		 decNo = Integer.parseInt (
					temp.substring(temp.indexOf(".")+1,temp.indexOf('.')+2)
					);
		}catch(Exception e){
			return rounded;
		}
		 if(decNo>=0 && decNo<=5)
			 rounded = (long) v;
		 else
			 rounded = 1 + (long) v;
		return rounded;
	}
	/**

	 * Rounds a given double value to INT, rounding up when the fraction is above 0.5.

	 *

	 *

	 * @param value

	 *            double value to be rounded

	 *

	 * @return rounded INT value

	 */

	public static long roundOF(double value) { 
		long roundUp = 0;
		// Plain digits with a point, also for large values that Double.toString would write as 1.0E7.
		String digits = String.format(java.util.Locale.ROOT, "%.17f", value);
		String wholePart = digits.substring(0,digits.indexOf("."));
		double fraction = Double.parseDouble(digits.substring(digits.indexOf("."),digits.length()));
		
		// Rounds up only when strictly above one half, so 2.5 gives 2 and 2.51 gives 3.
		if (fraction > 0.5){
			roundUp = 1;
		}
	return Long.parseLong(wholePart)+roundUp;
}

	/**

	 *

	 * @param value

	 *            double value to be rounded

	 * @param places

	 *            precision of rounding

	 * 

	 * @return rounded double value with given precision

	 */

	public static double roundValue(double value, int places) {

	double newval =0.0;
	try {
	double factor = pow(10.0, places);
	newval = Math.floor(value * factor + .5) / factor;

	} catch (Exception e) {

	e.printStackTrace();

	}

	return newval;

}
}
