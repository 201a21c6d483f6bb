/*
 * Preference screen for the lock settings. It inflates the preferences from an XML resource,
 * places them in a layout that also holds a banner, and opens the theme picker when the
 * "background" preference is clicked. It reads the sound, LockScreen and imageUri values from the
 * default preferences into fields. When it is destroyed it starts the lock service again, so
 * closing the settings brings the lock service back.
 */
package com.zentelin.screen.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.renmetor.ios8.screen.lock.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class SettingActivity extends PreferenceActivity {
	boolean sound, lockScreen;
	SharedPreferences preferences;
	String imageUri;
	Intent intent;
	private StartAppAd startAppAd = new StartAppAd(this);
	private PublisherInterstitialAd interstitialAd;
	private static int RESULT_LOAD_IMAGE = 1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The preferences must be added before findPreference("background") below can find that
		// entry.
		addPreferencesFromResource(R.xml.share_preferance);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);

		// A custom layout for a PreferenceActivity must contain the list that the preferences are
		// shown in.
		setContentView(R.layout.ads_in_prefs);
		
		StartAppAd.showSlider(SettingActivity.this);

		// The interstitial starts loading now and the listener shows it as soon as it has loaded.
		InitAdmobInterstitial();

		InitAdmobBanner();
	

		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		sound = preferences.getBoolean("sound", true);
		lockScreen = preferences.getBoolean("LockScreen", true);
imageUri=preferences.getString("imageUri", null);

			// The "background" key must exist in the XML; otherwise findPreference returns null
			// and the next line throws.
			Preference background = findPreference("background");
			background.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					Intent intent = new Intent(SettingActivity.this, SelectWalpaer.class);
					startActivity(intent);

					// Returning false leaves the preference's default click handling to run as
					// well.
					return false;
				}

			});

		}


		@Override
	protected void onDestroy() {
		intent = new Intent(this, LockScreenServices.class);
		startService(intent);
		finish();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The ad object is paused and resumed together with the activity.
		startAppAd.onPause();
	}
	@Override
	protected void onResume() {
	  startAppAd.onResume();
		super.onResume();
	}
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		startAppAd.showAd();
		startAppAd.loadAd();
	}

	/**
	 * Must be called after setContentView, because adView lives in the ads_in_prefs layout.
	 */
	public void InitAdmobBanner() {
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	
	public void InitAdmobInterstitial() {
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

		PublisherAdRequest request = new PublisherAdRequest.Builder().build();
		interstitialAd.loadAd(request);
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();

				}
			}
		});
	}
}
