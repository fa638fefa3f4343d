/*
 * Collects a name, mobile number and e-mail, and hands a registration message to the messaging
 * app, addressed to the number in the regmobile string resource. onCreate binds the three fields
 * and the button, and onClick checks the name and the mobile. It then builds the '!'-separated
 * body and starts the SMS intent; bad input gets an alert instead.
 */
package bliss.blissfinance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import calculation.CustomAlert;

/**
 * Registration by SMS: the messaging app opens with a registration message, in the '!'-separated
 * form of License's server message, addressed to the vendor's number.
 */
public class License_sms extends Activity implements View.OnClickListener {
	private EditText etName, etMobile, etMail;
	private Button btnSms;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.license_sms);
		etName = (EditText) findViewById(R.id.name_etxt);
		etMobile = (EditText) findViewById(R.id.mobile_etxt);
		etMail = (EditText) findViewById(R.id.mail_etxt);
		btnSms = (Button) findViewById(R.id.btn_sms);
		btnSms.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Spaces become underscores, so "Ravi Kumar" is sent as Ravi_Kumar; a name made only of
		// spaces still counts as entered.
		String name = etName.getText().toString().replaceAll(" ", "_");
		String mobile = etMobile.getText().toString();
		if (name.length() < 1) {
			CustomAlert.getAlert("Please Enter Your Name.", this);
		} else if (mobile.length() < 10) {
			CustomAlert.getAlert("Please Enter Your Valid Mobile Number.", this);
		} else {
			try {
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.putExtra("address", getString(R.string.regmobile));
				// With no e-mail typed the body reads register!Ravi_Kumar!9876543210!!FICAL,
				// leaving an empty field between two '!'.
				sendIntent.putExtra("sms_body", "register!" + name + "!" + mobile + "!"
						+ etMail.getText().toString() + "!FICAL");
				sendIntent.setType("vnd.android-dir/mms-sms");
				startActivity(sendIntent);
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "SMS failed, please try again later!",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
