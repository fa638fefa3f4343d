package calculation;

import android.app.Activity;
import android.app.AlertDialog;

import bliss.blissfinance.R;

/**
 * The alert every screen shows: the message in a dialog titled with the app's name and one OK
 * button.
 */
public class CustomAlert {
	public static void getAlert(String message, Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getResources().getString(R.string.app_name));
		builder.setMessage(message);
		builder.setPositiveButton("OK", null);
		builder.create().show();
	}
}
