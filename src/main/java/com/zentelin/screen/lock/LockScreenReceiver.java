/*
 * On each screen-off broadcast, opens LockActivity unless the default-preferences flag
 * "LockScreen" is false; a missing flag counts as on.
 */
package com.zentelin.screen.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LockScreenReceiver extends BroadcastReceiver {
	SharedPreferences preferences;
	@Override
	public void onReceive(Context context, Intent intent) {
		preferences=PreferenceManager.getDefaultSharedPreferences(context);
		if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF) && preferences.getBoolean("LockScreen", true))
		{
			Intent lock=new Intent(context, LockActivity.class);
			// A receiver's context is not an activity, so starting one from it needs NEW_TASK.
			lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(lock);
		}
	}
}
