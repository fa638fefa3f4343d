/*
 * Collects a recurring deposit's opening balance, instalment, annual rate, term in years and
 * compounding mode, and checks fields as they lose focus. On the calculate button it computes a
 * closing balance and opens Rna_result with the inputs and the result in a bundle. onCreate builds
 * a Mediator, hands that same instance to Validator, then looks up the views and registers this
 * activity as their focus, spinner and click listener. Calculate reads the shared Mediator after
 * the values are parsed, so the result screen opens only when its interest, instalment and term
 * flags all hold.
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
import android.widget.TextView;

import calculation.CustomAlert;
import calculation.Ret_Need_AnalysisCal;

public class R_deposit extends Activity implements View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, View.OnClickListener{
private EditText name_et, open_bal_et, instl_amnt_et, interest_rt_et, term_yr_et;
private TextView heading;
private Spinner mode_sp;
/**
 * Written by Calculate before the validity check and sent as the "result" extra.
 */
private double result;

private Button calculate;    
private View focusview;
private RadioGroup radioSexGroup;
private RadioButton radioSexButton;

private Ret_Need_AnalysisCal rna_cal;
private CustomAlert alert;
private Validator valid;
private Mediator mediator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.r_deposit);
		mediator = new Mediator();
		alert = new CustomAlert();
		// The Mediator must exist before this line, because Validator gets the same instance that
		// Calculate later queries.
		valid = new Validator(getApplicationContext(), mediator);
		
		initfeild();
		addListenser();
	}

private void initfeild() {
	name_et = (EditText) findViewById(R.id.name_eTxt);
	open_bal_et = (EditText) findViewById(R.id.open_bal_eTxt);
	instl_amnt_et = (EditText) findViewById(R.id.instl_amnt_eTxt);
	interest_rt_et = (EditText) findViewById(R.id.interest_rt_eTxt);
	term_yr_et = (EditText) findViewById(R.id.term_eTxt);
	heading = (TextView) findViewById(R.id.head_textView);
	heading.setText("Recurring Deposit");
	mode_sp = (Spinner) findViewById(R.id.comp_every_spinner);
	radioSexGroup = (RadioGroup) findViewById(R.id.radioSex);
	calculate = (Button) findViewById(R.id.button1); 
}
private void addListenser(){
	
	name_et.setOnFocusChangeListener(this);
	open_bal_et.setOnFocusChangeListener(this);
	instl_amnt_et.setOnFocusChangeListener(this);
	interest_rt_et.setOnFocusChangeListener(this);
	term_yr_et.setOnFocusChangeListener(this);
	mode_sp.setOnItemSelectedListener(this);
	calculate.setOnClickListener(this);

}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.r_deposit, menu);
	return true;
}
/**
 * When a field loses focus, its Validator method runs and any returned message is shown; when it
 * gains focus, the field is recorded. The opening balance field has a listener but no branch, so
 * it is never checked here.
 */
@Override
public void onFocusChange(View v, boolean hasFocus) {
	if(v.getId()==name_et.getId()){			
		if(!hasFocus){
			if(valid.validateName(getName())!=""){
				showAlert(valid.validateName(getName()));
			}
		}else if(hasFocus){
			focusview = name_et;
		}
		
	}else if(v.getId()==instl_amnt_et.getId()){			
		if(!hasFocus){
			if(valid.validateInstlAmnt(getInstlAmnt())!=""){
				showAlert(valid.validateInstlAmnt(getInstlAmnt()));
			}
		}else if(hasFocus){
			focusview = instl_amnt_et;
		}
		
	}else if(v.getId()==interest_rt_et.getId()){			
		if(!hasFocus){
			if(valid.validateIntrestRate(getInterestRate())!=""){
				showAlert(valid.validateIntrestRate(getInterestRate()));
			}
		}else if(hasFocus){
			focusview = interest_rt_et;
		}
		
	}else if(v.getId()==term_yr_et.getId()){			
		if(!hasFocus){
			if(valid.validateTermYr(getTermYr())!=""){
				showAlert(valid.validateTermYr(getTermYr()));
			}			
		}else if(hasFocus){
			focusview = term_yr_et;
		}
		
	}
	
}
@Override
public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	
}
@Override
public void onNothingSelected(AdapterView<?> arg0) {
	
}

/**
 * Only the term is rechecked on click; the other fields rely on the Mediator flags tested in
 * Calculate.
 */
@Override
public void onClick(View v) {
	if(v.getId()==calculate.getId()){
		if(valid.validateTermYr(getTermYr())!=""){
			showAlert(valid.validateTermYr(getTermYr()));
		}else{			
			calculate.setTextColor(Color.RED);
			Calculate();
		}
	}
}        
 private void Calculate(){

		 // An exception anywhere in this block is caught below and only printed, so neither the
		 // result screen nor an alert appears.
		 try {
		     Intent data_pass = new Intent(getBaseContext(), Rna_result.class);
		        Bundle bundle_data = new Bundle();
	result = getRdepositResult(getMode(), getInterestRate(), getOpenBal(), getInstlAmnt(), getTermYr());
	if(mediator.isInterestValid()&&mediator.isInstlAmntValid()&&mediator.isTermYrValid()){
		// Every value travels as a string, so a term of 2 becomes "2" and an opening balance of
		// 1000 becomes "1000.0".
		bundle_data.putString("formname", "Recurring Deposit");
		bundle_data.putString("name", getName());
		bundle_data.putString("sex", getSex());
		bundle_data.putString("mode", String.valueOf(getMode()));
		bundle_data.putString("openbal", String.valueOf(getOpenBal()));
		bundle_data.putString("interest", String.valueOf(getInterestRate()));
		bundle_data.putString("instlamnt", String.valueOf(getInstlAmnt()));
		bundle_data.putString("termyr", String.valueOf(getTermYr()));
		bundle_data.putString("result", String.valueOf(result));
		data_pass.putExtras(bundle_data);
		startActivity(data_pass);
	}else{
		showAlert("Please Enter Correct Values!");
	}
	 } catch (Exception e) {

			e.printStackTrace();
	}
		  
		
	 
  }
/**
 * Turns the annual rate and years into a per-period rate and period count for the chosen mode. Any
 * mode outside the four names leaves both at 0, so the loop runs once and returns the opening
 * balance.
 */
private double getRdepositResult(String mode, double interestRate,
		double openBal, int instlAmnt, int termYr) {
	int Term = 0;
	double Rate = 0;
	 double clBal = 0;
	if(mode.equalsIgnoreCase("Yearly")){
		 Term = termYr;
		 Rate = interestRate;
	}else if(mode.equalsIgnoreCase("Half Yearly")){
		 Term = termYr *2;
		 Rate = interestRate/2;
	}else if(mode.equalsIgnoreCase("Quarterly")){
		 Term = termYr *4;
		 Rate = interestRate/4;
	}else if(mode.equalsIgnoreCase("Monthly")){
		 Term = termYr * 12;
		 Rate =interestRate/12;
	}
	 double OPBal =   openBal;
	
	// Runs Term+1 passes: each adds interest on the running balance plus one instalment, and the
	// last adds interest only. For Yearly, 10%, opening 1000, instalment 100 and 2 years: 1200,
	// then 1420, then 1562.
	for (int i = 0; i <= Term; i++) {
		 double int_bal = ((OPBal * Rate) / 100);
		
	    	if(i ==Term){
	    		 clBal = OPBal + int_bal;
	    	}else{
	    		 clBal = OPBal + int_bal + instlAmnt;
	    	}	

		    OPBal=clBal;
		     }
	// Math.round gives a long that widens back to double, so the balance is a whole number.
	return Math.round(clBal);
}

private String getName(){
	return name_et.getText().toString();
 }
 private String getSex(){
	int selectedId = radioSexGroup.getCheckedRadioButtonId();
	radioSexButton = (RadioButton) findViewById(selectedId);
  return (String) radioSexButton.getText();
 }
 private void showAlert(String msg){
	
	 CustomAlert.getAlert(msg, R_deposit.this);
 }
 private String getMode(){
	 String mode =  mode_sp.getSelectedItem().toString();
	 return mode;
 }
 /**
  * Blank or non-numeric text is caught and read as 0, as in the other three parsers.
  */
 private double getOpenBal(){
	double openbal = 0;
	try {
		 openbal = Double.parseDouble(open_bal_et.getText().toString());
		} catch (Exception e) {
		 openbal = 0;
		e.printStackTrace();
		}
	return openbal;
 }
 /**
  * Integer parsing makes an instalment such as 100.5 fail and become 0.
  */
 private int getInstlAmnt(){
	 int instlamnt = 0;
		try {
			instlamnt = Integer.parseInt(instl_amnt_et.getText().toString());
			} catch (Exception e) {
			e.printStackTrace();
			instlamnt=0;
			}
	 return instlamnt;
 }
 private int getTermYr(){
	 int termyr = 0;
		try {
			termyr = Integer.parseInt(term_yr_et.getText().toString());
			} catch (Exception e) {
			
			termyr=0;
			e.printStackTrace();
			}
	 return termyr;
 }
 private double getInterestRate(){
	double interestrate = 0;
	try {
		interestrate = Double.parseDouble(interest_rt_et.getText().toString());
		} catch (Exception e) {
		interestrate=0;
		e.printStackTrace();
		}
	return interestrate;
	 
 }
}
