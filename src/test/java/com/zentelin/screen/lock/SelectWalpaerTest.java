/*
 * Checks that tapping a theme image in SelectWalpaer stores its number under "selecttheme" in
 * "SettingPreference", shows a "Theme Selected" toast and closes the screen.
 */
package com.zentelin.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renmetor.ios8.screen.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectWalpaerTest {
	@Test
	public void tappingAThemeStoresItsNumberAndFinishes() {
		SelectWalpaer activity = Robolectric.buildActivity(SelectWalpaer.class).setup().get();
		activity.findViewById(R.id.player5).performClick();
		// The default is 0, so this passes only if tapping player5 wrote exactly 5.
		assertEquals(5, activity.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).getInt("selecttheme", 0));
		assertEquals("Theme Selected", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
