/*
 * Computes slab income tax from age band and yearly income; getincometax reads the values the
 * constructor stores and sets a result only for the two listed assessment years, otherwise
 * returning the previous result, zero at first.
 */
package calculation;

public class IncometaxCalc {
	
	private String sex;
	private Long income;
	private int age;
	private String assmnt_yr;
	
	private double income_tax;
	
	public IncometaxCalc(int presentAge, String gender,long totalIncome, String assessmentyear){
		age=presentAge;
		sex= gender;
		income=totalIncome;
		this.assmnt_yr=assessmentyear;
	}
	
	public double getincometax(){
		if(assmnt_yr.equals("2013-14")||assmnt_yr.equals("2014-15")){
			if(age<60){
				if(income<=200000){
					income_tax=0;
				}
				else if ((income>200000)&&(income<=500000)){
					// Long arithmetic truncates, so an income of 250000 gives 5000 and 200005
					// gives 0.
					income_tax = (10*(income-200000))/100;
				}
				else if((income>500000)&(income<=1000000)){
					// The 30000 is the full lower slab, so 600000 gives 20000 + 30000 = 50000.
					income_tax=(20*(income-500000))/100 + 30000;						
				}
				else{
					income_tax=(30*(income-1000000))/100 + 30000+ 100000;
				}
			}
			else if(age>=60&&age<80) {
				if(income<=250000){
					income_tax=0;
				}
				else if ((income>250000)&&(income<=500000)){
					income_tax = (10*(income-250000))/100;
				}
				else if((income>500000)&(income<=1000000)){
					income_tax=(20*(income-500000))/100 + 25000;						
				}
				else{
					income_tax=(30*(income-1000000))/100 + 25000+ 100000;
				}
			}
			else{
				if(income<=500000){
					income_tax=0;
				}
				else if((income>500000)&(income<=1000000)){
					income_tax=(20*(income-500000))/100;						
				}
				else{
					income_tax=(30*(income-1000000))/100 + 0+ 100000;
				}
				
			}       
		}
           return income_tax;
     }
}
