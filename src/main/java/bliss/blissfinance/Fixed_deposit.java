/*
 * Collects a fixed-deposit form (name, sex, amount, rate, term and compounding mode), checks each
 * field as it loses focus, and on the calculate button computes the compounded maturity value. It
 * then hands every input and the result to Rna_result as strings. Field checks go through a
 * Validator that shares one Mediator with this activity, and Calculate reads that mediator's
 * interest, term and amount flags to choose between starting the result screen and showing an
 * alert. The input getters parse the text fields afresh on each call, so they return whatever is
 * on screen at that moment.
 */
package bliss.blissfinance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import calculation.CustomAlert;
import calculation.MathFunctions;

public class Fixed_deposit extends Activity implements View.OnFocusChangeListener,AdapterView.OnItemSelectedListener, View.OnClickListener
{

	private EditText name_et;
	private TextView heading;
	private EditText term_yr_et;
	private EditText amnt_invst_et,interest_rt_et;
	private Spinner mode_sp;
	private RadioGroup radioSexGroup;
	private RadioButton radioSexButton;
	private TableRow open_bal1,open_bal2;
	private TextView instl_amnt_tv;
	private Button calculate;
	/**
	 * Written by getfixedDepositValue and reassigned by Calculate; when the spinner mode matches
	 * none of the four names, the previous value is returned unchanged, which is 0 before the
	 * first calculation.
	 */
	private double result;
	private CustomAlert alert;
	/**
	 * A single instance, also handed to the Validator, so the flags Calculate reads belong to the
	 * same object the validator was given.
	 */
	private Mediator mediator;
	private View focusview;
	private Validator valid;
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r_deposit);
		mediator=new Mediator();
		alert=new CustomAlert();
		valid=new Validator(getApplicationContext(),mediator);
		// Fields must be looked up before listeners are attached, because addListenser
		// dereferences each of them.
		initfeild();
		addListenser();
	}

	private void initfeild()
	{
		name_et=(EditText)findViewById(R.id.name_eTxt);
		amnt_invst_et=(EditText)findViewById(R.id.instl_amnt_eTxt);
		interest_rt_et=(EditText)findViewById(R.id.interest_rt_eTxt);
		term_yr_et=(EditText)findViewById(R.id.term_eTxt);
		instl_amnt_tv=(TextView)findViewById(R.id.instl_amnt_txtView);
		// The r_deposit layout gets this form's label and heading text, and its two
		// opening-balance rows are hidden because this calculation takes no opening balance.
		instl_amnt_tv.setText("Amount Invested");
		heading=(TextView)findViewById(R.id.head_textView);
		heading.setText("Fixed Deposit");
		
		mode_sp=(Spinner)findViewById(R.id.comp_every_spinner);
		radioSexGroup=(RadioGroup)findViewById(R.id.radioSex);
		open_bal1=(TableRow)findViewById(R.id.open_bal_tableRow);
		open_bal1.setVisibility(View.GONE);
		open_bal2=(TableRow)findViewById(R.id.open_bal_tabRow);
		open_bal2.setVisibility(View.GONE);
		calculate=(Button)findViewById(R.id.button1);
		
	}
	private void addListenser() 
	{
		name_et.setOnFocusChangeListener(this);
		amnt_invst_et.setOnFocusChangeListener(this);
		interest_rt_et.setOnFocusChangeListener(this);
		term_yr_et.setOnFocusChangeListener(this);
		
		mode_sp.setOnItemSelectedListener(this);
		
		calculate.setOnClickListener(this);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fixed_deposit, menu);
		return true;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) 
	{
		// Each field is matched by view id: on losing focus its current text is validated and any
		// message is alerted, and on gaining focus the view is kept in focusview.
		if(v.getId()==name_et.getId())
		{
			if(!hasFocus)
			{
				// An alert appears only when the validator's result is not the empty literal; the
				// validator is called a second time to get the message text.
				if(valid.validateName(getName())!="")
				{
					showAlert(valid.validateName(getName()));
				}
			}
			else
				if(hasFocus)
				{
					focusview=name_et;
				}
		}
		else
			if(v.getId()==amnt_invst_et.getId())
			{
				if(!hasFocus)
				{
					if(valid.validateInvestAmnt(getAmntInvest())!="")
					{
						showAlert(valid.validateInvestAmnt(getAmntInvest()));
					}
				}
				else
					if(hasFocus)
					{
						focusview=amnt_invst_et;
					}
			}
				else
					if(v.getId()==interest_rt_et.getId())
					{
						if(!hasFocus)
						{
							if(valid.validateIntrestRate(getIntrstRate())!="")
							{
								showAlert(valid.validateIntrestRate(getIntrstRate()));
							}
						}
						else
							if(hasFocus)
							{
								focusview=interest_rt_et;
							}
					}
					else
						if(v.getId()==term_yr_et.getId())
						{
							if(!hasFocus)
							{
								if(valid.validateTermYr(getTermYr())!="")
								{
									showAlert(valid.validateTermYr(getTermYr()));
								}
							}
							else
								if(hasFocus)
								{
									focusview=term_yr_et;
								}
						}
		
	}
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3)
	{
		
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> arg0) 
	{
	
	}
	
	
	@Override
	public void onClick(View v) {
		// Only the term is checked here; the amount and rate are gated by the mediator flags
		// inside Calculate.
		if(v.getId()==calculate.getId())
		{
			if(valid.validateTermYr(getTermYr())!="")
			{
				showAlert(valid.validateTermYr(getTermYr()));
			}

			else
			{
				// The button text turns red once a calculation is attempted and is not reset
				// anywhere in this class.
				calculate.setTextColor(Color.RED);
				Calculate();

			}
			
		}
		
	}

	private void Calculate()
	{
		try
		{
			Intent data=new Intent(getBaseContext(),Rna_result.class);
			Bundle bundleData=new Bundle();
			// The value is computed before the flags are checked, so result is updated even when
			// the form is then rejected.
			result=getfixedDepositValue(getMode(),getAmntInvest(),getIntrstRate(),getTermYr());
			
			// All three mediator flags must hold; otherwise no screen starts and a generic alert
			// is shown.
			if(mediator.isInterestValid()&&mediator.isTermYrValid()&&mediator.isInvestAmntValid())
			{	
				// Every value travels as a String under these keys, with numbers turned into text
				// by concatenation, e.g. a rate typed as 8 arrives as 8.0.
				bundleData.putString("formname", "Fixed Deposit");
				bundleData.putString("name",getName());
				bundleData.putString("sex", getSex());
				bundleData.putString("mode", getMode()+"");
				bundleData.putString("interestrate",getIntrstRate()+"");
				bundleData.putString("amntinvest",getAmntInvest()+"");
				bundleData.putString("termyr", getTermYr()+"");
				bundleData.putString("result", result+"");
				data.putExtras(bundleData);
				startActivity(data);
			}
			else
			{
				showAlert("Please Enter Correct Values!");
			}
			
		}catch(Exception e)
		{
			// Any exception while building or starting the result screen is printed and swallowed,
			// leaving the user on this form.
			e.printStackTrace();
		}
		
	}

	/**
	 * Compound interest with n periods a year: amount × (1 + rate/n/100)^(n × years), rounded to a
	 * whole number, where n is 1, 2, 4 or 12 for Yearly, Half Yearly, Quarterly and Monthly. For
	 * Quarterly at 8% over 2 years the base is 1 + 2/100 = 1.02 and the exponent is 8. Mode names
	 * are compared ignoring case.
	 */
	private double getfixedDepositValue(String mode, int amntInvest,double intrstRate, int termYr)
	{
		if(mode.equalsIgnoreCase("Yearly"))
		{
			result=Math.round(amntInvest * MathFunctions.pow1((1 +  (intrstRate / 100)), termYr));
		}
		else if(mode.equalsIgnoreCase("Half Yearly"))
		{
			result=Math.round(amntInvest * MathFunctions.pow1((1 + ((intrstRate /2) / 100)),(termYr*2)));
		}

		else if(mode.equalsIgnoreCase("Quarterly"))
		{
			result=Math.round(amntInvest * MathFunctions.pow1((1 + ((intrstRate / 4) / 100)),(termYr*4)));
		}

		else if(mode.equalsIgnoreCase("Monthly"))
		{
			result=Math.round(amntInvest * MathFunctions.pow1((1 + ((intrstRate / 12) / 100)),(termYr*12)));
		}
		
		
		return result;

	}

	private void showAlert(String msg)
	{
		alert.getAlert(msg,this);
		
	}

	private String getName() {
		
		return name_et.getText().toString();
	}

	private String getSex() 
	{
		// get selected radio button from radioGroup
		int selectedId = radioSexGroup.getCheckedRadioButtonId();
	 
		// find the radiobutton by returned id
		radioSexButton = (RadioButton) findViewById(selectedId);
		// Looks up the checked radio button by the id the group reports and returns its label.
		return (String)radioSexButton.getText();
		
	}
	//mode of calculation
	private String getMode()
	{
		return mode_sp.getSelectedItem().toString();
	}

	

	//ammount to be invested
	private int getAmntInvest()
	{
		int amntInvest=0;
		try{
			// Empty or non-numeric text, or a number beyond int range, makes parseInt throw; the
			// stack trace is printed and 0 is returned.
			amntInvest=Integer.parseInt(amnt_invst_et.getText().toString());	
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	
		return amntInvest;
	}

	
	private int getTermYr()
	{
		int year=0;
		// Same fallback as getAmntInvest: unparseable text yields a term of 0.
		try{year=Integer.parseInt(term_yr_et.getText().toString());
		
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return year;

	}
	private double getIntrstRate()
	{
		double rate=0;
		try{
			// Decimals are accepted here; unparseable text yields a rate of 0 after printing the
			// stack trace.
			rate=Double.parseDouble(interest_rt_et.getText().toString());
		
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return rate;
		
		
	}
}
