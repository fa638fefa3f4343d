/*
 * Collects retirement-planning inputs on a shared form layout, checks them as the user moves
 * through the fields, and opens Rna_result with the computed figures. onCreate builds a Mediator,
 * hands it to a Validator, then looks up the views and attaches this activity as the single
 * listener for focus, spinner, seek bar and click events. Spinner selections and the inflation
 * seek bar push values into the Mediator, and field checks show an alert whenever the Validator
 * returns a non-empty message. Pressing the calculate button runs Ret_Need_AnalysisCal and
 * forwards inputs and results in a Bundle only when every checked Mediator flag holds.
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
import calculation.Ret_Need_AnalysisCal;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance listens to every widget, so each callback decides what to do by comparing the id of
 * the view that fired it.
 */
public class Rna extends Activity implements AdapterView.OnItemSelectedListener,
		View.OnFocusChangeListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * Holds the two strings returned by the calculation: index 0 is sent as "neededvalue" and
	 * index 1 as "monthlyincome".
	 */
	private String[] arr = new String[2];
	private EditText name_et, an_income_et, an_tax_et, self_exp_et,
			family_exp_et, exist_saving_et, exist_insur_et, pension_yr_et,
			pension_et;
	private TextView formName, anGrowth_et, intr_rate_et, inflation_et;
	private Spinner page_sp, rage_sp;
	private SeekBar angrowth_sk, inflation_rate_sk, saving_rate_sk;
	/**
	 * Records which of the name, pension-year or pension-value fields last gained focus; it is
	 * only written in this class.
	 */
	private View focusview;
	private Button calculate;
	private TableLayout income_tl, family_tl, saving_tl, insurance_tl,
			anGrowth_tl, pension_tl;
	private RadioGroup radioSexGroup;
	private RadioButton radioSexButton;
	private TableRow anGrowth_tr;
	private CustomAlert alert;
	private Ret_Need_AnalysisCal rna_cal;
	private Validator valid;
	private Mediator mediator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common);
		// The Mediator must exist before the Validator, which is constructed with it, and both
		// must exist before listeners are attached, since every callback uses them.
		mediator = new Mediator();
		alert = new CustomAlert();
		valid = new Validator(getApplicationContext(), mediator);
		rna_cal = new Ret_Need_AnalysisCal();
		// Views have to be looked up before addListenser registers on them, or it would call
		// methods on null fields.
		initfeild();
		addListenser();
	}

	private void initfeild() {

		// EditTexts
		name_et = (EditText) findViewById(R.id.name_eTxt);
		an_income_et = (EditText) findViewById(R.id.an_income_eTxt);
		an_tax_et = (EditText) findViewById(R.id.an_tax_eTxt);
		self_exp_et = (EditText) findViewById(R.id.exp_self_eTxt);
		family_exp_et = (EditText) findViewById(R.id.family_exp_eTxt);
		exist_saving_et = (EditText) findViewById(R.id.exist_saving_eTxt);
		exist_insur_et = (EditText) findViewById(R.id.insurance_eTxt);
		pension_yr_et = (EditText) findViewById(R.id.pension_yr_eTxt);
		pension_et = (EditText) findViewById(R.id.an_pension_eTxt);
		
		formName=(TextView) findViewById(R.id.formName);   
        formName.setText("Retirement Need Analysis");
		// TextView
		anGrowth_et = (TextView) findViewById(R.id.anGrowth_TxtV);
		inflation_et = (TextView) findViewById(R.id.inflation_TxtV);
		intr_rate_et = (TextView) findViewById(R.id.int_rate_TxtV);

		// Spinner
		page_sp = (Spinner) findViewById(R.id.page_spinner);
		// Fills 18 to 60 inclusive, 43 entries; the retirement spinner below gets 40 to 80, 41
		// entries.
		addItemsOnAgeSpinner(page_sp, 18, 60);
		rage_sp = (Spinner) findViewById(R.id.rage_spinner);
		addItemsOnAgeSpinner(rage_sp, 40, 80);

		angrowth_sk = (SeekBar) findViewById(R.id.an_grwt_seekBar);
		inflation_rate_sk = (SeekBar) findViewById(R.id.inflation_seekBar);
		saving_rate_sk = (SeekBar) findViewById(R.id.int_rate_seekBar);

		// Layouts
		family_tl = (TableLayout) findViewById(R.id.family_tl);
		saving_tl = (TableLayout) findViewById(R.id.saving_tl);
		insurance_tl = (TableLayout) findViewById(R.id.insurance_tl);
		pension_tl = (TableLayout) findViewById(R.id.pension_tl);

		income_tl = (TableLayout) findViewById(R.id.income);
		// Income, family, saving, insurance and growth sections of the shared layout are hidden
		// for this form, while the pension section stays visible.
		income_tl.setVisibility(View.GONE);

		family_tl.setVisibility(View.GONE);
		saving_tl.setVisibility(View.GONE);
		insurance_tl.setVisibility(View.GONE);

		anGrowth_tl = (TableLayout) findViewById(R.id.anGrowth_tl);
		anGrowth_tl.setVisibility(View.GONE);

		anGrowth_tr = (TableRow) findViewById(R.id.anGrowth_tableRow);
		anGrowth_tr.setVisibility(View.GONE);

		// RadioGroup
		radioSexGroup = (RadioGroup) findViewById(R.id.radioSex);

		anGrowth_tr = (TableRow) findViewById(R.id.anGrowth_tableRow);

		calculate = (Button) findViewById(R.id.button1);

	}

	private void addListenser() {

		// EditText
		name_et.setOnFocusChangeListener(this);
		an_income_et.setOnFocusChangeListener(this);
		an_tax_et.setOnFocusChangeListener(this);
		self_exp_et.setOnFocusChangeListener(this);
		family_exp_et.setOnFocusChangeListener(this);

		exist_saving_et.setOnFocusChangeListener(this);
		exist_insur_et.setOnFocusChangeListener(this);
		pension_yr_et.setOnFocusChangeListener(this);
		pension_et.setOnFocusChangeListener(this);
		// TextView
		anGrowth_et.setOnFocusChangeListener(this);
		inflation_et.setOnFocusChangeListener(this);
		intr_rate_et.setOnFocusChangeListener(this);
		// Spinner
		page_sp.setOnItemSelectedListener(this);
		rage_sp.setOnItemSelectedListener(this);

		// SeekBar
		angrowth_sk.setOnSeekBarChangeListener(this);
		inflation_rate_sk.setOnSeekBarChangeListener(this);
		saving_rate_sk.setOnSeekBarChangeListener(this);
		// Button
		calculate.setOnClickListener(this);

		// RadioGroup
		radioSexGroup.setOnClickListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.rna, menu);
		return true;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The selection is parsed back to an int and stored in the Mediator; only a retirement-age
		// change runs a check, whose empty result means no problem.
		if (parent.getId() == page_sp.getId()) {
			mediator.setAge(getpAge());
		} else if (parent.getId() == rage_sp.getId()) {
			mediator.setRetire_age(getrAge());
			if (valid.validateRage() != "")
				showAlert(valid.validateRage());
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// For each of three fields, losing focus validates the current text and alerts on a
		// message, and gaining focus records the field in focusview; other registered fields fall
		// through with no action.
		if (v.getId() == name_et.getId()) {
			if (!hasFocus) {
				if (valid.validateName(getName()) != "")
					showAlert(valid.validateName(getName()));
			} else if (hasFocus) {
				focusview = name_et;
			}
		} else if (v.getId() == pension_yr_et.getId()) {
			if (!hasFocus) {
				if (valid.validatePensionYr(getPensionYr()) != "")
					showAlert(valid.validatePensionYr(getPensionYr()));
			} else if (hasFocus) {
				focusview = pension_yr_et;
			}
		}

		else if (v.getId() == pension_et.getId()) {
			if (!hasFocus) {
				if (valid.validatePensionValue(getPensionValue()) != "")
					showAlert(valid.validatePensionValue(getPensionValue()));
			} else if (hasFocus) {
				focusview = pension_et;
			}
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == calculate.getId()) {
			// The pension value is checked again at click time because its focus-loss check only
			// runs once the field has lost focus.
			if (valid.validatePensionValue(getPensionValue()) != "") {
				showAlert(valid.validatePensionValue(getPensionValue()));
			} else {
				// Turns the button text red before calculating; nothing in this class resets the
				// colour.
				calculate.setTextColor(Color.RED);
				Calculate();
			}
		}
	}

	private void Calculate() {
		try{
		// The calculation runs before the Mediator flags are checked, so its result is simply
		// dropped when a flag fails.
		arr = rna_cal.calculate(getpAge(), getrAge(), getInflationRate(),
				getInterestRate(), getPensionYr(), getPensionValue());
		Intent data = new Intent(getBaseContext(), Rna_result.class);
		Bundle bundleData = new Bundle();
		// All five flags must hold; a single false one shows a generic alert instead of opening
		// the result screen.
		if (mediator.isInfaltionValid() && mediator.isInterestValid()
				&& mediator.isNoYrPensionValid() && mediator.isPensionValid()
				&& mediator.isRageVAlid()) {
			bundleData.putString("formname", "Retirement Need Analysis");
			bundleData.putString("name", getName());
			bundleData.putString("page", String.valueOf(getpAge()));
			bundleData.putString("sex", getSex());
			// Retirement age and pension years are sent as ints and the other numbers as strings,
			// so the receiving screen must read each key, spelled exactly as here, with the
			// matching getter.
			bundleData.putInt("rage", getrAge());
			bundleData.putString("infaltion", String.valueOf(getInflationRate()));
			bundleData.putString("interest", String.valueOf(getInterestRate()));
			bundleData.putInt("pensionyr", getPensionYr());
			bundleData.putString("pensionVlaue", String.valueOf(getPensionValue()));
			bundleData.putString("monthlyincome", arr[1]);
			bundleData.putString("neededvalue", arr[0]);
			data.putExtras(bundleData);
			startActivity(data);
		} else {
			showAlert("Please Enter Correct Values!");
		}
		}catch(Exception e){
			// Any exception, such as a NumberFormatException from a rate label, is only printed;
			// the user sees no alert and no screen opens.
			e.printStackTrace();
		}
	}

	private void addItemsOnAgeSpinner(Spinner spin, int from, int to) {

		List<String> list = new ArrayList<String>();
		// Both bounds are inclusive; if from is greater than to the adapter ends up empty.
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
		// Seek bar steps are quarters: progress 10 shows 2.5 and progress 3 shows 0.75. The growth
		// seek bar has no branch, so no label is updated for it.
		double decimalProgress = (double) progress / 4;

		if (seekBar.getId() == inflation_rate_sk.getId()) {
			inflation_et.setText(String.valueOf(decimalProgress));
		} else if (seekBar.getId() == saving_rate_sk.getId()) {
			intr_rate_et.setText(String.valueOf(decimalProgress));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Checks and the Mediator update happen only when a drag ends, not on every progress
		// change; the inflation rate is stored even when the check reports a message, while the
		// interest rate is only checked.
		if (seekBar.getId() == inflation_rate_sk.getId()) {
			if (valid.validateInflationRate(getInflationRate()) != "")
				showAlert(valid.validateInflationRate(getInflationRate()));
			mediator.setInflationRate(getInflationRate());
		} else if (seekBar.getId() == saving_rate_sk.getId()) {
			if (valid.validateSavingIntrestRate(getInterestRate()) != "")
				showAlert(valid.validateSavingIntrestRate(getInterestRate()));
		}
	}

	private void showAlert(String msg) {
		// display the alert
		CustomAlert.getAlert(msg, this);
	}

	// get Values
	private String getName() {
		return name_et.getText().toString();
	}

	private int getpAge() {
		// The item text always comes from addItemsOnAgeSpinner, so it parses as a whole number.
		return Integer.parseInt(page_sp.getSelectedItem().toString());
	}

	private String getSex() {
		int selectedId = radioSexGroup.getCheckedRadioButtonId();
		radioSexButton = (RadioButton) findViewById(selectedId);
		return (String) radioSexButton.getText();
	}

	private int getrAge() {
		return Integer.parseInt(rage_sp.getSelectedItem().toString());
	}

	private double getInflationRate() {
		// Reads the label written by onProgressChanged; if that text is not a number, parseDouble
		// throws NumberFormatException to the caller.
		return Double.parseDouble(inflation_et.getText().toString());
	}

	private double getInterestRate() {
		return Double.parseDouble(intr_rate_et.getText().toString());
	}

	private int getPensionYr() {
		// Empty or non-integer text yields 0 after the stack trace is printed, so a blank field
		// and a typed zero give the same result.
		int no_of_pen_yr = 0;
		try {
			no_of_pen_yr = Integer.parseInt(pension_yr_et.getText()
					.toString());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return no_of_pen_yr;
	}

	private double getPensionValue() {
		// Same fallback as getPensionYr: unparsable text, including an empty field, becomes 0.0.
		double Pvalue = 0;
		try {
			Pvalue = Double.parseDouble(pension_et.getText().toString());
		}

		catch (Exception e) {
			e.printStackTrace();
		}
		return Pvalue;
	}
}
