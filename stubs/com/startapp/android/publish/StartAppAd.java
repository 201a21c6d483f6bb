// Stand-in for the StartApp ad SDK (not served here): there is no ad network, so no ad loads or shows.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void showSlider(Activity activity) {
	}

	/**
	 * Shows nothing, unlike the SDK.
	 */
	public void showAd() {
	}

	public void loadAd() {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
