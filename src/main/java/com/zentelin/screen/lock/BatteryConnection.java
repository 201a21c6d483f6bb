package com.zentelin.screen.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BatteryConnection extends BroadcastReceiver {
	String Level;
	SharedPreferences preferences;
	@Override
	public void onReceive(Context context, Intent intent) {
		preferences=PreferenceManager.getDefaultSharedPreferences(context);
		Level=intent.getAction();
		if(Level.equals("android.intent.action.ACTION_POWER_CONNECTED"))
		{
			preferences.edit().putBoolean("Batterystatus", true).commit();
		}
		if(Level.equals("android.intent.action.ACTION_POWER_DISCONNECTED"))
		{
			preferences.edit().putBoolean("Batterystatus", false).commit();

		}

	}
}
