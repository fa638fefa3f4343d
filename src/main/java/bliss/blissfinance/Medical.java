/*
 * Collects a medical requirement form (name, age, sex, plan number, policy term and sum assured)
 * on top of the goal layout, relabeling its fields and hiding the rows it does not use. Each
 * numeric field is checked when it loses focus. The calculate button passes the values as strings
 * to MedicalCalc, and when plan, term and sum assured are all at least 1 the inputs and the result
 * go in a Bundle to Rna_result. The getters re-read and parse the widgets on every call, so no
 * field value is cached.
 */
package bliss.blissfinance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import calculation.CustomAlert;
import calculation.MedicalCalc;

import java.util.ArrayList;
import java.util.List;

public class Medical extends Activity implements AdapterView.OnItemSelectedListener, View.OnFocusChangeListener, View.OnClickListener{
	
  private EditText name_et,plan_et,term_et,sumAssured_et;
  private TextView plan_txt,term_txt,sumAssured_txt,money_txt;
  private TextView formName;
  private Spinner page_sp;
  private RadioGroup radioSexGroup;
  private RadioButton radioSexButton;
  private TableRow row1,row2;
  private Button calculate;
  private View focusview;
  private CustomAlert alert;
  private Validator valid;
  /**
   * Shared with the Validator; the plan number is stored into it through setGoalAmnt whenever the
   * plan field loses focus.
   */
  private Mediator mediator;
  private MedicalCalc medic;
  /**
   * Text returned by MedicalCalc, shown in a toast and forwarded under the "result" key.
   */
  private String result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goal);
		
		// The mediator is built first because the Validator constructor takes it.
		mediator = new Mediator();
        alert=new CustomAlert();
        medic=new MedicalCalc();
        valid=new Validator(getApplicationContext(),mediator);
        
        // Views must be looked up before addListenser attaches handlers to them.
        initfeild();
        addListenser();
	}
	
	private void initfeild()
	{
		name_et=(EditText)findViewById(R.id.name_eTxt);
		plan_et=(EditText)findViewById(R.id.goal_amnt_eTxt);
		term_et=(EditText)findViewById(R.id.saving_bal_eTxt);
		sumAssured_et=(EditText)findViewById(R.id.mnthly_sav_eTxt);
		
		plan_txt=(TextView)findViewById(R.id.goal_amnt_txtV);
		plan_txt.setText("Enter Plan No.");
		term_txt=(TextView)findViewById(R.id.saving_bal_txtV);
		term_txt.setText("Enter Policy Term");
		sumAssured_txt=(TextView)findViewById(R.id.goal_txtV);
		sumAssured_txt.setText("Enter Sum Assured");
		money_txt=(TextView)findViewById(R.id.money_d_txtV);
		
		row1 = (TableRow)findViewById(R.id.int_rate_tr1);
		row2 = (TableRow)findViewById(R.id.int_rate_tr2);
		
		// The goal layout's money label and two table rows are hidden because this form does not
		// use them.
		money_txt.setVisibility(View.GONE);
		row1.setVisibility(View.GONE);
		row2.setVisibility(View.GONE);
		
		formName=(TextView)findViewById(R.id.formName);
		formName.setText("Medical Requirment");
		
		page_sp=(Spinner)findViewById(R.id.page_spinner);
		// The age spinner holds 18 through 60 inclusive, so it has 43 entries.
		addItemsOnAgeSpinner(page_sp,18,60);
		
		radioSexGroup=(RadioGroup)findViewById(R.id.radioSex);
		
		calculate=(Button)findViewById(R.id.button1);
		
	}
	private void addListenser()
	{
		name_et.setOnFocusChangeListener(this);
        plan_et.setOnFocusChangeListener(this);
        term_et.setOnFocusChangeListener(this);
        sumAssured_et.setOnFocusChangeListener(this);
        
        page_sp.setOnItemSelectedListener(this);
        calculate.setOnClickListener(this);
        radioSexGroup.setOnClickListener(this);
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// One listener serves four fields, so the view id picks the branch. Losing focus validates
		// that field and may raise an alert, while gaining focus records the field in focusview.
		if(view.getId()==name_et.getId())
		{
			if(!hasFocus)
			{
				if(valid.validateName(getName())!="")
				{
					showAlert(valid.validateName(getName()));
				}
			}
			else if(hasFocus)
			{
				focusview=name_et;
			}
		}
		
		else if(view.getId()==plan_et.getId())
		{
			if(!hasFocus)
			{
				// The plan number is stored before it is checked, so empty or unparsable text is
				// stored as 0.
				mediator.setGoalAmnt(getaplanNo());
				if(!Validate(getaplanNo()))
				{
					showAlert("Please Enter Your Plan Number!");
				}
			}
			
			else if(hasFocus)
			{
				focusview=plan_et;
				
			}
		}	
		
		else if(view.getId()==term_et.getId())
		{
			if(!hasFocus)
			{
				if(!Validate(getTerm()))
				{
					showAlert("Please Enter Your Policy Term!");
				}
			}
			
			else if(hasFocus)
			{
				focusview=term_et;
			}
		}
		
		else if(view.getId()==sumAssured_et.getId())
		{
			if(!hasFocus)
			{
				if(!Validate(getSumAssured()))
				{
					showAlert("Please Enter Policy Sum Assured!");
				}
			}
			
			else if(hasFocus)
			{
				focusview=sumAssured_et;
			}
		}
		
		
	}

	@Override
	public void onClick(View v) {

		// The button text turns red on press, and nothing shown here resets it.
		if(v.getId()==calculate.getId())
		{
			calculate.setTextColor(Color.RED);
			Calculate();
		}
		
	}
	/**
	 * Accepts 1 or more. The getters return 0 for empty or non-numeric text, so "" and "abc" fail
	 * and "12" passes.
	 */
	private boolean Validate(int value)
    {
		
    	return value>=1 ? true : false; 
    }
	
	private void Calculate()
    {
		
		try
		{	
		     // The numbers are turned back into strings for MedicalCalc, and a blank field arrives
		     // as "0". The toast appears before the three fields are checked.
		     result=medic.medicalcalculate(String.valueOf(getaplanNo()), String.valueOf(getpAge()),
		    		                       String.valueOf(getTerm()), String.valueOf(getSumAssured()));
		     Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
		     
		     Intent in = new Intent(this,Rna_result.class);
     	     Bundle bundle = new Bundle();
     	    
     	     
     	     // Only plan, term and sum assured are checked here; age and sex go through as read.
     	     if(Validate(getaplanNo()) && Validate(getTerm()) && Validate(getSumAssured()))
     	     {
     	    	 bundle.putString("formname", "Medical Requirment");
      	    	 bundle.putString("name", getName());
      	    	 bundle.putString("page", String.valueOf(getpAge()));
      	    	 bundle.putString("sex", getSex());
      	    	 bundle.putString("plan", String.valueOf(getaplanNo()));
      	    	 bundle.putString("term", String.valueOf(getTerm()));
      	    	 bundle.putString("sum", String.valueOf(getSumAssured()));
      	    	 bundle.putString("result", result);
      	    	
      	    	 in.putExtras(bundle);
      	    	 startActivity(in);
     	     }
     	     else
     	     {
     	    	showAlert("Please Enter Correct Values!");
     	     }
		    
	   
		}
		catch(Exception e)
		{
			e.getMessage();
		}
    }
	
	private void addItemsOnAgeSpinner(Spinner spin,int from,int to)
 	{

 		List<String> list = new ArrayList<String>();

 		// Both bounds are inclusive; for example, 18 to 60 gives 43 strings.
 		for(int i=from; i<=to; i++)
 		{
 			list.add(String.valueOf(i));	
 		}

 		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, 
					android.R.layout.simple_spinner_item, list);
 		dataAdapter.setDropDownViewResource
					(android.R.layout.simple_spinner_dropdown_item);
 		spin.setAdapter(dataAdapter);

 	}
	
	private void showAlert(String msg)
    {
       	CustomAlert.getAlert(msg, this);
    }
	
	private String getName()
	{
		return name_et.getText().toString();
	}
	
	private int getpAge()
	{
		// The spinner items are decimal strings built by addItemsOnAgeSpinner, so they parse to
		// the chosen age.
		return Integer.parseInt(page_sp.getSelectedItem().toString());
	}
	
	private String getSex()
	{
		// The sex is the label text of whichever radio button is checked.
		int selectedId=radioSexGroup.getCheckedRadioButtonId();
	    
	    radioSexButton=(RadioButton)findViewById(selectedId);
	    
	    return radioSexButton.getText().toString();
	}

	private int getaplanNo()
	{
		// Returns 0 when parsing fails, as with "", "12.5" or a value beyond int range, and
		// Validate then rejects it.
		int i =0;
		
        try
        {
        	i=Integer.parseInt(plan_et.getText().toString());
        }
        catch(Exception e)
        {}
        
        return i;
	}
	
	/**
	 * Same parsing rule as the plan number, with 0 on failure.
	 */
	private int getTerm()
	{
		int i =0;
		
        try
        {
        	i=Integer.parseInt(term_et.getText().toString());
        }
        catch(Exception e)
        {}
        
        return i;
	}
	
	/**
	 * Same parsing rule, so a sum assured above the int range comes back as 0.
	 */
	private int getSumAssured()
	{
		int i =0;
		
        try
        {
        	i=Integer.parseInt(sumAssured_et.getText().toString());	
        }
        catch(Exception e)
        {}
        
        return i;
	}
	

}
