/*
 * Checks that screen-off opens LockActivity only while LockScreenServices exists, and only when
 * the "LockScreen" setting is not false. screenOff() sends the broadcast, drains the main looper
 * and returns the next started activity, or null if none was started.
 */
package com.zentelin.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServicesTest {
	Application app = RuntimeEnvironment.getApplication();

	private Intent screenOff() {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void screenOffLocksWhileTheServiceRuns() {
		ServiceController<LockScreenServices> service = Robolectric.buildService(LockScreenServices.class).create();
		Intent started = screenOff();
		assertEquals(LockActivity.class.getName(), started.getComponent().getClassName());
		// The flags are masked so that any extra flags are ignored; only NEW_TASK must be set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		service.destroy();
		// Once the service is destroyed, screen-off opens nothing, so the receiver must go away
		// with the service.
		assertNull(screenOff());
	}

	@Test
	public void screenOffDoesNothingWithLockScreenOff() {
		// Writing false before the service is created means its receiver sees the flag off from
		// the first broadcast.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("LockScreen", false).commit();
		Robolectric.buildService(LockScreenServices.class).create();
		assertNull(screenOff());
	}
}
