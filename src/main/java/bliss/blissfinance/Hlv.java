/*
 * Collects ages, family expense, savings, insurance and two slider-set rates for a human life
 * value estimate, passes them to HLVCalc, and opens Rna_result with the inputs and the integer
 * result. onCreate creates a Mediator and gives it to a Validator, then finds the views and
 * attaches listeners in that order. As the user edits, focus, spinner and slider callbacks
 * validate single fields and push the ages and inflation rate into the Mediator. The Calculate
 * button re-reads every field and checks the Mediator's validity flags before it starts the result
 * screen.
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
import android.widget.Toast;

import calculation.CustomAlert;
import calculation.HLVCalc;

import java.util.ArrayList;
import java.util.List;

public class Hlv extends Activity implements AdapterView.OnItemSelectedListener,
		View.OnFocusChangeListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	private TextView formName;
	private EditText name_et;
	private EditText an_income_et;
	private EditText an_tax_et;
	private EditText self_exp_et;
	private EditText family_exp_et;
	private EditText exist_saving_et;
	private EditText exist_insur_et;
	private EditText pension_yr_et;
	private EditText pension_et;
	private Spinner page_sp;
	private Spinner rage_sp;
	private SeekBar angrowth_sk;
	private SeekBar inflation_rate_sk;
	private SeekBar saving_rate_sk;
	private TextView anGrowth_et;
	private TextView inflation_et;
	private TextView intr_rate_et;
	private RadioGroup radioSexGroup;
	private RadioButton radioSexButton;
	private Button calculate;
	private TableLayout family_tl;
	private TableLayout saving_tl;
	private TableLayout inflation_tl;
	private TableLayout income_tl;
	private TableLayout pension_tl;
	private TableLayout anGrowth_tl;
	private TableRow anGrowth_tr;
	private TableRow inflation_tr;
	private Validator valid;
	/**
	 * Records which of the name, family expense or existing saving fields most recently gained
	 * focus.
	 */
	private View focusview;
	private Mediator mediator;
	/**
	 * Cached copies refreshed by getpAge and getrAge. Calculate reads pAge and rAge directly when
	 * it fills the bundle, so it relies on the getters having run just before, inside the HLVCalc
	 * constructor call.
	 */
	private int pAge = 0;
	private int rAge = 0;
	private double InflationRate = 0.0;
	private double InterestRate = 0.0;
	/**
	 * Last successfully parsed amounts. Each getter overwrites its field only when parsing
	 * succeeds, so bad text leaves the previous value, 0.0 at start, in place.
	 */
	private double FamilyExp = 0.0;
	private double ExistSaving = 0.0;
	private double ExistInsurance = 0.0;
	/**
	 * Integer outcome of HLVCalc.calculateHLV from the latest Calculate run.
	 */
	private int result;
	private HLVCalc hlv;
	private CustomAlert alert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// R.layout.common holds more tables and rows than this form uses; initfeild hides the
		// unused ones.
		setContentView(R.layout.common);
		mediator = new Mediator();
		alert = new CustomAlert();
		// The Validator gets the same Mediator that Calculate later queries for validity flags, so
		// both work on one shared object.
		valid = new Validator(getApplicationContext(), mediator);
		// Views must be looked up before addListenser attaches this activity to them; reversing
		// the two calls would dereference null fields.
		initfeild();
		addListenser();
	}

	private void initfeild() {
		name_et = (EditText) findViewById(R.id.name_eTxt);
		an_income_et = (EditText) findViewById(R.id.an_income_eTxt);
		an_tax_et = (EditText) findViewById(R.id.an_tax_eTxt);
		self_exp_et = (EditText) findViewById(R.id.exp_self_eTxt);
		family_exp_et = (EditText) findViewById(R.id.family_exp_eTxt);
		exist_saving_et = (EditText) findViewById(R.id.exist_saving_eTxt);
		exist_insur_et = (EditText) findViewById(R.id.insurance_eTxt);
		pension_yr_et = (EditText) findViewById(R.id.pension_yr_eTxt);
		pension_et = (EditText) findViewById(R.id.an_pension_eTxt);
		formName = (TextView) findViewById(R.id.formName);
		formName.setText("Human Life Value");
		anGrowth_et = (TextView) findViewById(R.id.anGrowth_TxtV);
		inflation_et = (TextView) findViewById(R.id.inflation_TxtV);
		intr_rate_et = (TextView) findViewById(R.id.int_rate_TxtV);
		page_sp = (Spinner) findViewById(R.id.page_spinner);
		// Ages 18 through 60 inclusive, 43 entries; the retirement spinner gets 40 through 70, 31
		// entries.
		addItemsOnAgeSpinner(page_sp, 18, 60);
		rage_sp = (Spinner) findViewById(R.id.rage_spinner);
		addItemsOnAgeSpinner(rage_sp, 40, 70);
		angrowth_sk = (SeekBar) findViewById(R.id.an_grwt_seekBar);
		inflation_rate_sk = (SeekBar) findViewById(R.id.inflation_seekBar);
		saving_rate_sk = (SeekBar) findViewById(R.id.int_rate_seekBar);
		family_tl = (TableLayout) findViewById(R.id.family_tl);
		saving_tl = (TableLayout) findViewById(R.id.saving_tl);
		inflation_tl = (TableLayout) findViewById(R.id.inflation_tl);
		// These tables and rows start GONE, and nothing else in this class changes their
		// visibility.
		inflation_tl.setVisibility(View.GONE);
		income_tl = (TableLayout) findViewById(R.id.income);
		income_tl.setVisibility(View.GONE);
		pension_tl = (TableLayout) findViewById(R.id.pension_tl);
		pension_tl.setVisibility(View.GONE);
		anGrowth_tl = (TableLayout) findViewById(R.id.anGrowth_tl);
		anGrowth_tl.setVisibility(View.GONE);
		anGrowth_tr = (TableRow) findViewById(R.id.anGrowth_tableRow);
		anGrowth_tr.setVisibility(View.GONE);
		radioSexGroup = (RadioGroup) findViewById(R.id.radioSex);
		inflation_tr = (TableRow) findViewById(R.id.inflation_tableRow);
		inflation_tr.setVisibility(View.GONE);
		calculate = (Button) findViewById(R.id.button1);
	}

	private void addListenser() {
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
		// Every listener is this activity, so each callback tells its sources apart by comparing
		// view ids.
		radioSexGroup.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.hlv, menu);
		return true;
	}

	// for spinner item selected
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// A present age goes straight to the Mediator. validateRage takes no argument and works
		// from the Validator's own state, which shares the Mediator, so setRetire_age must run
		// before it.
		if (parent.getId() == page_sp.getId()) {
			mediator.setAge(getpAge());
		} else if (parent.getId() == rage_sp.getId()) {
			mediator.setRetire_age(getrAge());
			if (valid.validateRage() != "") {
				showAlert(valid.validateRage());
			}
		}
	}

	// for spinner item not selected
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	// for text focus
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// On focus loss the name and family expense fields are validated and any message is
		// alerted; on focus gain the view is only recorded. The existing saving field is tracked
		// but never validated here.
		if (view.getId() == name_et.getId()) {
			if (!hasFocus) {
				if (valid.validateName(getName()) != "") {
					showAlert(valid.validateName(getName()));
				}
			} else if (hasFocus) {
				focusview = name_et;
			}
		} else if (view.getId() == family_exp_et.getId()) {
			if (!hasFocus) {
				// getFamilyExp refreshes the FamilyExp field as a side effect, so the second
				// validateFamilyExp call can pass the field directly. Swapping the order would
				// check a stale value.
				if (valid.validateFamilyExp(getFamilyExp()) != "") {
					showAlert(valid.validateFamilyExp(FamilyExp));
				}
			} else if (hasFocus) {
				focusview = family_exp_et;
			}
		} else if (view.getId() == exist_saving_et.getId()) {
			if (hasFocus) {
				if (hasFocus) {
					focusview = exist_saving_et;
				}
			}
		}
	}

	// for button click
	@Override
	public void onClick(View v) {
		// Only the saving interest rate is checked before calculating; the other fields depend on
		// the Mediator flags tested inside Calculate. The button text turns red once a calculation
		// is attempted.
		if (v.getId() == calculate.getId()) {
			if (valid.validateSavingIntrestRate(getInterestRate()) != "") {
				showAlert(valid.validateSavingIntrestRate(getInterestRate()));
			} else {
				calculate.setTextColor(Color.RED);
				Calculate();
			}
		}
	}

	// to calculate HLV
	private void Calculate() {
		try {
			// Each getter re-reads its widget, so HLVCalc sees the current input, and pAge and
			// rAge are refreshed for the bundle below. The calculation runs before the Mediator
			// check, so result is set even when the form is rejected.
			hlv = new HLVCalc(getpAge(), getrAge(), getInflationRate(),
					getInterestRate(), getFamilyExp(), getExistSaving(),
					getExistInsurance());
			result = hlv.calculateHLV();
			Intent data = new Intent(getBaseContext(), Rna_result.class);
			Bundle bundleData = new Bundle();
			// The interest, retirement age and family expense flags must all hold. Otherwise an
			// alert is shown and no result screen opens.
			if (mediator.isInterestValid() && mediator.isRageVAlid()
					&& mediator.isFamilyExpValid()) {
				// Bundle values are looked up by exact key, so spellings such as "infaltion" must
				// stay as they are. Family expense travels as rounded text, for example 12345.6
				// becomes "12346", while savings, insurance and result travel as ints.
				bundleData.putString("formname", "Human Life Value");
				bundleData.putString("name", getName());
				bundleData.putString("page", String.valueOf(pAge));
				bundleData.putString("sex", getSex());
				bundleData.putString("rage", String.valueOf(rAge));
				bundleData.putString("infaltion",
						String.valueOf(getInflationRate()));
				bundleData.putString("interest",
						String.valueOf(getInterestRate()));
				bundleData.putString("familyexp",
						String.valueOf(Math.round(FamilyExp)));
				bundleData.putInt("existsaving",
						(int) Math.round(ExistSaving));
				bundleData.putInt("existinsure",
						(int) Math.round(ExistInsurance));
				bundleData.putInt("result", result);
				data.putExtras(bundleData);
				startActivity(data);
				Toast.makeText(this.getBaseContext(), String.valueOf(result), Toast.LENGTH_LONG)
						.show();
			} else {
				showAlert("Please Enter Correct Values!");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// add item in agespinner
	private void addItemsOnAgeSpinner(Spinner spin, int from, int to) {
		List<String> list = new ArrayList<String>();
		// One label per age from 'from' to 'to' inclusive, shown with the platform's simple
		// spinner layouts.
		for (int i = from; i <= to; i++) {
			list.add(String.valueOf(i));
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin.setAdapter(dataAdapter);
	}

	// seekbar progress change
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// The sliders step in quarters: progress 30 shows 7.5 and progress 1 shows 0.25. The text
		// views filled here hold the values that the rate getters later parse.
		double decimalProgress = progress / 4.0;
		if (seekBar.getId() == angrowth_sk.getId()) {
			anGrowth_et.setText(String.valueOf(decimalProgress));
		} else if (seekBar.getId() == inflation_rate_sk.getId()) {
			inflation_et.setText(String.valueOf(decimalProgress));
		} else if (seekBar.getId() == saving_rate_sk.getId()) {
			intr_rate_et.setText(String.valueOf(decimalProgress));
		}
	}

	// seekbar drag start
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	// seekbar drag stop
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Validation waits until the drag ends, so dragging does not raise an alert at every step.
		// Only the inflation rate is stored in the Mediator; the interest rate is checked here and
		// again on Calculate.
		if (seekBar.getId() == inflation_rate_sk.getId()) {
			if (valid.validateInflationRate(getInflationRate()) != "") {
				showAlert(valid.validateInflationRate(getInflationRate()));
			}
			mediator.setInflationRate(getInflationRate());
		} else if (seekBar.getId() == saving_rate_sk.getId()) {
			if (valid.validateSavingIntrestRate(getInterestRate()) != "") {
				showAlert(valid.validateSavingIntrestRate(getInterestRate()));
			}
		}
	}

	// showAlert
	private void showAlert(String msg) {
		CustomAlert.getAlert(msg, this);
	}

	private String getName() {
		return name_et.getText().toString();
	}

	private int getpAge() {
		// Parses the selected label and caches it in pAge. The labels are the numbers added by
		// addItemsOnAgeSpinner.
		pAge = Integer.parseInt(page_sp.getSelectedItem().toString());
		return pAge;
	}

	private String getSex() {
		// With no button checked the group returns -1, the lookup finds no view, and getText
		// throws. Inside Calculate, that ends in the catch block.
		int selectedId = radioSexGroup.getCheckedRadioButtonId();
		// find the radiobutton by returned id
		radioSexButton = (RadioButton) findViewById(selectedId);
		return radioSexButton.getText().toString();
	}

	private int getrAge() {
		rAge = Integer.parseInt(rage_sp.getSelectedItem().toString());
		return rAge;
	}

	private double getInflationRate() {
		// Parses the slider text with no fallback, so non-numeric text throws
		// NumberFormatException to the caller.
		return Double.parseDouble(inflation_et.getText().toString());
	}

	private double getInterestRate() {
		return Double.parseDouble(intr_rate_et.getText().toString());
	}

	private double getFamilyExp() {
		try {
			// On a parse failure the stack trace is printed and the previous FamilyExp is
			// returned; getExistSaving and getExistInsurance follow the same pattern.
			FamilyExp = Double.parseDouble(family_exp_et.getText().toString());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return FamilyExp;
	}

	private double getExistSaving() {
		try {
			ExistSaving = Double.parseDouble(exist_saving_et.getText()
					.toString());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ExistSaving;
	}

	private double getExistInsurance() {
		try {
			ExistInsurance = Double.parseDouble(exist_insur_et.getText()
					.toString());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ExistInsurance;
	}
}
