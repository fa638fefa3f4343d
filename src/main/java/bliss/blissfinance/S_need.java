/*
 * Runs the Saving Needed form. It fills an age spinner with 18 to 60 and checks each text field
 * through Validator when that field loses focus. On the calculate button it computes the savings
 * figure with SavNeedCalc and opens Rna_result with the inputs and the result. Validator and this
 * activity share one Mediator. The spinner stores the age there and leaving the goal field stores
 * the goal amount, and the goal-years and saving-balance checks read those stored values. So age
 * and goal should be set before those fields are checked. A failed check shows its message through
 * CustomAlert.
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
import calculation.SavNeedCalc;

import java.util.ArrayList;
import java.util.List;

public class S_need extends Activity implements AdapterView.OnItemSelectedListener,View.OnFocusChangeListener
,View.OnClickListener{
    private CustomAlert alert;
    private Button calculate;
    private TextView formName,goaltobe;
    private EditText name_et,goal_amnt_et,saving_bal_et
	,goal_yrs_et,intr_rate_et;
    private Spinner page_sp;
    private RadioGroup radioSexGroup;
    private RadioButton radioSexButton;
    private View focusview;
    private Validator valid;
    private SavNeedCalc snc;
	private Mediator mediator;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.goal);
	    // The Mediator is created before Validator because Validator keeps this same instance for
	    // its cross-field checks.
	    mediator=new Mediator();
	    alert=new CustomAlert();
	    valid=new Validator(getApplicationContext(),mediator);
	    snc=new SavNeedCalc();
	    initfeild();
	    addListenser();
    }

	private void initfeild() {
		name_et=(EditText)findViewById(R.id.name_eTxt);
		goal_amnt_et=(EditText)findViewById(R.id.goal_amnt_eTxt);
		saving_bal_et=(EditText)findViewById(R.id.saving_bal_eTxt);
		// Goal years are read from the field with id mnthly_sav_eTxt, so getGoalYr parses that
		// field.
		goal_yrs_et=(EditText)findViewById(R.id.mnthly_sav_eTxt);
		intr_rate_et=(EditText)findViewById(R.id.int_rate_eTxt);
		goaltobe=(TextView)findViewById(R.id.goal_txtV);
		goaltobe.setText("Goal to be Achieved in Years");
		formName=(TextView)findViewById(R.id.formName);
		formName.setText("Saving Needed");
		page_sp=(Spinner)findViewById(R.id.page_spinner);
		// Adds the ages 18 to 60 inclusive as 43 string entries, which getpAge parses back to int.
		addItemsOnAgeSpinner(page_sp, 18, 60);
		radioSexGroup = (RadioGroup) findViewById(R.id.radioSex);
		calculate=(Button)findViewById(R.id.button1);
	}
	
	private void addListenser() {
		
		// One listener serves all five fields, and onFocusChange tells them apart by view id.
		name_et.setOnFocusChangeListener(this);
		goal_amnt_et.setOnFocusChangeListener(this);
		saving_bal_et.setOnFocusChangeListener(this);
		goal_yrs_et.setOnFocusChangeListener(this);
		intr_rate_et.setOnFocusChangeListener(this);
		
		intr_rate_et.setOnFocusChangeListener(this);
		
		page_sp.setOnItemSelectedListener(this);
		calculate.setOnClickListener(this);
		
		// Clicks on the radio group also reach onClick, which acts only on the calculate button.
		radioSexGroup.setOnClickListener(this);

	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.s_need, menu);
		return true;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Stores the picked age in the mediator, where validateGoalYr reads it for its upper bound
		// of 100 minus age: age 30 allows 1 to 70 years.
		if ( parent.getId() == page_sp.getId()){
			int page = getpAge();
			mediator.setAge(page);
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		
		// Each field is validated only when it loses focus; gaining focus just records it in
		// focusview.
		if(view.getId() == name_et.getId()){ 
			if(!hasFocus){

				if(valid.validateName(getName())!=""){
					showAlert(valid.validateName(getName()));
				}

			}else if(hasFocus){
				focusview=name_et;

			}

		}else if(view.getId() == goal_amnt_et.getId()){
			if(!hasFocus){
				// The goal amount is stored before validating because validateSavingBal compares
				// against this stored value, so leaving the goal field must come before a fair
				// balance check.
				mediator.setGoalAmnt(getGoalAmnt());

				if(valid.validateGoalAmnt(getGoalAmnt())!=""){
					showAlert(valid.validateGoalAmnt(getGoalAmnt()));
				}

			 }else if(hasFocus){
				focusview=goal_amnt_et;
			}
        }else if(view.getId() == saving_bal_et.getId()){
			if(!hasFocus){

				// An empty balance parses as 0 and passes whenever the stored goal is above 0.
				if(valid.validateSavingBal(getSavingBal())!=""){
					showAlert(valid.validateSavingBal(getSavingBal()));
				}
			}else if(hasFocus){
				focusview=saving_bal_et;

			}
		}else if(view.getId() == goal_yrs_et.getId()){
			if(!hasFocus){

				if(valid.validateGoalYr(getGoalYr())!=""){
					showAlert(valid.validateGoalYr(getGoalYr()));
				}

			}else if(hasFocus){
				focusview=goal_yrs_et;

			}
		}else if(view.getId() == intr_rate_et.getId()){
			if(!hasFocus){

				   if(valid.validateIntrestRate(getInterestRate())!=""){
					showAlert(valid.validateIntrestRate(getInterestRate()));
				}
			}else if(hasFocus){
				focusview=intr_rate_et;
			 }

		}	
        					
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == calculate.getId()){

			   // The interest rate is checked again on click, and Calculate checks the goal, saving
			   // balance and years again.
			   if(valid.validateIntrestRate(getInterestRate())!=""){
				showAlert(valid.validateIntrestRate(getInterestRate()));

	        }else{
		        	// The text turns red once a calculation is attempted and is not reset here.
		        	calculate.setTextColor(Color.RED);
			        Calculate();	

	        	}	
		
		}	

	}
	private void Calculate(){
		
		try{
			Intent in=new Intent(this,bliss.blissfinance.Rna_result.class);
			Bundle bundle=new Bundle();
			// The result is computed and toasted before the fields are rechecked, so it also shows
			// for inputs that are then rejected.
			double result=snc.calcSavingsNeeded(getGoalYr(), getInterestRate(), getGoalAmnt(),getSavingBal());
			Toast.makeText(getApplicationContext(), String.valueOf(result), Toast.LENGTH_SHORT).show();
			// The goal, saving balance and years are checked again as they stand now, since each
			// depends on another field or the age. All four flags must be set. validateName does
			// not set any flag, so the name is not part of this check.
			mediator.setGoalAmnt(getGoalAmnt());
			mediator.setGoalAmntValid(valid.validateGoalAmnt(getGoalAmnt()).isEmpty());
			mediator.setSavingBalValid(valid.validateSavingBal(getSavingBal()).isEmpty());
			mediator.setGoalYrValid(valid.validateGoalYr(getGoalYr()).isEmpty());
			// The interest flag was set by validateIntrestRate in onClick just before this call,
			// which happens only when that check passed.
			if(mediator.isGoalAmntValid()&&mediator.isInterestValid()&&mediator.isSavingBalValid()&&mediator.isGoalYrValid()){
				
				bundle.putString("formname", "Saving Needed");
				bundle.putString("name", getName());
				// Every value goes into the bundle as a string, numbers through String.valueOf.
				bundle.putString("page", String.valueOf(getpAge()));
				bundle.putString("sex", getSex());
				bundle.putString("goalamnt", String.valueOf(getGoalAmnt()));
				bundle.putString("savingbal", String.valueOf(getSavingBal()));
				bundle.putString("goalyr", String.valueOf(getGoalYr()));
				bundle.putString("interestrate", String.valueOf(getInterestRate()));
				bundle.putString("result", String.valueOf(result));
				in.putExtras(bundle);
				startActivity(in);
				
			}else{
				
				showAlert("Please Enter Correct Values!");
			}
			
		
	    }catch(Exception e){
		
		// Any exception in this method, such as from getSex with no radio button checked, only
		// prints the trace; no alert appears and no screen opens.
		e.printStackTrace();
	
	    }	

	}
	
	
	private void showAlert(String msg) {
		alert.getAlert(msg, this);

	}
	private void addItemsOnAgeSpinner(Spinner spin,int from, int to) {
		 List<String> list = new ArrayList<String>();
		 for(int i=from;i<=to;i++)
		 {
			 list.add(String.valueOf(i));
		 }
		 
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		dataAdapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin.setAdapter(dataAdapter);
		
	}
	
	private String getName(){
	
		return name_et.getText().toString();
	
	}
	
	private int getpAge(){
		
		// Parses the selected label back to an int; the labels are the numbers added by
		// addItemsOnAgeSpinner.
		return Integer.parseInt(page_sp.getSelectedItem().toString());
		
	}
	
	private String getSex(){
	
		// get selected radio button from radioGroup
        int selectedId = radioSexGroup.getCheckedRadioButtonId();
 
        // find the radiobutton by returned id
        radioSexButton = (RadioButton) findViewById(selectedId);
		
        // getCheckedRadioButtonId gives -1 when nothing is checked, so findViewById then returns
        // null and this line throws.
        return radioSexButton.getText().toString();
		
	}
	
	/**
	 * Empty or unparsable text yields 0, which validateGoalAmnt rejects, so bad input shows as a
	 * validation message rather than an exception.
	 */
	private long getGoalAmnt(){
	
		long goalAmnt=0;
		try{
			goalAmnt=Long.parseLong(goal_amnt_et.getText().toString());
			
		}catch(Exception e){
		
			
		}
		return goalAmnt;
	
	}
	private long getSavingBal(){
	
		long savingBal=0;
		try{
			
			savingBal=Long.parseLong(saving_bal_et.getText().toString());
		
		}catch(Exception e){
		
		
		}

		return savingBal;
	
    }
	
	/**
	 * A parse failure gives 0, which validateGoalYr rejects.
	 */
	private int getGoalYr(){
	    
		int goalYr=0;
		
		try{
			
			goalYr=Integer.parseInt(goal_yrs_et.getText().toString());
		}catch(Exception e){
	
			
		}
		return goalYr;
	
	}
	
	/**
	 * A parse failure gives 0, which both interest-rate checks reject.
	 */
	private double getInterestRate(){
	
		double intrestrate=0;
		try{
			
			intrestrate=Double.parseDouble(intr_rate_et.getText().toString());
		
		}catch(Exception e){
		
			
		}
		return intrestrate;
	
	}
    

}
