/*
 * Shows a full-screen lock screen with a themed background, a live clock and date, an animated
 * "slide to unlock" hint and a draggable unlock button; releasing the button past 85% of the
 * layout width plays an optional unlock sound and finishes the activity. onCreate reads the chosen
 * theme from the "SettingPreference" file, which the theme picker writes, and the sound flag from
 * the default preferences, then starts two self-reposting Handler loops, one for the clock and one
 * for the hint frames. A phone-state listener stops the lock service while a call rings and starts
 * it again when the call state returns to idle, and onResume starts it as well. onDestroy clears
 * the handler loops and the listener and releases the player.
 */
package com.zentelin.screen.lock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmetor.ios8.screen.lock.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Calendar;
import java.util.Locale;

public class LockActivity extends Activity implements View.OnTouchListener, View.OnClickListener {
	TextView tvDate, tvTime, slideToUnlock, tvformate;
	Typeface face;
	Button unLockButton;
	RelativeLayout layout;
	RelativeLayout.LayoutParams params;
	int sliderImagePosition;
	MediaPlayer mediaPlayer;
	boolean sound;
	ImageView camra, backGround,batteryLevel,signal;
	LinearLayout notificationLayout;
	
	/**
	 * Shared by onResume and the phone listener: the listener's stopService call uses whichever
	 * service Intent was last stored here.
	 */
	Intent intent;
	SharedPreferences prefs,preferences;
	/**
	 * Request code for the camera launch; onActivityResult does not inspect it.
	 */
	static final int picture=0;
	private PublisherInterstitialAd interstitialAd;
	PhoneListner listner;
	/**
	 * Current hint frame, cycled through 1 to 8 by sliderAnimation; it starts at 0, so the first
	 * tick shows frame 1.
	 */
	int count =0;
	/**
	 * Main-thread handler that runs the clock loop, the hint loop and the slide-back delay;
	 * onDestroy drops all of their pending callbacks with one call.
	 */
	Handler handler=new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_main);

	StartAppAd.showSlider(this);
		
		prefs=getSharedPreferences("SettingPreference", MODE_PRIVATE);
		layout = (RelativeLayout) findViewById(R.id.Relative);
		notificationLayout = (LinearLayout) findViewById(R.id.layoutNotification);
		tvTime = (TextView) findViewById(R.id.tvTime);
		tvDate = (TextView) findViewById(R.id.tvDate);
		slideToUnlock = (TextView) findViewById(R.id.tvSlideToUnlock);
		unLockButton = (Button) findViewById(R.id.butt);
		camra = (ImageView) findViewById(R.id.camraImage);
		backGround = (ImageView) findViewById(R.id.imgBackground);
		tvformate = (TextView) findViewById(R.id.textView1);
		face = Typeface.createFromAsset(getAssets(), "HelveticaNeue-Thin.otf");
		unLockButton.setOnTouchListener(this);
		camra.setOnClickListener(this);
		preferences=PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	    // The sound is on by default when the preference has never been saved.
	    sound=preferences.getBoolean("sound", true);
		// Theme values 1 to 9 map to the backgrounds player1 to player9, and 1 is used when no
		// theme has been saved; any other value leaves the layout's own background in place. A
		// saved 4, for example, fails the first three checks and loads player4.
		if(prefs.getInt("selecttheme", 1)==1)
		{
			backGround.setImageResource(R.drawable.player1);
		}
		else if(prefs.getInt("selecttheme", 1)==2)
		{
			backGround.setImageResource(R.drawable.player2);
		}
		else if(prefs.getInt("selecttheme", 1)==3)
		{
			backGround.setImageResource(R.drawable.player3);
		}
		else if(prefs.getInt("selecttheme", 1)==4)
		{
			backGround.setImageResource(R.drawable.player4);
		}
		else if(prefs.getInt("selecttheme", 1)==5)
		{
			backGround.setImageResource(R.drawable.player5);
		}
		else if(prefs.getInt("selecttheme", 1)==6)
		{
			backGround.setImageResource(R.drawable.player6);
		}
		else if(prefs.getInt("selecttheme", 1)==7)
		{
			backGround.setImageResource(R.drawable.player7);
		}
		else if(prefs.getInt("selecttheme", 1)==8)
		{
			backGround.setImageResource(R.drawable.player8);
		}
		else if(prefs.getInt("selecttheme", 1)==9)
		{
			backGround.setImageResource(R.drawable.player9);
		}

		// Fills in the clock straight away, because the repeating update first fires about a
		// second later.
		dateAndTime();
		changeDateTime();
		sliderAnimation();
		// One player is created here and reused for the unlock sound; onDestroy releases it.
		mediaPlayer = MediaPlayer.create(this, R.raw.iphone);
		listner=new PhoneListner();
		TelephonyManager telephonyManager=(TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// Only call-state changes are delivered; onDestroy unregisters the listener with
		// LISTEN_NONE.
		telephonyManager.listen(listner, PhoneStateListener.LISTEN_CALL_STATE);

	}
	/**
	 * Each call posts one tick 100 ms ahead, and that tick calls this method again to post the
	 * next, so the eight frames cycle about every 800 ms until onDestroy removes the pending
	 * callback.
	 */
	private void sliderAnimation()
	{			
		handler.postDelayed(new Runnable() {
			public void run() {
				count++;
				// Only this assignment is guarded, so the frame checks below run on every tick;
				// after frame 8 the counter goes 9 and then back to 1, giving the order h, a, b,
				// c, d, e, f, g and repeating.
				if(count>8)
					count=1;
					if(count==1)
					{
						slideToUnlock.setBackgroundResource(R.drawable.h);
					}
					if(count==2)
					{
						slideToUnlock.setBackgroundResource(R.drawable.a);
					}
					if(count==3)
					{
						slideToUnlock.setBackgroundResource(R.drawable.b);
					}
					if(count==4)
					{
						slideToUnlock.setBackgroundResource(R.drawable.c);
					}
					if(count==5)
					{
						slideToUnlock.setBackgroundResource(R.drawable.d);
					}
					if(count==6)
					{
						slideToUnlock.setBackgroundResource(R.drawable.e);
					}
					if(count==7)
					{
						slideToUnlock.setBackgroundResource(R.drawable.f);
					}
					if(count==8)
					{
						slideToUnlock.setBackgroundResource(R.drawable.g);
					}
					sliderAnimation();		
			}
		}, 100);
	} 
	

	/**
	 * Drives the unlock slider from touches on the button: down hides the hint, move shifts the
	 * drawn button to the touch x, and up either unlocks or slides the button back. Returning
	 * false leaves the button's own touch handling to run as well.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			slideToUnlock.setVisibility(View.GONE);
			
			break;

		case MotionEvent.ACTION_MOVE:

			sliderImagePosition = layout.getWidth() - unLockButton.getWidth();
			// The button follows the finger only while x, measured in the button's coordinates,
			// lies strictly between 0 and the layout width minus the button width, which keeps it
			// from being drawn past the right edge.
			if ((int) event.getX() < (layout.getWidth() - unLockButton.getWidth()) && (int) event.getX() > 0
					&& event.getX() <= layout.getWidth() && event.getX() >= 0) {
				
				// A zero-length translation with fill-after keeps the button drawn at the new
				// offset after each move; only its drawing moves, while its layout position stays
				// put.
				TranslateAnimation animation = new TranslateAnimation(event.getX(), event.getX(), 0, 0);
				animation.setDuration(0);
				animation.setFillAfter(true);
				unLockButton.startAnimation(animation);
	
			
			}

			break;

		case MotionEvent.ACTION_UP:

			float touchX = event.getX(); 
			// The unlock threshold is 85% of the layout width. With a 1000 px layout, a release at
			// x 850 or more unlocks, and a release at 849 slides the button back.
			if(touchX >= (layout.getWidth()*0.85))
			{
				if(sound)
					mediaPlayer.start();
				sliderImagePosition = 0;
				finish();
			}
			else
			{
				// The button slides back from the release point to 0 over 300 ms, and the hint is
				// shown again after the same 300 ms, so it reappears once the button is home.
				TranslateAnimation slideBack = new TranslateAnimation(touchX, 0, 0, 0);    
            	slideBack.setDuration(300);
            	unLockButton.startAnimation(slideBack);
            	slideBack.setFillAfter(true); 
            	handler.postDelayed(new Runnable() {
            		
            		@Override
            		public void run() {
            			slideToUnlock.setVisibility(View.VISIBLE);
            		}
            	}, 300);

			}  
		
			
			break;

		default:
			break;
		}
		return false;
	}

	/**
	 * Repeats dateAndTime's formatting every 999 ms by reposting itself, so the displayed minute
	 * changes within about a second of the real one.
	 */
	private void changeDateTime() {
		handler.postDelayed(new Runnable() {
			public void run() {
				Calendar cal = Calendar.getInstance();
				int year = cal.get(Calendar.YEAR);
				String Month = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US);
				String Day = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);
				String amPm = cal.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.US);
				int Minutes = cal.get(Calendar.MINUTE);
				// Calendar.HOUR is the 12-hour value 0 to 11; getHourFormate shows 0 as 12.
				int Hour = cal.get(Calendar.HOUR);
				// The date is the day name, a comma with spaces around it, the short month and the
				// year, always in English because of Locale.US, whatever the device language.
				String Date = Day + " , " + Month + " " + year;
				String Time = getHourFormate(Hour) + ":" + getMinute_SecondFormate(Minutes);
				tvDate.setTypeface(face);
				tvTime.setTypeface(face);
				tvformate.setTypeface(face);
				tvformate.setText(amPm);
				tvDate.setText(Date);
				tvTime.setText(Time);
				changeDateTime();
			}
		}, 999);
	}

	private void dateAndTime() {

		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		String Month = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US);
		String Day = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);
		String amPm = cal.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.US);
		int Minutes = cal.get(Calendar.MINUTE);
		int Hour = cal.get(Calendar.HOUR);

		String Date = Day + " , " + Month + " " + year;
		String Time = getHourFormate(Hour) + ":" + getMinute_SecondFormate(Minutes);
		tvDate.setTypeface(face);
		tvTime.setTypeface(face);
		tvformate.setTypeface(face);
		tvformate.setText(amPm);
		tvDate.setText(Date);
		tvTime.setText(Time);
	}

	/**
	 * Turns a 12-hour clock value into text: 1 to 9 get a leading zero (7 becomes "07"), values of
	 * 10 and above stay as they are, 0 becomes "12", and a negative value gives an empty string.
	 */
	private String getHourFormate(int no) {
		String n = "";
		if (no < 10 && no >= 1) {
			n = String.format("0%s", no);
		}
		if (no >= 10) {
			n = String.valueOf(no);
		}
		if (no == 0) {
			n = "12";
		}
		return n;
	}

	/**
	 * Pads 0 to 9 with a leading zero (5 becomes "05") and returns larger values unchanged; a
	 * negative value gives an empty string.
	 */
	private String getMinute_SecondFormate(int no) {
		String n = "";
		if (no < 10 && no >= 0) {
			n = String.format("0%s", no);
		}
		if (no >= 10) {
			n = String.valueOf(no);
		}
		return n;
	}

	

	@Override
	public void onClick(View v) {
		// Only the camera image has this listener, so any click opens the image capture app.
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), picture);


	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}
	
	/**
	 * Calling startService on a service that is already running does not create a second instance;
	 * it only delivers another start command.
	 */
	protected void onResume() {
	intent = new Intent(this, LockScreenServices.class);
	startService(intent);
		super.onResume();
	}
	private class PhoneListner extends PhoneStateListener
	{
		public void onCallStateChanged(int state, String incomingNumber) {
			switch(state){
			// Each return to idle stores a fresh Intent in the shared field before starting the
			// service.
			case TelephonyManager.CALL_STATE_IDLE:
				
				intent = new Intent(getBaseContext(), LockScreenServices.class);
				startService(intent);
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				
				// Off-hook is not handled, so during an answered call the service stays stopped
				// from the ringing step, or running if it never rang.
				stopService(intent);
				break;
			
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if(keyCode == KeyEvent.KEYCODE_BACK)//override BACK key
	    {
	        return false; 
	                //Therefore return "false" for disables the function
	    }
	    return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		// Removing every pending callback ends both self-reposting loops and any slide-back delay;
		// otherwise they would keep posting and touch this activity's views after it is destroyed.
		handler.removeCallbacksAndMessages(null);
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(listner, PhoneStateListener.LISTEN_NONE);
		// A sound that is still playing is released only when it completes, because an unlock
		// calls finish() right after starting it and releasing at once would cut the sound off.
		if(mediaPlayer.isPlaying())
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		else
			mediaPlayer.release();
		super.onDestroy();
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
