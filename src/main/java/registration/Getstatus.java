package registration;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's status, kept in its SharedPreferences: "Demo" until another status is saved.
 */
public class Getstatus {
	private SharedPreferences preferences;

	public Getstatus(Context context) {
		preferences = context.getSharedPreferences("AppStatus", Context.MODE_PRIVATE);
	}

	public String getAppStatus() {
		return preferences.getString("AppStatus", "Demo");
	}

	public void setAppStatus(String status) {
		preferences.edit().putString("AppStatus", status).commit();
	}
}
