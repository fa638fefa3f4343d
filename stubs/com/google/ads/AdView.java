/*
 * Stand-in for the ad SDK's banner view (the real SDK is not served by any registry here): an
 * empty View, placed by the layouts, that loads nothing and reaches no network.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
