/*
 * Collects the inputs for a back-dating interest calculation (name, plan, premium, mode, gender
 * and three dd/MM/yyyy dates) and passes them to BackDateInt_Cal. onCreate creates the helpers,
 * binds the views in infoFields and only then wires the listeners in addListener, because the
 * listeners are attached to the views found there. Three image buttons open date dialogs, and each
 * dialog's listener writes a formatted date into its own field. All three listeners share the
 * year, month and day fields with getCurrentDate and onCreateDialog. When calculate is pressed,
 * the result is shown in a toast and, if the premium passes validation, sent with every input in a
 * Bundle to Rna_result.
 */
package bliss.blissfinance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import calculation.CustomAlert;
import calculation.BackDateInt_Cal;

import java.util.Calendar;

public class BackDateInt extends Activity implements OnFocusChangeListener,OnItemSelectedListener,OnClickListener{

	private EditText name_et;
	private EditText plan_et;
	private EditText prem_amnt_et;
	private EditText dob_et;
	private EditText calc_et;
	private EditText comDate_et;
	private TextView formName;
	private Spinner mode;
	private RadioGroup sex;
private RadioButton gender;
	private CustomAlert alert;

/**
 * Dialog ids are passed to showDialog and matched in onCreateDialog. Each id selects one of the
 * three picker listeners.
 */
static final int DATE_DIALOG_ID = 0;
static final int DATE_DIALOG_ID1 = 1;
static final int DATE_DIALOG_ID2 = 2;
/**
 * The 0-based month comes from Calendar and DatePicker. These fields are shared by getCurrentDate,
 * the three date listeners and onCreateDialog, where they become a picker's starting date.
 */
private int year;
private int month;
private int day;
private Mediator mediator;
private ImageButton datePicker1;
private ImageButton datePicker2;
private ImageButton datePicker3;
private Button calculate;
private View focusview;
private Validator valid;


private String result;
private BackDateInt_Cal bckDate;

/**
 * Fills the commencement-date field, which is opened by datePicker1. The month is 0-based, so
 * month<9 catches displayed months 1 to 9 that need a leading zero. For example, day 5 with month
 * index 2 gives month_s "03", day_s "05" and the text 05/03/yyyy.
 */
private DatePickerDialog.OnDateSetListener datePickerListener=new DatePickerDialog.OnDateSetListener()
{
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) 
	{
		 year = selectedYear;
		 month = selectedMonth;
		 day = selectedDay;
		String year_s=String.valueOf(year);
		 String month_s=String.valueOf(month+1);
		 String day_s=String.valueOf(day);
		  if(month<9)
		    {
		    	month_s="0"+month_s;
		    }
		    if(day<10)
		    {
		    	day_s="0"+day_s;
		    }
		
		comDate_et.setText(new StringBuilder().append(day_s).append("/").append(month_s).append("/").append(year_s).toString());
		
	}
	
};

/**
 * Uses the same formatting, but writes into the calculation-date field, which is opened by
 * datePicker2.
 */
private DatePickerDialog.OnDateSetListener datePickerListener1=new DatePickerDialog.OnDateSetListener()
{

	@Override
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
			int selectedDay) {
		
		year = selectedYear;
		 month = selectedMonth;
		 day = selectedDay;
		String year_s=String.valueOf(year);
		 String month_s=String.valueOf(month+1);
		 String day_s=String.valueOf(day);
		  if(month<9)
		    {
		    	month_s="0"+month_s;
		    }
		    if(day<10)
		    {
		    	day_s="0"+day_s;
		    }
		
		calc_et.setText(new StringBuilder().append(day_s).append("/").append(month_s).append("/").append(year_s).toString());
		
	}
	
};

/**
 * Uses the same formatting, but writes into the date-of-birth field, which is opened by
 * datePicker3.
 */
private DatePickerDialog.OnDateSetListener datePickerListener2=new DatePickerDialog.OnDateSetListener()
{
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) 
	{
		 year = selectedYear;
		 month = selectedMonth;
		 day = selectedDay;
		String year_s=String.valueOf(year);
		 String month_s=String.valueOf(month+1);
		 String day_s=String.valueOf(day);
		  if(month<9)
		    {
		    	month_s="0"+month_s;
		    }
		    if(day<10)
		    {
		    	day_s="0"+day_s;
		    }
		dob_et.setText(new StringBuilder().append(day_s).append("/").append(month_s).append("/").append(year_s).toString());
		
	}
	
};


@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.back_date_int);
	bckDate = new BackDateInt_Cal();
	alert = new CustomAlert();
	mediator = new Mediator();	
	valid = new Validator(getApplicationContext(), mediator);
	infoFields();
	addListener();
}

private void infoFields()
{
	formName = (TextView)findViewById(R.id.formName);
	formName.setText("Back Dating Interest");
	
	name_et = (EditText)findViewById(R.id.name_eTxt);
	plan_et = (EditText)findViewById(R.id.plan_eTxt);
	prem_amnt_et = (EditText)findViewById(R.id.prem_amnt_eTxt);
	comDate_et = (EditText)findViewById(R.id.comDate_eTxt);
	dob_et = (EditText)findViewById(R.id.dob_eTxt);
	calc_et = (EditText)findViewById(R.id.calc_date_eTxt);
	// All three dates start at today's date. Each getCurrentDate call also resets the shared year,
	// month and day.
	comDate_et.setText(String.valueOf(getCurrentDate()));
	calc_et.setText(String.valueOf(getCurrentDate()));
	dob_et.setText(String.valueOf(getCurrentDate()));
	datePicker1 = (ImageButton)findViewById(R.id.datePic1);
	datePicker2 = (ImageButton)findViewById(R.id.datePic2);
	datePicker3 = (ImageButton)findViewById(R.id.bday_datePic);
	mode = (Spinner)findViewById(R.id.mode_spinner);
	sex = (RadioGroup)findViewById(R.id.radioSex);
	calculate = (Button)findViewById(R.id.button1);
	
	
}

private void addListener()
{
	name_et.setOnFocusChangeListener(this);
	plan_et.setOnFocusChangeListener(this);
	prem_amnt_et.setOnFocusChangeListener(this);
	dob_et.setOnFocusChangeListener(this);
	comDate_et.setOnFocusChangeListener(this);
	calc_et.setOnFocusChangeListener(this);
	datePicker1.setOnClickListener(this);
	datePicker2.setOnClickListener(this);
	datePicker3.setOnClickListener(this);
	mode.setOnItemSelectedListener(this);
	calculate.setOnClickListener(this);
}

/**
 * Validation runs when a field loses focus, and gaining focus only records the view in focusview.
 * Only the name and premium fields are checked here. The plan and date fields are registered as
 * well but match no branch.
 */
@Override
public void onFocusChange(View view, boolean hasFocus) 
{
	if (view.getId() == name_et.getId()) 
		{
		if (!hasFocus) 
		{
			if (valid.validateName(getName()) != "") 
			{
				showAlert(valid.validateName(getName()));
			}
		}
		else if (hasFocus) 
		{
			focusview = name_et;
		}
	} 
	
	else if (view.getId() == prem_amnt_et.getId()) 
	{
		if (!hasFocus) 
		{
			if (valid.validateInvestAmnt(getPremium()) != "") 
			{
			showAlert("Premium Amount can not be 0!");
			}
		}
		else  if(hasFocus)
		{
			focusview = prem_amnt_et;
		}
	}
	
}

private void showAlert(String msg) {
	CustomAlert.getAlert(msg, this);
}

/**
 * Changing the mode needs no action, because getMode reads the spinner directly at calculation
 * time.
 */
@Override
public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	
}

@Override
public void onClick(View v) {
	if(v.getId()==calculate.getId())
	{
		try
		{
		// The premium is parsed to an int and then turned back into a string, so a non-numeric
		// entry reaches the calculator as "0". Any exception from the calculation or from reading
		// the inputs is caught below and shown as a generic alert. One example is having no gender
		// checked.
		result=bckDate.backdatecalculate(getDobDate(),getCommDate(),getCalcDate(),String.valueOf(getPremium()),getPlan_no(), getMode());
		Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
		
		Intent in = new Intent(this,Rna_result.class);
		Bundle bundle=new Bundle();

		// The calculation has already run and its toast has already shown before this check, so
		// only the move to the result screen depends on the premium passing validation.
		if(valid.validateInvestAmnt(getPremium()) == "")
		{
			bundle.putString ("formname","Back Dating Interest");
			bundle.putString ("name",getName());
			bundle.putString ("sex",getSex());
			bundle.putString ("plan",getPlan_no());
			bundle.putString ("mode",getMode());
			bundle.putString ("premiumamnt",String.valueOf(getPremium()));
			bundle.putString ("dob",String.valueOf(getDobDate()));
			bundle.putString ("commdate",String.valueOf(getCommDate()));
			bundle.putString ("calcdate",String.valueOf(getCalcDate()));
			bundle.putString ("result",String.valueOf(result));
			in.putExtras(bundle);
			startActivity(in);
			
		}
		else
		{
		showAlert("Please Enter Correct Values!");
		}
		}
		catch (Exception e) {
			e.getMessage();
			showAlert("Please Enter Correct Values!");
}
	
}
else if(v.getId() == datePicker1.getId())
{
	//For Datepicker 1
	showDialog(DATE_DIALOG_ID);

}
else if(v.getId() == datePicker2.getId())
{
	//For Datepicker 2
	showDialog(DATE_DIALOG_ID1);

}
else if(v.getId() == datePicker3.getId())
{
	//For Datepicker 3
	showDialog(DATE_DIALOG_ID2);

}
}

@Override
public void onNothingSelected(AdapterView<?> arg0) {
	
}

private String getName(){
	
	return name_et.getText().toString();
}
private String getPlan_no(){
	// Returns null only if reading the field throws. An empty field gives an empty string.
	String s = null;
	try {
	 s=plan_et.getText().toString(); 
	}catch (Exception e) {
	}
	
	return s;
}
private String getMode(){
	
	return mode.getSelectedItem().toString();
}

private String getSex()
{
    // getCheckedRadioButtonId returns -1 when nothing is checked. findViewById then returns null,
    // the getText call throws, and the catch in onClick turns that into an alert.
    int selectedId = sex.getCheckedRadioButtonId();
 
    // find the radiobutton by returned id
    gender = (RadioButton) findViewById(selectedId);
    
    return gender.getText().toString(); 
}

private String getCommDate(){
	return comDate_et.getText().toString();
}

private String getCalcDate(){
	return calc_et.getText().toString();
}

/**
 * Empty, non-numeric or out-of-range text gives 0 instead of an error.
 */
private int getPremium(){
	int i=0;
	try
	{
		i=Integer.parseInt(prem_amnt_et.getText().toString());
	}
	catch (Exception e) {
	}
	
	return i;
}
private String getDobDate(){
	return dob_et.getText().toString();
}

/**
 * Overwrites the shared year, month and day as a side effect. For example, day 7 with month index
 * 3 gives "07/04/" followed by the year.
 */
public String getCurrentDate() 
{
	final Calendar c = Calendar.getInstance();
	year = c.get(Calendar.YEAR);
	month = c.get(Calendar.MONTH);
	day = c.get(Calendar.DAY_OF_MONTH);
	
	String year_s=String.valueOf(year);
	// Month is 0 based so add 1
	 String month_s=String.valueOf(month+1);
	 String day_s=String.valueOf(day);
	  if(month<9)
	    {
	    	month_s="0"+month_s;
	    }
	    if(day<10)
	    {
	    	day_s="0"+day_s;
	    }
	    
	return new StringBuilder()
   .append(day_s).append("/").append(month_s).append("/")
   .append(year_s).toString();
}

@Override
protected Dialog onCreateDialog(int id) 
{
	// showDialog reuses a managed dialog once it has been created, so each picker's starting date
	// is the shared date at the moment that id is first opened. Any unknown id returns null, and
	// no dialog is shown.
	switch (id) 
	{
	case DATE_DIALOG_ID:
		return new DatePickerDialog(this, datePickerListener, year, month,day);
		
	case DATE_DIALOG_ID1:
		return new DatePickerDialog(this, datePickerListener1, year, month,day);
		
	case DATE_DIALOG_ID2:
		return new DatePickerDialog(this, datePickerListener2, year, month,day);    
	}
	return null;
}

}
