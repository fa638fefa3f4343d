/*
 * Declares a single callback that takes a Context and an Intent.
 */
package bliss.blissfinance;

import android.content.Context;
import android.content.Intent;

public interface Receiver {
	public void onReceive(Context context, Intent intent);
}
