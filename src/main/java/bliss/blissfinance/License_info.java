package bliss.blissfinance;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import registration.Getstatus;
import registration.Info_Text;

/**
 * Shows the saved registration record and the app status, with the licence key when License
 * saved registration details.
 */
public class License_info extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.license_info);
		Info_Text info = new Info_Text();
		String record = info.getInfoText();
		if (record != null) {
			// name, city, mobile, e-mail
			String[] fields = record.split("\t");
			((TextView) findViewById(R.id.name_textV)).setText(fields[0]);
			((TextView) findViewById(R.id.mobile_textV)).setText(fields[2]);
			((TextView) findViewById(R.id.email_textV)).setText(fields[3]);
		}
		String license = "App Status: " + new Getstatus(getApplicationContext()).getAppStatus();
		String details = info.getRegInfoText();
		if (details != null) {
			// Each label in License's record stands on the line before its value.
			String[] lines = new String(Base64.decode(details, Base64.DEFAULT), StandardCharsets.UTF_8).split("\n");
			for (int i = 0; i + 1 < lines.length; i++) {
				if (lines[i].startsWith("License Key:")) {
					license += "\nLicense Key: " + lines[i + 1];
				}
			}
		}
		((TextView) findViewById(R.id.license_textV)).setText(license);
	}
}
