/*
 * Lets the user pick one of nine lock-screen themes. All nine buttons share one click handler,
 * which saves the theme number 1 to 9 under "selecttheme" in the "SettingPreference" file that the
 * lock screen reads when it is created, then shows a confirmation toast and closes this screen.
 * Ads frame this flow: a slider and a banner on create, and a full-screen ad when leaving with
 * Back.
 */
package com.zentelin.screen.lock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.renmetor.ios8.screen.lock.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class SelectWalpaer extends Activity implements View.OnClickListener {
	/**
	 * The editor is created once in onCreate and reused for every theme commit.
	 */
	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	/**
	 * Created with this activity at construction; onBackPressed shows it and then loads the next
	 * one.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private PublisherInterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_select_walpaer);
		StartAppAd.showSlider(SelectWalpaer.this);
		// Must run after setContentView, since the banner view is looked up in this layout.
		InitAdmobBanner();
		
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
		editor = prefs.edit();
		Button player1 = (Button) findViewById(R.id.player1);
		Button player2 = (Button) findViewById(R.id.player2);
		Button player3 = (Button) findViewById(R.id.player3);
		Button player4 = (Button) findViewById(R.id.player4);
		Button player5 = (Button) findViewById(R.id.player5);
		Button player6 = (Button) findViewById(R.id.player6);
		Button player7 = (Button) findViewById(R.id.player7);
		Button player8 = (Button) findViewById(R.id.player8);
		Button player9 = (Button) findViewById(R.id.player9);
		Toast.makeText(this, "Tap to select Theme", Toast.LENGTH_SHORT).show();
		player1.setOnClickListener(this);
		player2.setOnClickListener(this);
		player3.setOnClickListener(this);
		player4.setOnClickListener(this);
		player5.setOnClickListener(this);
		player6.setOnClickListener(this);
		player7.setOnClickListener(this);
		player8.setOnClickListener(this);
		player9.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Button ids map to theme numbers in order, player1 to 1 through player9 to 9; commit
		// writes synchronously, so the number is stored before finish() closes the picker.
		switch(v.getId())
		{
		case R.id.player1:
			editor.putInt("selecttheme",1);
			editor.commit();
			Toast.makeText(getApplicationContext(),"Theme Selected",Toast.LENGTH_LONG).show();

			finish();
			break;
		case R.id.player2:
			editor.putInt("selecttheme",2);
			editor.commit();
			Toast.makeText(getApplicationContext(),"Theme Selected",Toast.LENGTH_LONG).show();

			finish();
			break;
		case R.id.player3:
			editor.putInt("selecttheme",3);
			editor.commit();
			Toast.makeText(getApplicationContext(),"Theme Selected",Toast.LENGTH_LONG).show();

			finish();

			break;
		case R.id.player4:
			editor.putInt("selecttheme",4);
			editor.commit();
			Toast.makeText(getApplicationContext(),"Theme Selected",Toast.LENGTH_LONG).show();

			finish();

			break;
		case R.id.player5:
			editor.putInt("selecttheme",5);
			editor.commit();
			Toast.makeText(getApplicationContext(),"Theme Selected",Toast.LENGTH_LONG).show();

			finish();

			break;
		case R.id.player6:
			editor.putInt("selecttheme",6);
			editor.commit();
			Toast.makeText(getApplicationContext(),"Theme Selected",Toast.LENGTH_LONG).show();

			finish();

			break;
		case R.id.player7:
			editor.putInt("selecttheme",7);
			editor.commit();
			Toast.makeText(getApplicationContext(),"Theme Selected",Toast.LENGTH_LONG).show();

			finish();

			break;
		case R.id.player8:
			editor.putInt("selecttheme",8);
			editor.commit();
			Toast.makeText(getApplicationContext(),"Theme Selected",Toast.LENGTH_LONG).show();

			finish();

			break;
		case R.id.player9:
			editor.putInt("selecttheme",9);
			editor.commit();
			Toast.makeText(getApplicationContext(),"Theme Selected",Toast.LENGTH_LONG).show();

			finish();

			break;
		}
	}
	protected void onResume() {
		super.onResume();
	}


	
	/**
	 * super.onBackPressed finishes the activity first; then the ad is shown, and another is loaded
	 * for a later call.
	 */
	public void onBackPressed() 
	{
		super.onBackPressed();
		startAppAd.showAd();
		startAppAd.loadAd();
	}

	public void InitAdmobBanner() {
		// The lookup works only once the content view holding adView is set.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Builds and loads an interstitial ad, and the listener shows it as soon as it reports loaded.
	 */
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
