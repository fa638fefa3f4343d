/*
 * Stand-in for the ad SDK's banner view (the real SDK is not served by any registry here): an
 * empty View that loads nothing and reaches no network.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
