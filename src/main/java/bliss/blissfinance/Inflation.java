/*
 * Projects what an invested amount grows to under a fixed inflation rate over a number of years,
 * and sends the inputs and the rounded figure to Rna_result. Each text field is validated when it
 * loses focus, and the Calculate button rechecks the term year before computing. The result screen
 * opens only if the Mediator, shared with the Validator, reports the amount, term and inflation
 * rate as valid.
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
import android.widget.Toast;

import calculation.CustomAlert;
import calculation.MathFunctions;

public class Inflation extends Activity implements View.OnFocusChangeListener,
		View.OnClickListener {
	private TextView formName;
	private EditText name_et;
	private EditText amnt_invst_et;
	private EditText inflation_rate;
	private EditText term_yr;
	private RadioButton radioSexButton;
	private RadioGroup radioSexGroup;
	private Button calculate;
	private Validator valid;
	private View focusview;
	private Mediator mediator;
	private CustomAlert alert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inflation);
		mediator = new Mediator();
		alert = new CustomAlert();
		valid = new Validator(getApplicationContext(), mediator);
		initfeild();
		addListenser();
	}

	private void initfeild() {
		name_et = (EditText) findViewById(R.id.name_eTxt);
		amnt_invst_et = (EditText) findViewById(R.id.invst_amnt_eTxt);
		inflation_rate = (EditText) findViewById(R.id.inflation_rt_eTxt);
		term_yr = (EditText) findViewById(R.id.term_eTxt);
		radioSexGroup = (RadioGroup) findViewById(R.id.radioSex);
		formName = (TextView) findViewById(R.id.formName);
		formName.setText("Inflation Calculation");
		calculate = (Button) findViewById(R.id.button1);
	}

	private void addListenser() {
		name_et.setOnFocusChangeListener(this);
		amnt_invst_et.setOnFocusChangeListener(this);
		inflation_rate.setOnFocusChangeListener(this);
		term_yr.setOnFocusChangeListener(this);
		calculate.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.inflation, menu);
		return true;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Every field follows one pattern: on focus loss its parsed value is validated and any
		// message is alerted; on focus gain the view is recorded in focusview.
		if (view.getId() == name_et.getId()) {
			if (!hasFocus) {
				if (valid.validateName(getName()) != "") {
					showAlert(valid.validateName(getName()));
				}
			} else if (hasFocus) {
				focusview = name_et;
			}
		} else if (view.getId() == amnt_invst_et.getId()) {
			if (!hasFocus) {
				if (valid.validateInvestAmnt(getInvestAmnt()) != "") {
					showAlert(valid.validateInvestAmnt(getInvestAmnt()));
				}
			} else if (hasFocus) {
				focusview = amnt_invst_et;
			}
		} else if (view.getId() == inflation_rate.getId()) {
			if (!hasFocus) {
				if (valid.validateInflationRate(getInflationRate()) != "") {
					showAlert(valid.validateInflationRate(getInflationRate()));
				}
			} else if (hasFocus) {
				focusview = inflation_rate;
			}
		} else if (view.getId() == term_yr.getId()) {
			if (!hasFocus) {
				if (valid.validateTermYr(getTermYr()) != "") {
					showAlert(valid.validateTermYr(getTermYr()));
				}
			} else if (hasFocus) {
				focusview = term_yr;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == calculate.getId()) {
			// Only the term year is rechecked here; the other fields rely on the Mediator flags
			// tested in Calculate.
			if (valid.validateTermYr(getTermYr()) != "") {
				showAlert(valid.validateTermYr(getTermYr()));
			} else {
				calculate.setTextColor(Color.RED);
				Calculate();
			}
		}

	}

	private void Calculate() {
		try {
			Intent in = new Intent(this, Rna_result.class);
			Bundle bundle = new Bundle();
			// The value is computed and shown in a short toast before the validity check, so it
			// appears even when the form is rejected.
			double value = calculateInflation(getInvestAmnt(),
					getInflationRate(), getTermYr());
			Toast.makeText(getApplicationContext(), String.valueOf(value),
					Toast.LENGTH_SHORT).show();
			// All three flags must hold. Otherwise an alert is shown and no result screen opens.
			if (mediator.isInvestAmntValid() && mediator.isTermYrValid()
					&& mediator.isInfaltionValid()) {

				// All values travel as strings, including the result, for example "1103.0".
				bundle.putString("formname", "Inflation Calculation");
				bundle.putString("name", getName());
				bundle.putString("sex", getSex());
				bundle.putString("investamnt", String.valueOf(getInvestAmnt()));
				bundle.putString("inflationrate",
						String.valueOf(getInflationRate()));
				bundle.putString("termyr", String.valueOf(getTermYr()));
				bundle.putString("result", String.valueOf(value));
				in.putExtras(bundle);
				startActivity(in);
			} else {
				showAlert("Please Enter Correct Values!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// calculate inflation
	private double calculateInflation(int investAmnt, Double inflationRate,
			int termYr) {
		// Multiplies the amount by MathFunctions.pow1 of 1 + rate/100 and the term; a rate of 5
		// gives a base of 1.05. Math.round returns the nearest whole number as a long, which is
		// widened back to double, so 1102.5 becomes 1103.0.
		double res = Math.round(investAmnt
				* MathFunctions.pow1(1.0 + (inflationRate / 100), termYr));
		return res;
	}

	private void showAlert(String msg) {
		CustomAlert.getAlert(msg, this);
	}

	private String getName() {
		return name_et.getText().toString();
	}

	private String getSex() {
		int selectedId = radioSexGroup.getCheckedRadioButtonId();
		radioSexButton = (RadioButton) findViewById(selectedId);
		return radioSexButton.getText().toString();
	}

	private int getInvestAmnt() {
		// Empty or non-integer text, including a decimal such as 100.5, yields 0 because the parse
		// exception is swallowed.
		int i = 0;
		try {
			i = Integer.parseInt(amnt_invst_et.getText().toString());
		} catch (Exception e) {

		}
		return i;
	}

	private Double getInflationRate() {
		Double d;
		try {
			d = Double.parseDouble(inflation_rate.getText().toString());
		} catch (Exception e) {
			// Any parse failure falls back to 0.0, so a blank rate gives a base of 1.0 in
			// calculateInflation.
			d = 0.0;
		}
		return d;
	}

	private int getTermYr() {
		// A blank or non-integer term becomes 0, and the Validator receives that 0 both on focus
		// loss and on Calculate.
		int i = 0;
		try {
			i = Integer.parseInt(term_yr.getText().toString());
		} catch (Exception e) {

		}
		return i;
	}
}
