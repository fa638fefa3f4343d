/*
 * Holds values and validity flags as plain fields, each with one getter and one setter and no
 * logic between them. A new instance reports every flag as false and every number as zero. No
 * setter checks ranges or touches any other field, so a flag changes only through its own setter.
 * Values and flags are therefore independent: setAge, for example, leaves isRageVAlid unchanged.
 */
package bliss.blissfinance;

public class Mediator
{
	/**
	 * Plain ints with no bounds; zero until set.
	 */
	private int age, retire_age;
	private double inflationRate;
	/**
	 * All of these flags start false, so a fresh Mediator reports each of them invalid until its
	 * setter is called with true.
	 */
	private boolean isRageVAlid=false,isInfaltionValid=false,isInterestValid=false,isNoYrPensionValid=false,isPensionValid=false;
	/**
	 * Stored as a long, unlike invest_amnt, so it can hold amounts above the int limit of
	 * 2,147,483,647.
	 */
	private long goalAmnt;
	private boolean isGoalAmntValid=false;
	private boolean isGoalYrValid=false;
	private boolean MonthlySavingValid=false;
	private boolean SavingBalValid=false;
	private boolean isInvestAmntValid=false;
	private int invest_period;
	/**
	 * Stored as an int, so amounts above 2,147,483,647 cannot be held here; the setter's parameter
	 * is an int too.
	 */
	private int invest_amnt;
	private boolean isTermYrValid=false,isInstlAmntValid=false,isMaturityYrValid=false,isMaturityAmntValid=false,isFamilyExpValid=false;
	/**
	 * Two independent doubles with no relation enforced between them; annual_tax may be set higher
	 * than annual_income.
	 */
	private double annual_tax,annual_income;
	private boolean isSelfExpValid=false;
	
	/**
	 * Stores the value as given, including zero or a negative number.
	 */
	public void setAge(int age)
	{
		this.age=age;
	}
	public int getAge()
	{
		return age;
	}
	public void setRetire_age(int retire_age)
	{
		this.retire_age=retire_age;
	}
	public int getRetire_age()
	{
		return retire_age;
	}

	public void setInflationRate(double inflationRate)
	{
		this.inflationRate=inflationRate;
	}
	public double getInflationRate()
	{
		return inflationRate;
	}
	public void setRageVAlid(boolean isRageVAlid)
	{
		this.isRageVAlid=isRageVAlid;
	}
	public boolean isRageVAlid()
	{
		return this.isRageVAlid;
	}
	public void setInfaltionValid(boolean isInfaltionValid)
	{
		this.isInfaltionValid=isInfaltionValid;
	}
	public boolean isInfaltionValid()
	{
		return this.isInfaltionValid;
	}
	public void setInterestValid(boolean isInterestValid)
	{
		this.isInterestValid=isInterestValid;
	}
	public boolean isInterestValid()
	{
		return this.isInterestValid;
	}
	public void setNoYrPensionValid(boolean isNoYrPensionValid)
	{
		this.isNoYrPensionValid=isNoYrPensionValid;
	}
	public boolean isNoYrPensionValid()
	{
		return this.isNoYrPensionValid;
	}
	public void setPensionValid(boolean isPensionValid)
	{
		this.isPensionValid=isPensionValid;
	}
	public boolean isPensionValid()
	{
		return this.isPensionValid;
	}
	public void setGoalAmnt(long goalAmnt)
	{
		this.goalAmnt=goalAmnt;
	}
	public long getGoalAmnt()
	{
		return this.goalAmnt;
	}
	public void setGoalAmntValid(boolean isGoalAmntValid)
	{
		this.isGoalAmntValid=isGoalAmntValid;
	}
	public boolean isGoalAmntValid()
	{
		return isGoalAmntValid;
	}
	/**
	 * The backing field lacks the "is" prefix that most flags use, but it is read back through
	 * isMonthlySavingValid.
	 */
	public void setMonthlySavingValid(boolean monthlySavingValid)
	{
		MonthlySavingValid = monthlySavingValid;
	}
	public boolean isMonthlySavingValid()
	{
		return MonthlySavingValid;
	}
	public void setSavingBalValid(boolean savingBalValid)
	{
		SavingBalValid = savingBalValid;
	}
	public boolean isSavingBalValid()
	{
		return SavingBalValid;
	}
	public void setGoalYrValid(boolean isGoalYrValid)
	{
		this.isGoalYrValid=isGoalYrValid;		
	}
	public boolean isGoalYrValid()
	{
		return isGoalYrValid;
	}
	public void setInvestAmntValid(boolean isInvestAmntValid)
	{
		this.isInvestAmntValid=isInvestAmntValid;
	}
	public boolean isInvestAmntValid()
	{
		return isInvestAmntValid;
	}
	public void setTermYrValid(boolean isTermYrValid)
	{
		this.isTermYrValid=isTermYrValid;
	}
	public boolean isTermYrValid()
	{
		return isTermYrValid;
	}
	public void setInstlAmntValid(boolean isInstlAmntValid)
	{
		this.isInstlAmntValid=isInstlAmntValid;
	}
	public boolean isInstlAmntValid()
	{
		return this.isInstlAmntValid;
	}
	/**
	 * Stores the period as given; nothing ties it to invest_amnt or to isInvestAmntValid.
	 */
	public void setInvest_period(int invest_period)
	{
		this.invest_period=invest_period;
	}
	public int getInvest_period()
	{
		return invest_period;
	}
	public void setInvest_amnt(int invest_amnt)
	{
		this.invest_amnt=invest_amnt;
	}
	public int getInvest_amnt()
	{
		return invest_amnt;
	}
	public void setMaturityYrValid(boolean isMaturityYrValid)
	{
		this.isMaturityYrValid=isMaturityYrValid;
	}
	public boolean isMaturityYrValid()
	{
		return this.isMaturityYrValid;
	}
	public void setMaturityAmntValid(boolean isMaturityAmntValid)
	{
		this.isMaturityAmntValid=isMaturityAmntValid;
	}
	public boolean isMaturityAmntValid()
	{
		return this.isMaturityAmntValid;
	}
	public void setFamilyExpValid(boolean isFamilyExpValid)
	{
		this.isFamilyExpValid=isFamilyExpValid;
	}
	public boolean isFamilyExpValid()
	{
		return this.isFamilyExpValid;
	}
	public void setAnnual_tax(double annual_tax)
	{
		this.annual_tax=annual_tax;
	}
	public double getAnnual_tax()
	{
		return this.annual_tax;
	}
	public void setAnnual_income(double annual_income)
	{
		this.annual_income=annual_income;
	}
	public double getAnnual_income()
	{
		return this.annual_income;
	}
	
	public void setSelfExpValid(boolean isSelfExpValid)
	{
		this.isSelfExpValid=isSelfExpValid;
	}
	public boolean isSelfExpValid()
	{
		return this.isSelfExpValid;
	}
}
