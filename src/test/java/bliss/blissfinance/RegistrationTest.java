/*
 * Drives the registration and licence screens under Robolectric against a local HTTP server from
 * LicenceServer, whose address each test publishes in the wsmain.server property before any screen
 * starts. Each test opens a screen through the static Forms helpers, types values or taps tiles,
 * then checks the alert message, the started intent or the shown text. Tests that reach the server
 * poll for the alert, because the screen's request runs in the background. Status and saved
 * details are read back through Getstatus and Info_Text, and SimpleCrypto is checked for a round
 * trip.
 */
package bliss.blissfinance;

import static bliss.blissfinance.Forms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import licenceserver.LicenceServer;
import registration.Getstatus;
import registration.Info_Text;
import registration.SimpleCrypto;

/** Registration and the licence screens, against the licence server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
	/**
	 * Created anew in startServer and stopped in stopServer, so each test gets its own server.
	 */
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, so runs never clash on a fixed one; the next
		// line reads the chosen port back.
		server = LicenceServer.start(0);
		// Set before the test body runs, so any screen the test starts can find the local server
		// through this property.
		System.setProperty("wsmain.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		// Cleared so the address does not outlive this test's server.
		System.clearProperty("wsmain.server");
		// A delay of 0 stops the server without waiting for exchanges still in progress.
		server.stop(0);
	}

	/** Lets the screen's background request finish and its reply reach the screen. */
	private static void awaitAlert(String message) throws InterruptedException {
		// Polls at most 100 times at 50 ms each, about five seconds, and stops as soon as the
		// expected alert shows; the loop never fails by itself, and the assertion after it reports
		// the last message seen.
		for (int i = 0; i < 100 && !message.equals(alertMessage()); i++) {
			Thread.sleep(50);
			idle();
		}
		assertEquals(message, alertMessage());
	}

	/**
	 * Fills all four fields, with a ten-digit mobile number rather than the five digits the field
	 * check rejects; only the email varies between callers.
	 */
	private static Registration filledForm(String email) {
		Registration form = start(Registration.class);
		type(form, R.id.name_etxt, "Ravi Kumar");
		type(form, R.id.city_etxt, "Pune");
		type(form, R.id.mobile_etxt, "9876543210");
		type(form, R.id.mail_etxt, email);
		return form;
	}

	@Test
	public void onlineRegistrationIsRefusedByTheServer() throws Exception {
		Registration form = filledForm("ravi.kumar@mail.example");
		press(form, R.id.btn_registernow);
		// The local server never answers with "success", so the screen must show the server's
		// REFUSAL text.
		awaitAlert(LicenceServer.REFUSAL);
		// A refused registration must leave the status at Demo and save no info text.
		assertEquals("Demo", new Getstatus(RuntimeEnvironment.getApplication()).getAppStatus());
		assertNull(new Info_Text().getInfoText());
	}

	@Test
	public void registrationFormChecksItsFields() {
		Registration form = start(Registration.class);
		// Each field is checked as it is typed, so the alert appears without pressing the button.
		type(form, R.id.name_etxt, "");
		assertEquals("Please Enter Your Name.", alertMessage());
		type(form, R.id.name_etxt, "Ravi");
		type(form, R.id.city_etxt, "Pune");
		type(form, R.id.mobile_etxt, "98765");
		assertEquals("Please Enter Your Valid Mobile Number.", alertMessage());
		type(form, R.id.mail_etxt, "ravi.mail.example");
		assertEquals("Please Enter Valid Email.", alertMessage());
		type(form, R.id.mail_etxt, "r@m.example");
		// The mobile is still five digits, so pressing register gives the general message rather
		// than a success.
		press(form, R.id.btn_registernow);
		assertEquals("Please Enter Correct Details.", alertMessage());
	}

	@Test
	public void registerYourAppTileFollowsStatus() {
		MainMenuActivity demo = start(MainMenuActivity.class);
		tap(demo, 14);
		assertEquals(License.class.getName(),
				started(demo).getComponent().getClassName());

		// A new menu is started after the status change so that it reads the new status.
		new Getstatus(RuntimeEnvironment.getApplication()).setAppStatus("Register");
		MainMenuActivity registered = start(MainMenuActivity.class);
		tap(registered, 14);
		assertEquals("You Are Already Registered User!", alertMessage());
		// An already registered user gets only the alert and no new screen.
		assertNull(started(registered));
	}

	@Test
	public void licenceScreenOffersFourTilesAndRetryOnLongPress() {
		License license = start(License.class);
		GridView grid = license.findViewById(R.id.gridView1);
		// The fifth tile is empty; Mobile Format at index 3 goes to the server and is covered in
		// mobileFormatFindsNoRecord, so the loop below taps only the first three.
		String[] tiles = { "Register (Online)", "Register (SMS)", "Buy License Key", "Mobile Format", "" };
		for (int i = 0; i < tiles.length; i++) {
			assertEquals(tiles[i], grid.getAdapter().getItem(i));
		}
		Class<?>[] screens = { Registration.class, License_sms.class, License_purchase.class };
		for (int i = 0; i < screens.length; i++) {
			tap(license, i);
			assertEquals(screens[i].getName(),
					started(license).getComponent().getClassName());
		}
		license.findViewById(R.id.relative).performLongClick();
		idle();
		assertEquals("Click Retry To Register Your Application Online.", alertMessage());
		// The negative button must lead to the online Registration screen.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Registration.class.getName(),
				started(license).getComponent().getClassName());
	}

	@Test
	public void mobileFormatFindsNoRecord() throws Exception {
		// A fixed ANDROID_ID gives the format request a device id; the server answers any format
		// query with NO_RECORD.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
		License license = start(License.class);
		tap(license, 3);
		awaitAlert("No Record Found!");
	}

	@Test
	public void smsRegistrationOpensMessagingWithTheRegistration() {
		License_sms form = start(License_sms.class);
		// With every field empty, the name is the first one reported.
		press(form, R.id.btn_sms);
		assertEquals("Please Enter Your Name.", alertMessage());
		type(form, R.id.name_etxt, "Ravi Kumar");
		type(form, R.id.mobile_etxt, "98765");
		press(form, R.id.btn_sms);
		assertEquals("Please Enter Your Valid Mobile Number.", alertMessage());
		type(form, R.id.mobile_etxt, "9876543210");
		type(form, R.id.mail_etxt, "ravi@mail.example");
		press(form, R.id.btn_sms);
		Intent sms = started(form);
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals(form.getString(R.string.regmobile), sms.getStringExtra("address"));
		// Fields are joined with !, the space in the name becomes an underscore and the body ends
		// with FICAL.
		assertEquals("register!Ravi_Kumar!9876543210!ravi@mail.example!FICAL", sms.getStringExtra("sms_body"));
	}

	@Test
	public void purchaseOpensTheVendorPageAndLeavesStatus() {
		License_purchase screen = start(License_purchase.class);
		press(screen, R.id.btn_register);
		Intent page = started(screen);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://www.vendor.example/buy", page.getDataString());
		// Opening the purchase page alone must not change the status.
		assertEquals("Demo", new Getstatus(RuntimeEnvironment.getApplication()).getAppStatus());
	}

	@Test
	public void licenceInfoShowsSavedDetailsOrDemo() throws Exception {
		License_info empty = start(License_info.class);
		assertEquals("App Status: Demo", text(empty, R.id.license_textV));

		Info_Text info = new Info_Text();
		// Details are saved tab-separated as name, city, mobile and email; the screen shows name,
		// mobile and email from them.
		info.generateInfoText("Ravi_Kumar\tPune\t9876543210\travi@mail.example");
		// The licence details are stored Base64 encoded, and the screen appends their License Key
		// line to the status text.
		info.generateRegInfoText(android.util.Base64.encodeToString(
				"Name: \nRavi\nLicense Key: \nKEY123\nValidity: \n".getBytes("UTF-8"), android.util.Base64.DEFAULT));
		License_info saved = start(License_info.class);
		assertEquals("Ravi_Kumar", text(saved, R.id.name_textV));
		assertEquals("9876543210", text(saved, R.id.mobile_textV));
		assertEquals("ravi@mail.example", text(saved, R.id.email_textV));
		assertEquals("App Status: Demo\nLicense Key: KEY123", text(saved, R.id.license_textV));
	}

	@Test
	public void simpleCryptoRoundTrip() throws Exception {
		SimpleCrypto crypto = new SimpleCrypto();
		String secret = crypto.Encrypt("12345~2025-03-31~x~KEY");
		// The ciphertext must not expose the key, and decrypting must return the exact input.
		assertTrue(!secret.contains("KEY"));
		assertEquals("12345~2025-03-31~x~KEY", crypto.Decrypt(secret));
	}
}
