/*
 * Background service that, when created, turns off the system keyguard through KeyguardManager and
 * registers a LockScreenReceiver for screen-off broadcasts. onDestroy unregisters that receiver,
 * and binding is not offered because onBind returns null.
 */
package com.zentelin.screen.lock;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class LockScreenServices extends Service {

	LockScreenReceiver receiver;

	public LockScreenServices() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE); 
        KeyguardManager.KeyguardLock keyguardLock =  km.newKeyguardLock("IN");
        keyguardLock.disableKeyguard();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.setPriority(999);
		receiver = new LockScreenReceiver();
		registerReceiver(receiver, intentFilter);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
