/*
 * Records whether external power is attached: on each power-connected or power-disconnected
 * broadcast it writes true or false under "Batterystatus" in the default shared preferences for
 * other code to read later, and any other action leaves the stored value unchanged.
 */
package com.zentelin.screen.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BatteryConnection extends BroadcastReceiver {
	String action;
	SharedPreferences preferences;
	@Override
	public void onReceive(Context context, Intent intent) {
		preferences=PreferenceManager.getDefaultSharedPreferences(context);
		action=intent.getAction();
		if(action.equals(Intent.ACTION_POWER_CONNECTED))
		{
			preferences.edit().putBoolean("Batterystatus", true).commit();
		}
		if(action.equals(Intent.ACTION_POWER_DISCONNECTED))
		{
			preferences.edit().putBoolean("Batterystatus", false).commit();

		}

	}
}
