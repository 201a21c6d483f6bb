/*
 * Checks four things about the settings screen. The launcher entry must resolve to
 * SettingActivity. Its preference screen must hold exactly three entries, in the order LockScreen,
 * sound, background. Clicking the background entry must open SelectWalpaer. Tearing the screen
 * down must start LockScreenServices.
 */
package com.zentelin.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	@Test
	public void launcherOpensSettingsThatChooseThemesAndStartTheService() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		assertEquals(SettingActivity.class.getName(), launcher.activityInfo.name);

		// The activity is built from the class the launcher resolved, with the launch intent, so
		// the test exercises the real entry point.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup();
		SettingActivity settings = (SettingActivity) controller.get();
		PreferenceScreen screen = settings.getPreferenceScreen();
		assertEquals(3, screen.getPreferenceCount());
		assertEquals("LockScreen", screen.getPreference(0).getKey());
		assertEquals("sound", screen.getPreference(1).getKey());
		assertEquals("background", screen.getPreference(2).getKey());

		// List position 2 is the background entry, matching the key checks above.
		settings.getListView().performItemClick(null, 2, 2);
		assertEquals(SelectWalpaer.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

		// The full pause, stop and destroy sequence is run; after it, the service must have been
		// started.
		controller.pause().stop().destroy();
		assertEquals(LockScreenServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
