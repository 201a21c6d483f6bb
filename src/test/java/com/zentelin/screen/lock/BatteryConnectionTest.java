/*
 * Checks that power connect and disconnect broadcasts are stored as the default-preferences
 * boolean "Batterystatus": true after connecting and false after disconnecting.
 */
package com.zentelin.screen.lock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryConnectionTest {
	@Test
	public void recordsTheChargerState() {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
		app.sendBroadcast(new Intent("android.intent.action.ACTION_POWER_CONNECTED"));
		// Broadcasts are queued on the paused main looper, so it is drained before the preference
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(preferences.getBoolean("Batterystatus", false));
		app.sendBroadcast(new Intent("android.intent.action.ACTION_POWER_DISCONNECTED"));
		shadowOf(Looper.getMainLooper()).idle();
		// The default is true here, so this passes only if the disconnect really wrote false.
		assertFalse(preferences.getBoolean("Batterystatus", true));
	}
}
