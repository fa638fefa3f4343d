/*
 * Works out pending installments, late fee and a payable-until date for a premium from a first
 * unpaid due date and a calculation date, both as ddMMyyyy strings. latefeecalculate turns dates
 * into UTC-midnight Date values, measures elapsed months through countedMonths and mydatediff,
 * steps due dates forward with dateadd and sums each premium with interest. The date helpers pass
 * results through instance fields, so each result must be read right after the call that set it.
 */
package calculation;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class LateFeeCalc {
	
	String d2, td2_val;
	Date td2, date_vl, date_vl1;
	String day_val1, month_val;
	String fupdate_;
	Date fupdate_val,fupdate_val1,caldate_val;
	/**
	 * Set by mydatediff and read straight after it by countedMonths and by the revival check in
	 * latefeecalculate.
	 */
	int yrdiff;
	int mndiff,daydiff;
	private String validupto, d1, td1_val;
	private double latefee;
	double total;
	private int prd, InsPd;
	private double FinalAmt;
	double sFinalAmt;
	private Date fup_date;
	
	public String latefeecalculate(String plan_no,String fup_date_val1,String post_date_val1,double prem_amt,String plan_code, String mode,double actual_prem_amt){
		String fup_date_val = fup_date_val1.replace("/","");
		String post_date_val = post_date_val1.replace("/","");
		fupdate_ = fup_date_val;
		fup_date = stringToDate(fup_date_val);
	    fupdate_val = stringToDate(dateadd("d",30,fup_date_val));
	    fupdate_val1 = stringToDate(dateadd("d",15,fup_date_val));
	    caldate_val = stringToDate(post_date_val);
		double intr = 0;
		// Listed plan codes carry no interest; any other plan uses prem_amt as the yearly interest
		// percent fed to withInterest.
		if(plan_code.equals("140")||plan_code.equals("172")||plan_code.equals("173")||plan_code.equals("180")||
			   plan_code.equals("181")||plan_code.equals("187")||plan_code.equals("188")||plan_code.equals("901")||
			   plan_code.equals("191")||plan_code.equals("193"))
			    {
				  intr = 0;
			    }
			    else 
			    {
			     intr = prem_amt; 
			    }
				prd = countedMonths(post_date_val,fup_date_val);
				
				if(yrdiff>5){
					rs="Policy Cannot Be Revived";
				}else{
					
					if(prd > 60){
					  intr = 12;
					}
					long incMon = instalmentMonths(mode);
			    
			    int diff = 0;
			     FinalAmt=0;
			     sFinalAmt = 0;
			    // Fees apply only once the calculation date is past its grace limit, or at once
			    // for plans 153, 164 and 177.
			    if((mode!="Monthly"&&caldate_val.getTime() > fupdate_val.getTime())||(mode.equals("Monthly")&&caldate_val.getTime() > fupdate_val1.getTime())||
			      plan_code.equals("153")||plan_code.equals("164")||plan_code.equals("177")||(plan_code.equals("190")&&caldate_val.getTime() > fupdate_val1.getTime())){
			     if(!post_date_val.equals(fup_date_val)){
			    	 // Each pass is one unpaid installment: its premium grows by interest for the
			    	 // months from that due date to the calculation date, then the due date moves
			    	 // on by the installment length. The loop ends once the next due date is not
			    	 // before the calculation date.
			    	 while(caldate_val.getTime() > fup_date.getTime() || post_date_val.equals(fup_date_val)){
						diff = diff+1;
						prd = countedMonths(post_date_val,fup_date_val);
						FinalAmt = withInterest(actual_prem_amt,prd,intr);
						
						sFinalAmt += FinalAmt;
						
						fup_date_val = dateadd("m",(int)incMon,fup_date_val);
						fup_date = stringToDate(fup_date_val);
					}
					int x = prd;
					// Finds the first day whose counted months from the last charged due date
					// exceed the months charged for it; the day before is the last date the total
					// holds.
					String temp = dateadd("m",(int)(incMon*-1),fup_date_val);
					do{
						post_date_val = dateadd("d",1,post_date_val);
						prd = countedMonths(post_date_val,temp);
					}while(prd<= x);
										
					InsPd = diff;
					// The late fee is the interest part alone: the summed amounts less the bare
					// premiums.
					latefee = Math.round((sFinalAmt - (diff*actual_prem_amt)));
					total = Math.round((sFinalAmt));
					validupto = datesub("-1",post_date_val);
							
						
					 rs = "Your " + mode +" Premium for Plan "+plan_code+" is due since "+dateformat(fupdate_)+"\nInst Pending - "+String.valueOf(InsPd)+"\nPremium Amount - Rs "+String.valueOf(actual_prem_amt)+"\nLate Fee - Rs "+String.valueOf(latefee)+"\nTotal Amount - Rs "+String.valueOf(total)+"\nValid upto - "+validupto;
			  } else{
			  rs = "Check Date of Calculation";
			     }
			   }
				}
	
   // If no fee condition holds, rs is not assigned in this call, so the previous message, or null
   // on a first call, is returned.
   return rs;
	  }
	/**
	 * Months per installment: Yearly 12, Half Yearly 6, Quarterly 3. Any other mode is treated as
	 * one month per installment.
	 */
	long instalmentMonths(String mode){
	    if(mode.equals("Yearly")){
	     return 12;
	    }
	    else if(mode.equals("Half Yearly")){
	     return 6;
	    }
	    else if(mode.equals("Quarterly")){
	     return 3;
	    }
	    return 1;
	}
	/**
	 * Months from dt2 up to dt1, counting a remainder above 14 days as a full month. 1 year, 2
	 * months and 15 days gives 15.
	 */
	int countedMonths(String dt1, String dt2){
		mydatediff(dt1,dt2);
		return yrdiff*12 + mndiff + (daydiff > 14 ? 1:0);
	}
	/**
	 * The premium with interest for prd months, compounded in six-month blocks with a shorter last
	 * block. 8 months at 9 percent multiplies by 1.045, then by 1.015. Zero months leaves the
	 * premium unchanged.
	 */
	double withInterest(double premium, int prd, double intr){
		double amount = premium;
		int prd_ = 0;
		for(int i = 0;i <= (prd-1)/6.0;i++){
			if((i+1)*6 <= prd){
				prd_ = 6;
			}else{
				prd_ = ((prd -(i*6)));
			}
			double prd1 = prd_/(double)12;
			amount += (amount*intr*prd1)/100;
		}
		return amount;
	}
	/**
	 * Calendar is lenient by default, so a day such as 32 rolls into the next month instead of
	 * failing.
	 */
	public Date stringToDate( String dateString ){
	    // Midnight UTC, so that equal dates compare equal and a day is always 24 hours.
	    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
	    cal.clear();
	    cal.set(Calendar.DATE, Integer.parseInt(dateString.substring(0,2)));
	    cal.set(Calendar.MONTH, Integer.parseInt(dateString.substring(2,4))-1);
	    cal.set(Calendar.YEAR, Integer.parseInt(dateString.substring(4,8)));
		
	    return cal.getTime();
	
}
/**
 * Adds intval days ("d"), months ("m") or years ("yyyy") to a ddMMyyyy string and returns the same
 * form, working in the shared day_val, month and year fields.
 */
public String dateadd(String caltype, int intval, String dateval1){
	
month = Integer.parseInt(dateval1.substring(2,4));
if(String.valueOf(caltype).equals("m")){
month = month + intval;
}
year = Integer.parseInt(dateval1.substring(4,8));
if(String.valueOf(caltype).equals("yyyy")){
year = year + intval;
}
day_val = Integer.parseInt(dateval1.substring(0,2));
int i=0;
if(caltype.equals("d")){
do{

	    // Month 13 stands for January of the next year before the wrap below, so the lookup uses
	    // 1.
	    if(day_val > daysofmonth((month <= 12 ? month:1),year)){
		// Day 0 plus the increments below restarts counting in the next month: day 31 of month 1
		// plus one day first reaches 32, which is not counted, then lands on day 1 of month 2.
		day_val = 0;
		month = month + 1;
		// continue counting days in the following month(s)
		for(;i<intval;i++){
			if (month<=12){
						
						}else{
						month = 1;
						year = year + 1;
						}
				day_val = day_val + 1;
				
				      if(day_val > daysofmonth(month,year))
				    	  {
				    	  	break;
				    	  }
				}

				}else{
				 day_val = day_val + 1;
				        if(day_val > daysofmonth(month,year)){
				 }else{
					i=i+1; 
				  }
					  	 }
	

}while(i<intval);

}

else if(caltype.equals("m")){
// Java division truncates toward zero, so months above 12 carry whole years forward while 0 and
// below are fixed next: month 0 becomes 12 of the previous year.
yr_val = (month-1)/12;
month = month - (12*yr_val) ;
year = year + yr_val;
if(month <= 0){                                       
	month = month + 12;
	year = year - 1;
}

// The day is clamped to the new month's length: day 31 of month 1 plus one month gives day 28 of
// month 2 outside leap years.
if(day_val > daysofmonth(month,year)){
	day_val = daysofmonth(month,year);
}
}


else if(caltype.equals("yyyy")){
yr_val = (month-1)/12;
year = year + yr_val;
}
if(String.valueOf(day_val).length()>1){day_val1 = String.valueOf(day_val);}else{day_val1 = "0" + String.valueOf(day_val);}
if(String.valueOf(month).length()>1){month_val = String.valueOf(month);}else{month_val = "0" + String.valueOf(month);}
return(String.valueOf(day_val1 + month_val + year));
}
private int numberOfDays;

 public int daysofmonth(int m, int year){
		if (m==4 || m==6 || m==9 || m==11){
			numberOfDays = 30;
		}else if (m==2){
			boolean isLeapYear;
			isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
			if (isLeapYear){
				numberOfDays = 29;
			}else{
				numberOfDays = 28;
		}
		
		}
		else{
			numberOfDays =31;
		}
		return numberOfDays;
	}
 /**
  * Splits the gap from dt2 up to dt1 into whole years, then months, then days, each by stepping a
  * copy of dt2 forward until it passes dt1 and backing off one. From day 10 of month 1 to day 25
  * of month 3 it gives 0 years, 2 months and 15 days.
  */
 public  void mydatediff(String dt1, String dt2){
		  d1 = dt1;
		  d2 = dt2;
		  td1_val = d1;
		  td2_val = d2;
		  td1 = stringToDate(d1);
		  td2 = stringToDate(d2);
		  
		  yrdiff = 0;
		    mndiff = 0;
		    daydiff = 0;
		  if(td1.getTime() != td2.getTime()){
		  while(td1.getTime() > td2.getTime() || td1_val.equals(td2_val)){
		   td2_val = dateadd("yyyy",1,td2_val);    
		   yrdiff = yrdiff + 1;
		   td2 = stringToDate(td2_val);
		  }
		  yrdiff = yrdiff - 1; 
		  
		  d2 = dateadd("yyyy",yrdiff,d2);
		  td2_val = d2;
		  td2 = stringToDate(d2);
		  td1 = stringToDate(d1);
		  while(td1.getTime() > td2.getTime() || td1_val.equals(td2_val)){
		   td2_val = dateadd("m",1,td2_val);    
		   mndiff = mndiff + 1;
		    
		   td2 = stringToDate(td2_val);
		  }
		  mndiff = mndiff - 1;
		  d2 = dateadd("m",mndiff,d2);
		  td2_val = d2;
		  td2 = stringToDate(d2);
		  td1 = stringToDate(d1);
		  while(td1.getTime() > td2.getTime() || td1_val.equals(td2_val)){
		   td2_val = dateadd("d",1,td2_val);    
		   daydiff = daydiff + 1;
		    
		   td2 = stringToDate(td2_val);
		  }
		  daydiff = daydiff - 1;
		  d2 = dateadd("d",daydiff,d2);
		  td2_val = d2;
		  td2 = stringToDate(d2);
		 }else{
		  yrdiff = 0;
		    mndiff = 0;
		    daydiff = 0;
		 }
		}
		 private String month1,day1,year1;
		 
		public String dateformat(String date_val){
			day1 = date_val.substring(0,2);
			month1 = date_val.substring(2,4);
			year1 = date_val.substring(4,8);
			return(day1 + "/" + month1 + "/" + year1);
		}
		private int day_val,month, year, yr_val;
		/**
		 * Steps back exactly one day whatever subno holds, borrowing the last day of the previous
		 * month, and returns dd/MM/yyyy; day 1 of month 3 in a leap year gives 29/02.
		 */
		public String datesub(String subno,String date){
		day_val = Integer.parseInt(date.substring(0,2));
		month =   Integer.parseInt(date.substring(2,4));
		year =   Integer.parseInt(date.substring(4,8));
		
		day_val = day_val - 1;
		
		if(day_val <= 0){
		month = month - 1;
		if (month <= 0){
		month = 12;
		year = year -1;
		}
		day_val = daysofmonth(month,year);
		}
		
		if(String.valueOf(day_val).length()>1){day_val1 = String.valueOf(day_val);}else{day_val1 = "0" + String.valueOf(day_val);}
		if(String.valueOf(month).length()>1){month_val = String.valueOf(month);}else{month_val = "0" + String.valueOf(month);}
		
		return(day_val1 + "/" + month_val + "/" + year);
		}

		public int month_val(String date){
			int mon_val = Integer.parseInt(date.substring(2,4));
			return mon_val;
		}

		public int year_val(String date){
			int year_val = Integer.parseInt(date.substring(4,8));
			return year_val;
		}

		String rs1="";
		private String rs;
		private Date td1;
		/**
		 * "f" prefixes day 01 month 04 and "t" day 31 month 03 to a year, giving a ddMMyyyy
		 * string; any other flag returns an empty string.
		 */
		public String convertdate(String val,String to_from){
			String date_val="";
			if(to_from.equals("f")){
				date_val = "0104";
				date_val = date_val+val;
			}
			else if(to_from.equals("t")){
				date_val = "3103";
				date_val = date_val+val;
			}
			return date_val;
		}
		
		/**
		 * Only "d" is handled; whole days come from the millisecond gap, exact because both dates
		 * are UTC midnight, and any other unit returns "0".
		 */
		public String datediff(String subto,String date1,String date2){
			long diff = 0;
			date_vl = stringToDate(date1);  
			date_vl1 = stringToDate(date2);
			if(subto.equals("d")){
				long diffofdates = date_vl1.getTime() - date_vl.getTime();
				 diff = diffofdates/(1000*60*60*24);
			}
			return String.valueOf(diff);
		}
}
