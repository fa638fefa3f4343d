/*
 * Runs the goal-achievement form: name, age from a spinner, sex, goal amount, saving balance,
 * monthly saving and interest rate. Fields are validated as they lose focus through a Validator
 * that shares this activity's Mediator, and the goal amount is also stored in the mediator before
 * it is checked. On the calculate button, HFIMGCalc turns the monthly saving, balance, rate and
 * goal into a result string. That string is toasted and, when all four mediator flags hold, sent
 * with the inputs to Rna_result.
 */
package bliss.blissfinance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import calculation.CustomAlert;
import calculation.HFIMGCalc;

import java.util.ArrayList;
import java.util.List;

public class Hfmg extends Activity implements AdapterView.OnItemSelectedListener, View.OnFocusChangeListener,View.OnClickListener
{
	private TextView formName;
	private EditText name_et,goal_amnt_et,saving_bal_et,mnthly_saving_et,intr_rate_et;
	private Spinner page_sp;
	private RadioGroup radioSexGroup;
	private RadioButton radioSexButton;
	private Button calculate;
	private CustomAlert alert;
	private Mediator mediator;
	private View focusview;
	private Validator valid;
	private HFIMGCalc hfimg;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goal);
		mediator=new Mediator();
		alert=new CustomAlert();
		valid=new Validator(getApplicationContext(),mediator);
		// The mediator is created before the Validator so that the validator receives the instance
		// whose flags Calculate later reads.
		hfimg=new HFIMGCalc();
		
		initfeild();
		addListenser();
	}
	
	private void initfeild()
	{
		name_et=(EditText)findViewById(R.id.name_eTxt);
		goal_amnt_et=(EditText)findViewById(R.id.goal_amnt_eTxt);
		saving_bal_et=(EditText)findViewById(R.id.saving_bal_eTxt);
		mnthly_saving_et=(EditText)findViewById(R.id.mnthly_sav_eTxt);
		intr_rate_et=(EditText)findViewById(R.id.int_rate_eTxt);
		
		formName=(TextView)findViewById(R.id.formName);
		formName.setText("Goal Achievment");
		
		page_sp=(Spinner)findViewById(R.id.page_spinner);
		// Fills the age spinner with whole-number labels, so getpAge always parses a plain
		// integer.
		addItemsOnAgeSpinner(page_sp,18,60);
		radioSexGroup=(RadioGroup)findViewById(R.id.radioSex);
		calculate=(Button)findViewById(R.id.button1);
		
	}
	private void addListenser()
	{
		name_et.setOnFocusChangeListener(this);
		goal_amnt_et.setOnFocusChangeListener(this);
		saving_bal_et.setOnFocusChangeListener(this);
		mnthly_saving_et.setOnFocusChangeListener(this);
		intr_rate_et.setOnFocusChangeListener(this);
		
		
		page_sp.setOnItemSelectedListener(this);
		calculate.setOnClickListener(this);
		// Clicks reaching this listener from the radio group match no branch in onClick and do
		// nothing.
		radioSexGroup.setOnClickListener(this);
		
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.hfmg, menu);
		return true;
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
	public void onFocusChange(View v, boolean hasFocus)
	{
		// Each field is matched by view id: on losing focus its text is re-read, validated and any
		// message alerted, and on gaining focus the view is kept in focusview.
		if(v.getId()==name_et.getId())
		{
			if(!hasFocus)
			{
				// The validator is invoked twice, once to test the input and once for the message
				// text.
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
			if(v.getId()==goal_amnt_et.getId())
			{
				if(!hasFocus)
				{
					// The goal goes into the mediator before it is validated, so the mediator
					// holds the field's latest value even when the check fails.
					mediator.setGoalAmnt(getGoalAmnt());
					if(valid.validateGoalAmnt(getGoalAmnt())!="")
					{
						showAlert(valid.validateGoalAmnt(getGoalAmnt()));
					}
				}
				else
					if(hasFocus)
					{
						focusview=goal_amnt_et;
					}
			}
				else
					if(v.getId()==saving_bal_et.getId())
					{
						if(!hasFocus)
						{
							if(valid.validateSavingBal(getSavingBal())!="")
							{
								showAlert(valid.validateSavingBal(getSavingBal()));
							}
						}
						else
							if(hasFocus)
							{
								focusview=saving_bal_et;
							}
					}
					else
						if(v.getId()==mnthly_saving_et.getId())
						{
							if(!hasFocus)
							{
								if(valid.validateMonthlySaving(getMnthlySaving())!="")
								{
									showAlert(valid.validateMonthlySaving(getMnthlySaving()));
								}
							}
				
							else
								if(hasFocus)
								{
									focusview=mnthly_saving_et;
								}
						}
						else
							if(v.getId()==intr_rate_et.getId())
							{
								if(!hasFocus)
								{
									if(valid.validateIntrestRate(getInterestRate())!="")
									{
										showAlert(valid.validateIntrestRate(getInterestRate()));
									}
								}
								else
									if(hasFocus)
									{
										focusview=intr_rate_et;
									}
							}
	
	}
	

	public void onClick(View v)
	{
		if(v.getId()==calculate.getId())
		{
			// Only the rate is checked before calculating. Calculate checks the goal and saving
			// balance again, and the remaining inputs are gated by the mediator flags.
			if(valid.validateIntrestRate(getInterestRate())!="")
			{
				showAlert(valid.validateIntrestRate(getInterestRate()));
			}
			else
			{
				calculate.setTextColor(Color.RED);
				Calculate();
			}
		}
		
	}
	
	
	private void Calculate()
	{
		try
		{
			Intent in=new Intent(this,Rna_result.class);
			Bundle bundle=new Bundle();
			// The result string is computed and toasted before any flag is checked, so it appears
			// even when the form is then rejected.
			String str=hfimg.calcHowFarIsMyGoal(getMnthlySaving(),getSavingBal(), getInterestRate(),getGoalAmnt());
			Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
			
			// The goal and saving balance are checked again against each other as they stand now.
			// All four flags must hold before the result screen starts. Any one failing shows the
			// alert instead.
			mediator.setGoalAmnt(getGoalAmnt());
			// isEmpty turns each validator message into a flag, so an empty message means the
			// value is valid.
			mediator.setGoalAmntValid(valid.validateGoalAmnt(getGoalAmnt()).isEmpty());
			mediator.setSavingBalValid(valid.validateSavingBal(getSavingBal()).isEmpty());
			if(mediator.isGoalAmntValid()&&mediator.isInterestValid()&&mediator.isSavingBalValid()&&mediator.isMonthlySavingValid())
			{
				bundle.putString("formname","Goal Achievment");
				bundle.putString("name",getName());
				// Numbers travel as strings; the age is the selected spinner label, e.g. 35.
				bundle.putString("page",getpAge()+"");
				bundle.putString("sex",getSex());
				bundle.putString("goalamnt",getGoalAmnt()+"");
				bundle.putString("savingbal",getSavingBal()+"");
				bundle.putString("monthlysaving",getMnthlySaving()+"");
				bundle.putString("interestrate",getInterestRate()+"");
				bundle.putString("result", str);
				in.putExtras(bundle);
				startActivity(in);
			}
			else
			{
				showAlert("Please Enter Correct Values!");
			}
			
		}catch(Exception e)
		{
			// Any exception while calculating or starting Rna_result is printed and swallowed,
			// leaving the form open.
			e.printStackTrace();
		}
	}


	//adds items to spinner
	private void addItemsOnAgeSpinner(Spinner spin,int from,int to)
	{
		List<String> list=new ArrayList<String>();
		
		// Both ends are inclusive: from 18 to 60 gives 60 - 18 + 1 = 43 labels.
		for(int i=from;i<=to;i++)
		{
			list.add(String.valueOf(i));
		}
		ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin.setAdapter(dataAdapter);
	}
	
	
	//method to show alert
	private void showAlert(String msg)
	{
		alert.getAlert(msg,this);
		
	}

	//return name from text field
	private String getName() 
	{
		
		return name_et.getText().toString();
	}

	//returns age from spinner
	private int getpAge()
	{
		
		// Parses the selected label; all labels come from addItemsOnAgeSpinner as integers.
		return Integer.parseInt(page_sp.getSelectedItem().toString());
	}

	//returns sex from radio button
	private String getSex() 
	{
		// get selected radio button from radioGroup
		int selectedId = radioSexGroup.getCheckedRadioButtonId();
	 
		// find the radiobutton by returned id
		radioSexButton = (RadioButton) findViewById(selectedId);
		// Reads the label of the radio button whose id the group reports as checked.
		return radioSexButton.getText().toString();
		
	}

		//return goal amount from text field
	private long getGoalAmnt()
	{
		long goalAmnt;
		try{
			// Goal, balance and monthly saving are parsed as long, so amounts beyond int range are
			// accepted; empty or non-numeric text quietly becomes 0 with no trace printed.
			goalAmnt=Long.parseLong(goal_amnt_et.getText().toString());
		}catch(Exception ex)
		{
			goalAmnt=0; 
		}
		
		
		
		return goalAmnt;
	}

	
	private long getSavingBal()
	{
		long savingBal;
		try
		{
			savingBal=Long.parseLong(saving_bal_et.getText().toString());
		}
		catch(Exception ex)
		{
			savingBal=0;
		}
		
		return savingBal;
	}

	
	private long getMnthlySaving()
	{
		long monthlySaving;
		try
		{
			monthlySaving=Long.parseLong(mnthly_saving_et.getText().toString());
			
		}
		catch(Exception ex)
		{
			monthlySaving=0;
		}
		return monthlySaving;
	}

	
	private double getInterestRate()
	{
		double interestRate;
		try
		{
			// Decimals are allowed; unparseable text yields 0, and that 0 is what the validator
			// then checks.
			interestRate=Double.parseDouble(intr_rate_et.getText().toString());
			
		}catch(Exception ex)
		{
			interestRate=0;
		}
		
		return interestRate;
	}

}
