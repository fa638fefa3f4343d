/*
 * Tests the launcher screen with Robolectric: its tile grid and tile colours, and the terms dialog
 * shown while the status is Demo. They also cover the registration gate on some tiles, the exit
 * question, and the links opened by the shop tile, the banner and About. A last test checks the
 * result screen's SMS, mail and dial intents. Each test starts the launcher afresh with launch(),
 * and the status saved through Getstatus decides whether a gated tile opens.
 */
package bliss.blissfinance;

import static bliss.blissfinance.Forms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void launcherShowsTilesAndTermsWhileDemo() throws Exception {
		Activity home = launch();
		GridView grid = home.findViewById(R.id.gridView1);
		String[] tiles = { "Human Life Value", "Wealth Potential", "Income Tax Calc", "Late Fee Revival",
				"Medical Requirment", "Back Dating Interest", "Goal Achievement", "Saving Required",
				"Retirement Need", "Yeild Calculation", "Inflation Calc", "Recuring Deposit", "Fixed Deposit",
				"Bliss Shop", "Register Your App", "License Info", "About Us", "Exit", "" };
		// The grid has 19 entries and the last is empty; Bliss Shop is 13, About Us 16 and Exit
		// 17, the indexes the later taps use.
		assertEquals(tiles.length, grid.getAdapter().getCount());
		for (int i = 0; i < tiles.length; i++) {
			assertEquals(tiles[i], grid.getAdapter().getItem(i));
		}
		TextView humanLife = grid.getAdapter().getView(0, null, grid).findViewById(R.id.textView1);
		TextView incomeTax = grid.getAdapter().getView(2, null, grid).findViewById(R.id.textView1);
		assertEquals(Color.BLACK, humanLife.getCurrentTextColor());
		// In Demo the Income Tax tile is red and Human Life Value black; the next test shows that
		// the red tile is refused until the app is registered.
		assertEquals(Color.RED, incomeTax.getCurrentTextColor());
		assertTrue(alertMessage().startsWith("THE SOFTWARE IS PROVIDED 'AS IS'."));
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(home.isFinishing());

		// A second launch, still in Demo, shows the terms again, and refusing them finishes the
		// screen.
		Activity rejected = launch();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(rejected.isFinishing());
	}

	@Test
	public void gatedTilesNeedRegistration() throws Exception {
		Activity demo = launch();
		tap(demo, 2);
		assertEquals("Please Register Your App!", alertMessage());
		assertEquals(null, started(demo));

		// Saving the status Register through Getstatus's preferences lifts the gate, so a new
		// launch opens Income_tax from the same tile.
		new registration.Getstatus(RuntimeEnvironment.getApplication()).setAppStatus("Register");
		Activity registered = launch();
		tap(registered, 2);
		assertEquals(Income_tax.class.getName(), started(registered).getComponent().getClassName());
	}

	@Test
	public void exitTileAndBackAskBeforeClosing() throws Exception {
		Activity home = launch();
		tap(home, 17);
		assertEquals("Are you sure you want to exit?", alertMessage());
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());
		// Back asks the same exit question; only the positive answer finishes the screen.
		home.onBackPressed();
		assertEquals("Are you sure you want to exit?", alertMessage());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}

	@Test
	public void shopTileAndBannerOpenTheirLinks() throws Exception {
		Activity home = launch();
		tap(home, 13);
		assertEquals("https://play.google.com/store/search?q=bliss%20tab%20lic", started(home).getDataString());
		home.findViewById(R.id.banner_images).performClick();
		assertEquals("http://www.finance-tools.example", started(home).getDataString());
	}

	@Test
	public void aboutUsShowsCompanyAndStoreLinks() throws Exception {
		Activity home = launch();
		tap(home, 16);
		About_us about = Robolectric.buildActivity(About_us.class, started(home)).setup().get();
		assertTrue(text(about, R.id.about_txtView).contains("software solution provider"));
		// The version line ends with a newline, so the expected text includes it.
		assertEquals("BLISS Finance ver 14.04.05\n", text(about, R.id.Version_txtView));
		press(about, R.id.Updates_txtView);
		assertEquals("https://play.google.com/store/apps/details?id=com.bliss.bliss_tab&hl=en",
				started(about).getDataString());
		press(about, R.id.Updates2_txtView);
		assertEquals("https://play.google.com/store/apps/details?id=com.bim.bliss_idea_mix&hl=en",
				started(about).getDataString());
	}

	@Test
	public void resultIsSentBySmsMailOrCall() {
		Bundle extras = new Bundle();
		extras.putString("formname", "Income Tax");
		extras.putString("name", "Ravi");
		// Female gives the Ms./Mrs. greeting checked below.
		extras.putString("sex", "Female");
		extras.putString("assmntYr", "2014-15");
		extras.putString("totalincome", "600000");
		extras.putInt("income_tax", 50000);
		Rna_result result = Robolectric.buildActivity(Rna_result.class,
				new Intent(RuntimeEnvironment.getApplication(), Rna_result.class).putExtras(extras)).setup().get();
		assertEquals("Dear,\nMs./Mrs. Ravi", text(result, R.id.person_txtV));
		// The SMS body and the mail text must both equal this report: a greeting line, the detail
		// text and a final newline.
		String report = "Dear Sir/Madam, \n" + text(result, R.id.detail1_txtV) + "\n";
		assertTrue(report.contains("Income Tax of Rs. 50000"));

		press(result, R.id.sms_button);
		Intent sms = started(result);
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals(report, sms.getStringExtra("sms_body"));

		press(result, R.id.email_button);
		Intent chooser = started(result);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The mail intent arrives wrapped in a chooser and is read back from the chooser's
		// EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(report, mail.getStringExtra(Intent.EXTRA_TEXT));

		press(result, R.id.call_button);
		Intent call = started(result);
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		// No number is passed, so the dial intent carries the bare tel: URI.
		assertEquals("tel:", call.getDataString());
	}
}
