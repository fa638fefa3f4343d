/*
 * Collects an investment period, yearly investment amount, maturity year and maturity amount,
 * checks each as focus leaves it, and opens Rna_result with an IRR from Yield_calc. Focus handlers
 * store the period and amount on a Mediator shared with the Validator. On calculate, the
 * Mediator's validity flags decide whether the result screen opens or a generic alert appears.
 * Integer fields parse to 0 and the maturity amount to 0.0 when their text is empty or not a
 * number.
 */
package bliss.blissfinance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import calculation.CustomAlert;
import calculation.Yield_calc;

/**
 * One instance listens for focus and click events and branches on the id of the view that fired.
 */
public class Yeild extends Activity implements View.OnFocusChangeListener,View.OnClickListener{
	

	private Mediator mediator;
	private Validator valid;
	private Yield_calc yeild;
	private EditText name_et,invest_period_et,annual_invest_et,maturity_et,maturity_amnt_et;
	private View focusview;
	private TextView formName;
	private CustomAlert alert;
	private Button calculate;
	private RadioButton radioSexButton;
	private RadioGroup radioSexGroup;
	private String result;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yeild);
		
		mediator = new Mediator();
		alert = new CustomAlert();
		// The Validator receives the same Mediator instance that the focus handlers write into.
		valid = new Validator (getApplicationContext(),mediator);
		
		initfeild();
		addListenser();
		
	}
	
	private void initfeild(){

		 name_et = (EditText)findViewById(R.id.name_eTxt);
		 invest_period_et = (EditText)findViewById(R.id.invst_prd_eTxt);
		 annual_invest_et = (EditText)findViewById(R.id.invst_amnt_eTxt);
		 maturity_et = (EditText)findViewById(R.id.mat_yr_eTxt);
		 maturity_amnt_et = (EditText)findViewById(R.id.maturity_amnt_eTxt);
		 formName = (TextView)findViewById(R.id.formName);
		 formName.setText("Yeild(IRR) Calculation");
		 
		 radioSexGroup = (RadioGroup)findViewById(R.id.radioSex); 
		 calculate = (Button)findViewById(R.id.button1);
	 }
	
	private void addListenser(){	
		 name_et.setOnFocusChangeListener(this);
		 invest_period_et.setOnFocusChangeListener(this);
		 annual_invest_et.setOnFocusChangeListener(this);
		 maturity_et.setOnFocusChangeListener(this);
		 maturity_amnt_et.setOnFocusChangeListener(this);

		 calculate.setOnClickListener(this);
	 }
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.yeild, menu);
		return true;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(v.getId() == name_et.getId()){
			
			// Leaving a field runs its check, and entering it only records it in focusview.
			if(!hasFocus){
				
				if(valid.validateName(getName())!=""){
					showAlert(valid.validateName(getName()));
				}
			}else if(hasFocus){
				 focusview = name_et;
			}
			
		}else if(v.getId() == invest_period_et.getId()){
			
			if(!hasFocus){
				// A fixed message replaces the validator's text, and the period is stored on the
				// mediator whether or not the check passes.
				if(valid.validateTermYr(getInvestPeriod())!=""){
					showAlert("Investment Period should be greater than Zero!");
				}
				mediator.setInvest_period(getInvestPeriod());
			}else if(hasFocus){
				 focusview = invest_period_et;
			}
			
		}else if(v.getId() == annual_invest_et.getId()){
			
			if(!hasFocus){
				if(valid.validateInvestAmnt(getAnnualInvest())!=""){
					showAlert(valid.validateInvestAmnt(getAnnualInvest()));
				}
				
				 // The amount is stored even when it fails the check.
				 mediator.setInvest_amnt(getAnnualInvest());
			}else if(hasFocus){
				 focusview = annual_invest_et;
			}
			
		}else if(v.getId() == maturity_et.getId()){
			if(!hasFocus){
				// Maturity year and amount are checked here but not stored on the mediator.
				if(valid.validateMaturityYr(getMaturityYr())!=""){
					showAlert(valid.validateMaturityYr(getMaturityYr()));
				}
				
			}else if(hasFocus){
				 focusview = maturity_et;
			}
		}else if(v.getId() == maturity_amnt_et.getId()){
			if(!hasFocus){
				if(valid.validateMaturityAmnt(getMaturityAmnt())!=""){
					showAlert(valid.validateMaturityAmnt(getMaturityAmnt()));
				}
			}else if(hasFocus){
				 focusview = maturity_amnt_et;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == calculate.getId()){
			// Only the maturity amount is checked on click, and every other input relies on its
			// earlier focus check and the mediator flags.
			if(valid.validateMaturityAmnt(getMaturityAmnt())!=""){
				showAlert(valid.validateMaturityAmnt(getMaturityAmnt()));
			}else{
				calculate.setTextColor(Color.RED);
				Calculate();
			}
		}
		
	}
	
	private void Calculate(){
		try{
		
				// The IRR is computed before the validity check.
				yeild = new Yield_calc(getInvestPeriod(),getAnnualInvest(),getMaturityYr(),getMaturityAmnt());
				yeild.calculateIRR();
				Intent data = new Intent(getBaseContext(), Rna_result.class);
				Bundle b = new Bundle();
					
					// The investment period is not among the flags tested, so only the amount and
					// maturity checks gate the result screen.
					if(mediator.isMaturityAmntValid() && mediator.isMaturityYrValid() && mediator.isInvestAmntValid()){
						b.putString("formname","Yeild(IRR) Calculation");
						b.putString("name",getName());
						b.putString("sex",getSex());
						// Period and amount are sent as ints, while the maturity values are sent
						// as strings.
						b.putInt("investyr",getInvestPeriod());
						b.putInt("investamnt",getAnnualInvest());
						b.putString("maturityyr",String.valueOf(getMaturityYr()));
						// The amount is rounded to a whole unit, e.g. 1500.5 becomes "1501".
						b.putString("maturityamnt",String.valueOf(Math.round(getMaturityAmnt())));
						// The yield goes out as the string form of the computed value.
						b.putString("result",String.valueOf(yeild.getYieldValue()));
	
						data.putExtras(b);
						startActivity(data);
					}else{
						
						 showAlert("Please Enter Correct Values!");
					}
				
		}catch (Exception e) {
			// Any failure is printed and swallowed, leaving the user on this screen with no alert.
			e.printStackTrace();
		}
		
	}
	
	private String getSex(){
		int selectedId = radioSexGroup.getCheckedRadioButtonId();
		
		radioSexButton =(RadioButton)findViewById(selectedId);
		return (String) radioSexButton.getText();
	}
	
	private void showAlert(String msg){
		 
		 CustomAlert.getAlert(msg,Yeild.this);
		 
	 }

	//GET VALUES
	private String getName(){
		return name_et.getText().toString();
	}
	/**
	 * Empty or non-numeric text gives 0, which the validators reject.
	 */
	private int getInvestPeriod(){
		try{
			return Integer.parseInt(invest_period_et.getText().toString());
		}catch(Exception e){
			return 0;
		}
	}
	/**
	 * Uses the same 0 fallback, so a decimal such as "12.5" fails integer parsing and also gives
	 * 0.
	 */
	private int getAnnualInvest(){
		try{
			return Integer.parseInt(annual_invest_et.getText().toString());
		}catch(Exception e){
			return 0;
		}
	}
	private int getMaturityYr(){
		try{
			// Uses the same 0 fallback for empty or non-integer text.
			return Integer.parseInt(maturity_et.getText().toString());
		}catch(Exception e){
			return 0;
		}
	}
	private double getMaturityAmnt(){
		// Decimal input such as "1500.5" is accepted.
		try{
			return Double.parseDouble(maturity_amnt_et.getText().toString());
		}catch(Exception e){
			return 0;
		}
	}
}
