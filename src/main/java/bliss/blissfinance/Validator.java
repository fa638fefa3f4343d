/*
 * Checks form inputs one at a time and returns an empty string when a value passes, or a message
 * for the user when it fails. On a pass, every check except validateName also sets a matching
 * valid flag on the shared Mediator. A failure returns early and leaves the flag as it was, so a
 * flag once set stays true until a caller resets it. Several checks compare against values the
 * caller must first store in the Mediator, such as age, retirement age, goal amount, inflation
 * rate, investment amount and period, and annual income and tax.
 */
package bliss.blissfinance;

import android.content.Context;

public class Validator {
	private Context context;
	private Mediator mediator;
	 public Validator(Context applicationContext, Mediator mediator) {
		this.context=applicationContext;
		this.mediator=mediator;
	}
	/**
	 * Passes only names of two or more characters and sets no mediator flag.
	 */
	public String validateName(String name){
		if(name.length()>1){
		
			return "";
		
		}else{
			
			return "Please Enter Your Name !";
				
		}
	}
	/**
	 * Allowed years run from 1 up to 100 minus the stored retirement age; with retirement at 60
	 * the maximum is 40.
	 */
	public String validatePensionYr(int pensionYr){
		if(pensionYr==0)
		{
			return "Please Enter Valid No. of Years Pension You Needed!";
			
		}else if(pensionYr>(100-mediator.getRetire_age())){
			
			return "Maximum No. of Years Pension Needed is "+String.valueOf(100-mediator.getRetire_age())+"!";
		}
		mediator.setNoYrPensionValid(true);
		return "";
	}
	public String validatePensionValue(double pensionValue){
		// 12000 itself passes.
		if(pensionValue<12000){
		return "Minimum Annual Pension is 12000 !";
		}
		mediator.setPensionValid(true);
		return "";
	}
	
	public String validateRage(){
		// A retirement age equal to the present age passes; it may not fall below it or exceed 70.
		if(mediator.getRetire_age()<mediator.getAge()){
		 return "Retirement Age cannot be less than Present Age!";
		}else if(mediator.getRetire_age()>70){
			return "Maximum Retirement Age is 70 years!";
		}
		mediator.setRageVAlid(true);
		return "";
	}
	
    public String validateInflationRate(double inflationRate){
	// Only exactly 0 is rejected.
	if(inflationRate==0){
		  return "Inflation Rate should be greater than 0%!";

	}
	mediator.setInfaltionValid(true);
	         return "";
    
	}
    public String validateIntrestRate(double IntrestRate){
		if(IntrestRate==0){
			  return "Interest Rate should be greater than 0%!";

		}
		mediator.setInterestValid(true);
		         return "";
	    
		}
    /**
     * Sets the same interest flag as validateIntrestRate; a rate equal to the stored inflation
     * rate passes.
     */
    public String validateSavingIntrestRate(double interestRate){
		if(interestRate==0){
			  return "Savings Interest Rate should be greater than 0%!";

		}
		else if(interestRate<mediator.getInflationRate()){
			return "Savings Interest Rate should be greater than Inflation Rate!";

		}
		
		mediator.setInterestValid(true);
		         return "";
	    
		}
    public String validateGoalAmnt(long goalAmnt){
    // Accepts 1000 through 10000000 inclusive; the zero test comes first so that 0 gets its own
    // message.
    if(goalAmnt==0){
	    return "Goal Amount can not be 0!";
    
    }else if(goalAmnt<1000){
	    return "Goal Amount should be Greater than 1000 !";
    
    }else if(goalAmnt>10000000){
    	return "Goal Amount should be Less than 1,00,00,00,00 !";

    }
    mediator.setGoalAmntValid(true);
            	return "";

}
    public String validateMonthlySaving(long mnthlySaving){
    if(mnthlySaving==0){
	    return "Monthly Saving can not be 0!";
    
    }
    mediator.setMonthlySavingValid(true);
            	return "";

}
    public String validateSavingBal(long savingBal){
    // The balance must be strictly below the stored goal: with a goal of 5000, a balance of 5000
    // fails and 4999 passes.
    if(savingBal>=mediator.getGoalAmnt()){
            	return "Saving Balance should not be Greater than Goal Amount !";
    }

            	mediator.setSavingBalValid(true);
            	return "";

}
    
    public String validateGoalYr(int goalYr){
   // Allowed years run from 1 up to 100 minus the stored age; at age 18 that is 82, and the
   // message shows the same bound.
   if(goalYr==0||goalYr>100-mediator.getAge()){
        return "Goal Years should be between 0 to "+String.valueOf(100-mediator.getAge())+"!";
   }

    mediator.setGoalYrValid(true);
             return "";


}
    public String validateInvestAmnt(int investAmnt){
    if(investAmnt==0){
            	return "Investment Amount can not be 0!";
    }

            	mediator.setInvestAmntValid(true);
            	return "";

}
    
    public String validateTermYr(int termYr){
    if(termYr==0){
            	return "Term Value can not be 0!";
    }
        	mediator.setTermYrValid(true);
            	return "";

}
    
    
    public String validateInstlAmnt(int instlAmnt){
    if(instlAmnt==0){
            	return "Installment Amount should be greater than zero!";
    }

            	mediator.setInstlAmntValid(true);
            	return "";

}
    public String validateMaturityYr(int maturityYr){
    if(maturityYr==0){
            	return "Please Enter Valid Maturity Year!";
    }else if(maturityYr<mediator.getInvest_period()){
            	return "Maturity year should be greater than Investment Year!";
    }
    
    mediator.setMaturityYrValid(true);
            	return "";

}

public String validateMaturityAmnt(double maturityAmnt){
    if(maturityAmnt==0){
            	return "Please Enter Valid Maturity Amount!";
    }else if(maturityAmnt<=(mediator.getInvest_amnt()*mediator.getInvest_period())){
            	return "Maturity Amount should be greater than "+(mediator.getInvest_amnt()*mediator.getInvest_period())+"!";
    }
    
    mediator.setMaturityAmntValid(true);
            	return "";

}

public String validateFamilyExp(double familyExp){
    if(familyExp==0){
            	return "Please Enter Valid Amount!";
    }

    mediator.setFamilyExpValid(true);
            	return "";

}
public String validateSelfExp(double selfExp){
    // Self expenses plus annual tax must stay below income: with income 100000 and tax 20000, self
    // expenses of 80000 fail because the sum reaches 100000.
    if(selfExp>mediator.getAnnual_income()){
            	return "Self Expenses should be less than or equal to Annual Income!";
    }
    else if((mediator.getAnnual_tax()+selfExp)>=mediator.getAnnual_income()){
            	return "Addition of Annual Tax & Self Expenses cannot be greater than Annual Income!";

	
    }
    mediator.setSelfExpValid(true);
            	return "";

}
}
