package bliss.blissfinance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives a screen as its user does: typing, leaving fields, choosing, dragging and pressing. */
final class Forms {
	private Forms() {
	}

	static <T extends Activity> T start(Class<T> screen) {
		T activity = Robolectric.buildActivity(screen).setup().get();
		idle();
		return activity;
	}

	/** Starts the app the way its launcher does: the manifest's launcher activity. */
	static Activity launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("bliss.blissfinance");
		Activity home = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		idle();
		return home;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types into a field and leaves it, so that its focus-change check runs. */
	static void type(Activity activity, int id, String text) {
		EditText field = activity.findViewById(id);
		field.requestFocus();
		field.setText(text);
		field.clearFocus();
		idle();
	}

	static void choose(Activity activity, int spinnerId, int position) {
		((Spinner) activity.findViewById(spinnerId)).setSelection(position);
		idle();
	}

	/** Drags a seekbar to the given position and lets go. */
	static void drag(Activity activity, int seekBarId, int progress) {
		SeekBar bar = activity.findViewById(seekBarId);
		((SeekBar.OnSeekBarChangeListener) activity).onStartTrackingTouch(bar);
		bar.setProgress(progress);
		((SeekBar.OnSeekBarChangeListener) activity).onStopTrackingTouch(bar);
		idle();
	}

	static void press(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Taps a tile of the screen's grid (the home or licence screen). */
	static void tap(Activity screen, int tile) {
		((GridView) screen.findViewById(R.id.gridView1)).performItemClick(null, tile, 0);
		idle();
	}

	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Presses a button (AlertDialog.BUTTON_POSITIVE or _NEGATIVE) of the dialog on top. */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	static String alertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	/** Opens the Rna_result screen that the form started. */
	static Rna_result result(Activity form) {
		Intent started = started(form);
		assertEquals(Rna_result.class.getName(), started.getComponent().getClassName());
		Rna_result result = Robolectric.buildActivity(Rna_result.class, started).setup().get();
		idle();
		return result;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
