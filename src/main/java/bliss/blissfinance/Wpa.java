/*
 * Collects a person's details, ages and rate settings for a wealth potential calculation, checks
 * fields as the user leaves them, and opens Rna_result with the inputs and the computed totals.
 * Listeners copy chosen values into a Mediator that is also handed to the Validator. At calculate
 * time, the Mediator's validity flags decide whether the result screen opens. Seek bars write
 * quarter-step values into text views, and the calculation reads its rates back from those text
 * views, not from the bars. initfeild must run before addListenser, because listeners are attached
 * to the views that initfeild looks up.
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
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import calculation.CustomAlert;
import calculation.WealthPotential;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance listens to the spinners, focus changes, clicks and seek bars, so each callback
 * branches on the id of the view that fired it.
 */
public class Wpa extends Activity implements AdapterView.OnItemSelectedListener,View.OnFocusChangeListener,View.OnClickListener,SeekBar.OnSeekBarChangeListener{
	
	/**
	 * Rebuilt on every calculation, so it holds only the most recent result.
	 */
	private WealthPotential wp;
	private Mediator mediator;
	private Validator valid;
	
	private EditText name_et;
	private Spinner page_sp,rage_sp;
	private SeekBar angrowth_sk;
	private SeekBar inflation_rate_sk;
	private SeekBar saving_rate_sk; //interest rate
	private EditText an_income_et;
	private EditText an_tax_et;
	private EditText self_exp_et;
	private EditText family_exp_et;
	private EditText exist_saving_et;
	private EditText exist_insur_et;
	private EditText pension_yr_et;
	private EditText pension_et;
	
	/**
	 * These text views show the current seek bar values, and the rate getters parse them, so they
	 * are where each rate used in the calculation comes from.
	 */
	private TextView anGrowth_et;
	private TableRow anGrowth_tr;
	private TextView inflation_et;
	private TextView intr_rate_et;
	
	private Button calculate;
	
	private RadioButton radioSexButton;
	
	/**
	 * Family, saving and pension tables are hidden at start, while the insurance table keeps
	 * whatever visibility the layout gives it.
	 */
	private TableLayout family_tl,saving_tl,insurance_tl,pension_tl;
	
	
	private RadioGroup radioSexGroup;
	
	private View focusview;
	private TextView formName;
	private CustomAlert alert;
	
	private String result;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common);

		mediator = new Mediator();
		alert = new CustomAlert();
		// The Validator receives the same Mediator instance that the listeners in this class write
		// into.
		valid = new Validator (getApplicationContext(),mediator);
		
		// Views must be looked up before listeners can be attached to them.
		initfeild();
		addListenser();
		
	}
	
	 private void initfeild(){
		 
		 name_et = (EditText)findViewById(R.id.name_eTxt);

		 an_income_et = (EditText)findViewById(R.id.an_income_eTxt);
		 an_tax_et = (EditText)findViewById(R.id.an_tax_eTxt);
		 self_exp_et = (EditText)findViewById(R.id.exp_self_eTxt);
		 family_exp_et = (EditText)findViewById(R.id.family_exp_eTxt);
		 exist_saving_et = (EditText)findViewById(R.id.exist_saving_eTxt);
		 exist_insur_et = (EditText)findViewById(R.id.insurance_eTxt);
		 pension_yr_et = (EditText)findViewById(R.id.pension_yr_eTxt);
		 pension_et = (EditText)findViewById(R.id.an_pension_eTxt);
		 
		 anGrowth_et = (TextView)findViewById(R.id.anGrowth_TxtV);
		 inflation_et = (TextView)findViewById(R.id.inflation_TxtV);
		 intr_rate_et = (TextView)findViewById(R.id.int_rate_TxtV);
		 formName = (TextView)findViewById(R.id.formName);
		 // The shared layout is retitled for this form.
		 formName.setText("Wealth Potential");
		 
		 //Spinner
		 page_sp = (Spinner)findViewById(R.id.page_spinner);
		 // Ages 18 through 60 inclusive are stored as strings, which getpAge parses back to int.
		 addItemsOnAgeSpinner(page_sp,18,60);
		 rage_sp = (Spinner)findViewById(R.id.rage_spinner);
		 addItemsOnAgeSpinner(rage_sp,40,70);
		 
		 
		 angrowth_sk = (SeekBar)findViewById(R.id.an_grwt_seekBar);
		 inflation_rate_sk = (SeekBar)findViewById(R.id.inflation_seekBar);
		 saving_rate_sk  = (SeekBar)findViewById(R.id.int_rate_seekBar);
		 
		 //Table layout
		 family_tl = (TableLayout)findViewById(R.id.family_tl);
		 saving_tl = (TableLayout)findViewById(R.id.saving_tl);
		 pension_tl= (TableLayout)findViewById(R.id.pension_tl);
		 
		 // These sections of the shared layout are not used by this form.
		 family_tl.setVisibility(View.GONE);
		 saving_tl.setVisibility(View.GONE);
		 pension_tl.setVisibility(View.GONE);
		 
		 insurance_tl=(TableLayout)findViewById(R.id.insurance_tl);
		 
		 
		 radioSexGroup = (RadioGroup)findViewById(R.id.radioSex); 
		 anGrowth_tr =(TableRow)findViewById(R.id.anGrowth_tableRow);
		 
		 calculate = (Button)findViewById(R.id.button1);
		 
		 
	 }
	 
	 private void addListenser(){	
		 name_et.setOnFocusChangeListener(this);
		 an_income_et.setOnFocusChangeListener(this);
		 an_tax_et.setOnFocusChangeListener(this);
		 self_exp_et.setOnFocusChangeListener(this);
		 family_exp_et.setOnFocusChangeListener(this);
		 exist_saving_et.setOnFocusChangeListener(this);
		 exist_insur_et.setOnFocusChangeListener(this);
		 pension_yr_et.setOnFocusChangeListener(this);
		 pension_et.setOnFocusChangeListener(this);
		 
		 anGrowth_et.setOnFocusChangeListener(this);
		 inflation_et.setOnFocusChangeListener(this);
		 intr_rate_et.setOnFocusChangeListener(this);
		 
		 
		 page_sp.setOnItemSelectedListener(this);
		 rage_sp.setOnItemSelectedListener(this);
		 
		 angrowth_sk.setOnSeekBarChangeListener(this);
		 inflation_rate_sk.setOnSeekBarChangeListener(this);
		 saving_rate_sk.setOnSeekBarChangeListener(this);
		 
		 calculate.setOnClickListener(this);
		 radioSexGroup.setOnClickListener(this);
		 
		
	 }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.wpa, menu);
		return true;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Both spinners share this listener, so the adapter view's id decides which age is stored.
		if(arg0.getId()==page_sp.getId()){
			mediator.setAge(getpAge());
		}else if(arg0.getId()==rage_sp.getId()){
			// Retirement age is stored on the mediator before validateRage is called, and that
			// call takes no argument.
			mediator.setRetire_age(getrAge());
			// A non-empty message is shown as an alert, and the validator is called a second time
			// to get its text.
			if(valid.validateRage()!=""){
				showAlert(valid.validateRage());
			}
		}
		 
	}
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		
		// Leaving a field runs its check, and entering it only records it in focusview. The family
		// expense, saving, insurance, pension and rate views have listeners but no branch here, so
		// their focus changes do nothing.
		if(v.getId() == name_et.getId()){
			
			if(!hasFocus){
				
				if(valid.validateName(getName())!=""){
					showAlert(valid.validateName(getName()));
				}
			}else if(hasFocus){
				 focusview = name_et;
			}
			
		}else if(v.getId() == an_income_et.getId()){
			
			if(!hasFocus){
				// Income is checked with validateFamilyExp and a fixed message replaces its text.
				// The income is stored on the mediator whether or not the check passes.
				if(valid.validateFamilyExp(getAnnualincome())!=""){
					showAlert("Annual Income Cannot be Zero!");
				}
				mediator.setAnnual_income(getAnnualincome());
			}else if(hasFocus){
				 focusview = an_income_et;
			}
			
		}else if(v.getId() == an_tax_et.getId()){
			
			if(!hasFocus){
				
				 // Tax is stored without any check.
				 mediator.setAnnual_tax(getAnnualTax());
			}else if(hasFocus){
				 focusview = an_tax_et;
			}
			 
		}else if(v.getId() == self_exp_et.getId()){
			if(!hasFocus){
				// Self expense is checked but not stored on the mediator, and Calculate reads it
				// straight from the field.
				if(valid.validateSelfExp(getSelfExp())!=""){
					showAlert(valid.validateSelfExp(getSelfExp()));
				}
				
			}else if(hasFocus){
				 focusview = self_exp_et;
			}
			
		} 
		
		
	}


	@Override
	public void onClick(View v) {
		
		if(v.getId() == calculate.getId()){
			
			// Only the interest rate is checked on click. Other inputs rely on earlier focus
			// checks and on the mediator flags in Calculate.
			if(valid.validateSavingIntrestRate(getInterestRate())!=""){
				showAlert(valid.validateSavingIntrestRate(getInterestRate()));
			}else{
				// The button text turns red once a calculation is attempted and is not reset here.
				calculate.setTextColor(Color.RED);
				Calculate();
			}
		}
		
	}
	
	private void Calculate(){
		
		try {
		
			// The result is computed from the current field values before the mediator flags are
			// checked, so it runs even when the result screen does not open.
			wp = new WealthPotential(getpAge(), getrAge(), getInflationRate(), getInterestRate(), getSelfExp(), 
				    getAnnualGrowth(),getAnnualincome(),getAnnualTax(),getExistInsurance());
			wp.calculate();
			
			
			Intent data = new Intent(getBaseContext(), Rna_result.class);
			Bundle b = new Bundle();
				
				// All three mediator flags must be true for the result screen to open; otherwise a
				// generic alert is shown.
				if(mediator.isInfaltionValid() && mediator.isInterestValid() && mediator.isRageVAlid()){
					b.putString("formname","Wealth Potential");
					b.putString("name",getName());
					b.putInt("page",getpAge());
					b.putString("sex",getSex());
					b.putInt("rage",getrAge());
					
					
					// Rates are sent as strings of their double values, e.g. 2.5 becomes "2.5".
					b.putString("infaltion",String.valueOf(getInflationRate()));
					b.putString("interest", String.valueOf(getInterestRate()));
					b.putString("anngrowth", String.valueOf(getAnnualGrowth()));
					// Money inputs are rounded to whole units, e.g. 1234.5 becomes "1235".
					b.putString("annualincome", String.valueOf(Math.round(getAnnualincome())));
					b.putString("annualtax", String.valueOf(Math.round(getAnnualTax())));
					b.putString("selfexp", String.valueOf(Math.round(getSelfExp())));
					b.putString("existinsure", String.valueOf(Math.round(getExistInsurance())));
					
					// Results are cast to int, which drops the fraction (9999.9 becomes 9999),
					// unlike the rounded inputs above.
					b.putInt("totalReqInsureAmt",(int)wp.getTotalReqInsureAmt());
					b.putInt("totalWealth",(int)wp.getTotalWealth());
					b.putInt("totalAdditionalInsureAmt",(int)wp.getTotalAdditionalInsureAmt());
					
					data.putExtras(b);
					startActivity(data);
					
				}else{
					showAlert("Please Enter Correct Values!");
				}
	
		}catch (Exception e) {
			// Any failure while calculating or launching is printed and swallowed, so the user
			// stays on this screen with no alert.
			e.printStackTrace();
		}
	}
	
	private void addItemsOnAgeSpinner( Spinner spin,int from,int to) {
		 
		List<String> list = new ArrayList<String>();
		// The range is inclusive, so 40 to 70 gives 31 entries.
		for (int i = from; i <= to; i++) {
			list.add(String.valueOf(i));
		}
		
		 ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, list);
					dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spin.setAdapter(dataAdapter);
		 
	 }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
	
			// Dividing by 4 gives quarter-point steps, e.g. progress 10 shows 2.5.
			double decimalProgress = (double)progress/4;
		  
		   if(seekBar.getId() == angrowth_sk.getId()){
			  anGrowth_et.setText(String.valueOf(decimalProgress));
		   }else if(seekBar.getId() == inflation_rate_sk.getId()){
			   inflation_et.setText(String.valueOf(decimalProgress));
		   }else if(seekBar.getId() == saving_rate_sk.getId()){
			   intr_rate_et.setText(String.valueOf(decimalProgress));
		   }
		 
		}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
			
	}
	@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
			// Checks run when the bar is released rather than on each progress change, so one drag
			// gives at most one alert.
			if(seekBar.getId() == inflation_rate_sk.getId()){
				if(valid.validateInflationRate(getInflationRate())!=""){
					showAlert(valid.validateInflationRate(getInflationRate()));
				}
				// Inflation is stored even when it fails the check. The interest rate and growth
				// are not stored on the mediator here.
				mediator.setInflationRate(getInflationRate());
			}else if(seekBar.getId() == saving_rate_sk.getId()){
				if(valid.validateSavingIntrestRate(getInterestRate())!=""){
					showAlert(valid.validateSavingIntrestRate(getInterestRate()));
				}
			 
			}else if(seekBar.getId() == angrowth_sk.getId()){
				
				// Growth is checked with validateInflationRate, and a fixed message replaces the
				// validator's text.
				if(valid.validateInflationRate(getAnnualGrowth())!=""){
					showAlert("Expected Annual Growth in Income cannot be Zero!");
				}
			}
		}
	
	private void showAlert(String msg){
		 
		 CustomAlert.getAlert(msg,Wpa.this);
		 
	 }

	//GET VALUES
	private String getName(){
		return name_et.getText().toString();
	}
	private int getpAge(){
		// Spinner items are the age strings built by addItemsOnAgeSpinner, so parsing gives back
		// the displayed age.
		return Integer.parseInt(page_sp.getSelectedItem().toString());
	}
	private String getSex(){
		// Reads the label of whichever radio button is checked in the group.
		int selectedId = radioSexGroup.getCheckedRadioButtonId();
		
		radioSexButton =(RadioButton)findViewById(selectedId);
		return radioSexButton.getText().toString();
	}
	private int getrAge(){
		return Integer.parseInt(rage_sp.getSelectedItem().toString());
	}
	private double getAnnualincome(){
		// Empty or non-numeric text leaves the default 0 and prints the stack trace, and each
		// double getter below follows the same pattern.
		double value = 0;
		try{
			value = Double.parseDouble(an_income_et.getText().toString());
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return value;
	}
	private double getAnnualTax(){
		double value = 0;
		try{
			value = Double.parseDouble(an_tax_et.getText().toString());
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return value;
		
	}
	private double getSelfExp(){
		double value = 0;
		try{
			value = Double.parseDouble(self_exp_et.getText().toString());
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return value;
	}
	private double getAnnualGrowth(){
		double value = 0;
		try{
			// Parses the text view that the growth seek bar writes into, so before any drag it
			// holds whatever text the layout gives it.
			value = Double.parseDouble(anGrowth_et.getText().toString());
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return value;
	}
	private double getInflationRate(){
		double value = 0;
		try{
			value = Double.parseDouble(inflation_et.getText().toString());
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return value;
	}
	private double getInterestRate(){
		double value = 0;
		try{
			value = Double.parseDouble(intr_rate_et.getText().toString());
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return value;
	}
	private double getExistInsurance(){
		double value = 0;
		try{
			value = Double.parseDouble(exist_insur_et.getText().toString());
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return value;
	}

}
