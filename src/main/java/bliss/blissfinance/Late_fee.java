/*
 * Shows a late fee revival form, checks some fields when they lose focus, and on the calculate
 * button passes every input to LateFeeCalc and forwards the inputs and result to Rna_result in a
 * Bundle. The shared year, month and day fields are written by getCurrentDate and by both date
 * listeners, and they seed the two date picker dialogs. The date fields hold text as dd/MM/yyyy,
 * both when prefilled and when picked.
 */
package bliss.blissfinance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import calculation.CustomAlert;
import calculation.LateFeeCalc;

import java.util.Calendar;

/**
 * The activity itself is the focus, item-selection and click listener for its views, so each
 * callback tells its source apart by view id.
 */
public class Late_fee extends Activity implements View.OnFocusChangeListener,AdapterView.OnItemSelectedListener,View.OnClickListener{

	private LateFeeCalc lateFee;
	private TextView formName;
	private EditText name_et,plan_et,prem_amnt_et,int_rate_et,fup_et,calc_et;
	private Spinner mode;
	private RadioGroup sex;
	private RadioButton gender;
	private Button calculate;
	private ImageButton datePicker1,datePicker2;
	private CustomAlert alert;
	private View focusview;
	private String result;
	/**
	 * Ids passed to showDialog and matched in onCreateDialog: 0 opens the picker for the follow-up
	 * date field, 1 the one for the calculation date field.
	 */
	static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID1 = 1;
	/**
	 * Month is zero-based as Calendar gives it; whichever of getCurrentDate or a date listener ran
	 * last decides these values.
	 */
	private int year,month,day;
	private Mediator mediator;
	private Validator valid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.late_fee);
		
		lateFee=new LateFeeCalc();
		alert=new CustomAlert();
		mediator=new Mediator();
		valid=new Validator(getApplicationContext(),mediator);
		
		// infoFields must run before addListener, because the listeners attach to the views it
		// looks up.
		infoFields();
		addListener();
	}
	
	
	private void infoFields(){
		formName=(TextView) findViewById(R.id.formName);
		formName.setText("Late Fee Revival");
		name_et=(EditText) findViewById(R.id.name_eTxt);
		plan_et=(EditText) findViewById(R.id.plan_eTxt);
		prem_amnt_et=(EditText) findViewById(R.id.prem_amnt_eTxt);
		int_rate_et=(EditText) findViewById(R.id.int_rate_eTxt);
		int_rate_et.setText("9.5");
		fup_et=(EditText) findViewById(R.id.fup_eTxt);
		calc_et=(EditText) findViewById(R.id.calc_date_eTxt);
		// Each getCurrentDate call also resets year, month and day to today, so both pickers start
		// on today's date.
		fup_et.setText(String.valueOf(getCurrentDate()));
		calc_et.setText(String.valueOf(getCurrentDate()));
		datePicker1= (ImageButton) findViewById(R.id.datePic1);
		datePicker2= (ImageButton) findViewById(R.id.datePic2);
		mode=(Spinner) findViewById(R.id.mode_spinner);
		sex=(RadioGroup) findViewById(R.id.radioSex);
		calculate=(Button) findViewById(R.id.button1);
	}
	
	private void addListener(){
		name_et.setOnFocusChangeListener(this);
		plan_et.setOnFocusChangeListener(this);
		prem_amnt_et.setOnFocusChangeListener(this);
		int_rate_et.setOnFocusChangeListener(this);
		fup_et.setOnFocusChangeListener(this);
		calc_et.setOnFocusChangeListener(this);
		datePicker1.setOnClickListener(this);
		datePicker2.setOnClickListener(this);
		mode.setOnItemSelectedListener(this);
		calculate.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.late_fee, menu);
		return true;
	}


	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// On focus loss a non-empty validator message raises an alert; the name check shows the
		// validator's own text, while premium and rate show fixed text.
		if(v.getId()==name_et.getId()){
			if(!hasFocus){
				if(valid.validateName(getName())!=""){
					showAlert(valid.validateName(getName()));
				}			
			}
			else if(hasFocus){
				focusview=name_et;
			}
		}else if(v.getId()==prem_amnt_et.getId()){
			if(!hasFocus){
				// The premium is cast to int before validation, so 0.5 becomes 0 and counts as
				// zero.
				if(valid.validateInvestAmnt((int) getPremium())!=""){
					showAlert("Premium Amount can not be 0!");
				}			
			}
			else if(hasFocus){
				focusview=prem_amnt_et;
			}
		}else if(v.getId()==int_rate_et.getId()){

			if(!hasFocus){
				if(valid.validateIntrestRate(getIntRate())!=""){
					showAlert("Interest Rate should be greater than 0%!");
				}			
			}
			else if(hasFocus){
				focusview=int_rate_et;
			}
		}
	}

	private void showAlert(String msg){
		CustomAlert.getAlert(msg, Late_fee.this);
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}

	@Override
	public void onClick(View v) {
		if(v.getId()== calculate.getId() ){
			try{
				// The result is computed before the values are checked, so an exception from the
				// calculator or any getter ends in the generic alert in the catch block.
				result=lateFee.latefeecalculate(getName(), getFupDate(),getCalcDate() ,getIntRate(), getPlan_no(), 
				getMode(), getPremium());

				Intent in=new Intent(this,Rna_result.class);
				Bundle bundle = new Bundle();

				// Only premium and interest rate are checked again here; the name is not.
				if(valid.validateInvestAmnt((int) getPremium())!="" || valid.validateIntrestRate(getIntRate())!=""){
					showAlert("Please Enter Correct Values!");
				}else{
					// Every value goes into the bundle as a string under these keys, so Rna_result
					// has to read the same key names.
					bundle.putString("formname", "Late Fee Revival");
					bundle.putString("name", getName());
					bundle.putString("sex", getSex());
					bundle.putString("plan", getPlan_no());		
					bundle.putString("mode", getMode());
					bundle.putString("premiumamnt", String.valueOf(getPremium()));
					bundle.putString("intrestrate", String.valueOf(getIntRate()));	
					bundle.putString("fupdate", String.valueOf(getFupDate()));
					bundle.putString("calcdate", String.valueOf(getCalcDate()));
					bundle.putString("result", String.valueOf(result));

					in.putExtras(bundle);
					startActivity(in);
				}
			}catch(Exception e){
				e.printStackTrace();
				showAlert("Please Enter Correct Values!");
			}
		}else if(v.getId()==datePicker1.getId()){
			// With managed dialogs, onCreateDialog builds each id's dialog only the first time it
			// is shown, so the picker's starting date comes from the fields at that moment.
			showDialog(DATE_DIALOG_ID);
		}else if(v.getId()==datePicker2.getId()){
			showDialog(DATE_DIALOG_ID1);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

	private String getName(){
		return name_et.getText().toString();
	}

	/**
	 * Returns null only if reading the field throws.
	 */
	private String getPlan_no(){
		String s=null;
		try{
			s=plan_et.getText().toString();
		}catch(Exception e){}
		return s;
	}

	private String getMode(){
		return mode.getSelectedItem().toString();
	}

	/**
	 * If no radio button is checked, the lookup finds no view and getText throws; onClick catches
	 * this and shows its generic alert.
	 */
	private String getSex(){
		int selectedId=sex.getCheckedRadioButtonId();
		gender=(RadioButton) findViewById(selectedId);
		return gender.getText().toString();
	}

	private String getFupDate(){
		return fup_et.getText().toString();
	}

	private String getCalcDate(){
		return calc_et.getText().toString();
	}
	
	/**
	 * Empty or non-numeric text gives 0; for example "abc" becomes 0, which then fails the premium
	 * check.
	 */
	private double getPremium(){
		double d=0;
		try{
			d= Double.parseDouble(prem_amnt_et.getText().toString());
		}catch(Exception e){}
		return d;
	}

	private double getIntRate(){
		double d=0;
		try{
			d= Double.parseDouble(int_rate_et.getText().toString());
		}catch(Exception e){}
		return d;
	}
	
	/**
	 * Builds dd/MM/yyyy from today's date; for example day 5 with Calendar month 2 pads to "05"
	 * and "03".
	 */
	public String getCurrentDate(){
		Calendar c=Calendar.getInstance(); 
        year=c.get(Calendar.YEAR) ;
		month=c.get(Calendar.MONTH);
		day=c.get(Calendar.DAY_OF_MONTH);

		String year_s=String.valueOf(year);
  	    String month_s=String.valueOf(month+1);
  	    String day_s=String.valueOf(day);

  	    // month is zero-based, so only months before October need padding
  	    if(month<9)
  	    	month_s ="0"+ month_s;
  	    if(day<10)
  	    	day_s ="0"+ day_s;

  	    String currDate=day_s+"/"+month_s+"/"+year_s ;

		return  currDate;
	}
	
	/**
	 * Copies the picked date into the shared fields first, so the padding checks below test the
	 * chosen month and day, then writes it to the follow-up date field.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener 
    = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
  
            String year_s=String.valueOf(selectedYear);
      	    String month_s=String.valueOf(selectedMonth+1);
      	    String day_s=String.valueOf(selectedDay);
      	    
      	    if(month<9)
      	    	month_s ="0"+ month_s;
      	    if(day<10)
      	    	day_s ="0"+ day_s;

            fup_et.setText(day_s + "/" +month_s + "/" + year_s);
        
        }
    };

    /**
     * Same steps as the listener above, but the result goes to the calculation date field.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener1
    = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
  
            String year_s=String.valueOf(selectedYear);
      	    String month_s=String.valueOf(selectedMonth+1);
      	    String day_s=String.valueOf(selectedDay);
      	    
      	    if(month<9)
      	    	month_s ="0"+ month_s;
      	    if(day<10)
      	    	day_s ="0"+ day_s;

      	    calc_et.setText(day_s+ "/" +month_s+ "/" + year_s);
        
        }
    };
	
	  @Override
	    protected Dialog onCreateDialog(int id) {
	        switch (id) {
	        case DATE_DIALOG_ID:
	            return new DatePickerDialog(this, datePickerListener, year, month,day);
	        case DATE_DIALOG_ID1:
	            return new DatePickerDialog(this, datePickerListener1, year, month,day);
	        }
	        // Any id other than the two date ids gets no dialog.
	        return null;
	  }
}
