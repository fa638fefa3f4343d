/*
 * Gathers name, age, sex, taxable income and assessment year, computes income tax with
 * IncometaxCalc, and opens Rna_result with the tax and two cess amounts. onCreate builds a
 * Validator on a new Mediator, finds the views and then attaches listeners. Choosing an assessment
 * year fills in the financial year field. The Calculate button runs the computation without
 * checking any Mediator flags.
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

import calculation.CustomAlert;
import calculation.IncometaxCalc;

import java.util.ArrayList;
import java.util.List;

public class Income_tax extends Activity implements AdapterView.OnItemSelectedListener,
		View.OnFocusChangeListener, View.OnClickListener {

	private EditText name_et;
	private EditText net_income_et;
	private TextView formName;
	private EditText finance_et;
	private Spinner page_sp;
	private Spinner assmnt_sp;
	private RadioGroup radioSexGroup;
	private RadioButton radioSexButton;
	private Button calculate;
	private Validator valid;
	private Mediator mediator;
	private View focusview;
	private CustomAlert alert;
	private IncometaxCalc itc;
	private double income_tax;
	private double education;
	private double sec_education;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_tax);
		mediator = new Mediator();
		alert = new CustomAlert();
		valid = new Validator(getApplicationContext(), mediator);
		initfeild();
		addListenser();
	}

	private void initfeild() {
		name_et = (EditText) findViewById(R.id.name_eTxt);
		net_income_et = (EditText) findViewById(R.id.tax_income_eTxt);
		finance_et = (EditText) findViewById(R.id.finance_yr_eTxt);
		formName = (TextView) findViewById(R.id.formName);
		formName.setText("Income Tax Calculation");
		page_sp = (Spinner) findViewById(R.id.page_spinner);
		// Ages 18 through 100 inclusive, 83 entries. The assessment year spinner is not populated
		// here.
		addItemsOnAgeSpinner(page_sp, 18, 100);
		assmnt_sp = (Spinner) findViewById(R.id.asmnt_yr_spinner);
		radioSexGroup = (RadioGroup) findViewById(R.id.radioSex);
		calculate = (Button) findViewById(R.id.button1);
	}

	private void addListenser() {
		name_et.setOnFocusChangeListener(this);
		net_income_et.setOnFocusChangeListener(this);
		page_sp.setOnItemSelectedListener(this);
		assmnt_sp.setOnItemSelectedListener(this);
		calculate.setOnClickListener(this);
		radioSexGroup.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.income_tax, menu);
		return true;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent.getId() == assmnt_sp.getId()) {
			// Only the assessment year spinner reacts, by mapping its label to a financial year.
			// Age changes are read only when a calculation runs.
			setfinancialyear(getAssessmentYear());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// The name is validated on focus loss. The net income field only records focus and is
		// never validated, so bad text reaches getTotalIncome and becomes 0.
		if (view.getId() == name_et.getId()) {
			if (!hasFocus) {
				if (valid.validateName(getName()) != "") {
					showAlert(valid.validateName(getName()));
				}
			} else if (hasFocus) {
				focusview = name_et;
			}
		} else if (view.getId() == net_income_et.getId()) {
			if (hasFocus) {
				if (hasFocus) {
					focusview = net_income_et;
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == calculate.getId()) {
			calculate.setTextColor(Color.RED);
			Calculate();
		}
	}

	private void Calculate() {
		try {
			Intent in = new Intent(this, Rna_result.class);
			Bundle bundle = new Bundle();
			// IncometaxCalc receives the current age, sex, parsed income and selected year label.
			itc = new IncometaxCalc(getpAge(), getSex(), getTotalIncome(),
					getAssessmentYear());
			income_tax = itc.getincometax();

			// calculate educatn cess
			education = income_tax * 2 / 100;
			sec_education = income_tax * 1 / 100;
			// getpAge and getSex are read again for the bundle, so the values sent match the
			// widgets at this moment. Keys must match exactly for lookups on the receiving side.
			bundle.putString("formname", "Income Tax");
			bundle.putString("name", getName());
			bundle.putString("page", String.valueOf(getpAge()));
			bundle.putString("sex", getSex());
			bundle.putString("assmntYr", getAssessmentYear());
			bundle.putString("totalincome", String.valueOf(getTotalIncome()));
			bundle.putInt("income_tax", (int) income_tax);
			bundle.putInt("education", (int) education);
			bundle.putInt("sec_education", (int) sec_education);
			in.putExtras(bundle);
			startActivity(in);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void addItemsOnAgeSpinner(Spinner spin, int from, int to) {
		List<String> list = new ArrayList<String>();
		for (int i = from; i <= to; i++) {
			list.add(String.valueOf(i));
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin.setAdapter(dataAdapter);
	}

	private void setfinancialyear(String assessmentYear) {

		// Exact label match: 2013-14 maps to 2012-2013 and 2014-15 maps to 2013-2014. Every other
		// label falls back to 2011-2012.
		if (assessmentYear.equals("2013-14")) {
			finance_et.setText("2012-2013");
		} else if (assessmentYear.equals("2014-15")) {
			finance_et.setText("2013-2014");
		} else {
			finance_et.setText("2011-2012");
		}

	}

	private void showAlert(String msg) {
		CustomAlert.getAlert(msg, this);
	}

	private String getName() {
		return name_et.getText().toString();
	}

	private int getpAge() {
		return Integer.parseInt(page_sp.getSelectedItem().toString());
	}

	private String getAssessmentYear() {
		return assmnt_sp.getSelectedItem().toString();
	}

	private String getSex() {
		int selectedId = radioSexGroup.getCheckedRadioButtonId();
		radioSexButton = (RadioButton) findViewById(selectedId);

		return radioSexButton.getText().toString();
	}

	private long getTotalIncome() {
		// Empty or non-numeric text, or a value outside long range, is swallowed and yields 0.
		long l = 0;
		try {
			l = Long.parseLong(net_income_et.getText().toString());
		} catch (Exception e) {

		}
		return l;
	}
}
