// Stand-in for the StartApp ad SDK (not served here): there is no ad network to set up.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	/**
	 * Sets up nothing, unlike the SDK.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
