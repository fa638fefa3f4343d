package bliss.blissfinance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Buying a licence key: the button opens the vendor's purchase page. The purchase happens there;
 * this screen makes, stores and accepts no key.
 */
public class License_purchase extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.license_purchase);
		findViewById(R.id.btn_register).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		try {
			Uri uri = Uri.parse("http://www.vendor.example/buy");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (Exception es) {
			es.printStackTrace();
		}
	}
}
