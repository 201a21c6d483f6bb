/*
 * Drives LockActivity under Robolectric and checks what it does on screen: the background chosen
 * by "selecttheme", a date line and a 12-hour clock that keeps ticking, and slide-to-unlock with
 * its threshold and sound. It also checks that Back is blocked, the camera shortcut works and
 * LockScreenServices is stopped and restarted around phone calls. Each test builds a fresh
 * activity, either through lock() or through its own controller. Scheduled work runs only when a
 * test advances the paused main looper. setUp gives media playback fake file info, so the unlock
 * sound can be prepared without a real file.
 */
package com.zentelin.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renmetor.ios8.screen.lock.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {
	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Every data source reports a 100 ms duration and no preparation delay, so the activity's
		// MediaPlayer can be prepared and started in tests.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	private LockActivity lock() {
		// setup() runs the activity through create, start, resume and becoming visible, so views
		// are laid out and listeners are attached before a test touches them.
		return Robolectric.buildActivity(LockActivity.class).setup().get();
	}

	private void slide(LockActivity activity, int action, float fraction) {
		// The touch x is a fraction of the Relative container's width. For example, 0.9 of a
		// 1000-pixel layout gives x = 900, and y is fixed at 10.
		float x = activity.findViewById(R.id.Relative).getWidth() * fraction;
		activity.findViewById(R.id.butt).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
	}

	@Test
	public void showsChosenThemeAndAClockThatKeepsRunning() {
		// commit() writes at once, so theme 3 is stored before the activity is built.
		app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit().putInt("selecttheme", 3).commit();
		LockActivity activity = lock();
		assertEquals(R.drawable.player3, shadowOf(activity.backGround.getDrawable()).getCreatedFromResId());
		assertEquals(new SimpleDateFormat("EEEE , MMM yyyy", Locale.US).format(new Date()), activity.tvDate.getText().toString());
		TextView time = activity.findViewById(R.id.tvTime);
		assertTrue(time.getText().toString().matches("(0[1-9]|1[0-2]):[0-5][0-9]"));

		// Clearing the text proves that a later tick writes the time again, rather than the first
		// value simply staying.
		time.setText("");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(time.getText().toString().matches("(0[1-9]|1[0-2]):[0-5][0-9]"));
	}

	@Test
	public void slideUnlocksOnlyPastTheMarkWithItsSound() {
		LockActivity activity = lock();
		View hint = activity.findViewById(R.id.tvSlideToUnlock);
		slide(activity, MotionEvent.ACTION_DOWN, 0);
		assertEquals(View.GONE, hint.getVisibility());
		// At 0.8 of the width the thumb is short of the unlock mark, so the activity stays open.
		slide(activity, MotionEvent.ACTION_UP, 0.8f);
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// After 300 ms of looper time the hint is shown again.
		assertEquals(View.VISIBLE, hint.getVisibility());

		slide(activity, MotionEvent.ACTION_DOWN, 0);
		// At 0.9 the thumb is past the mark, so the activity finishes and the unlock sound's
		// player is started.
		slide(activity, MotionEvent.ACTION_UP, 0.9f);
		assertTrue(activity.isFinishing());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());
	}

	@Test
	public void unlocksSilentlyWithSoundOff() {
		// With "sound" false, unlocking still finishes the activity, but the player is never
		// started.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sound", false).commit();
		LockActivity activity = lock();
		slide(activity, MotionEvent.ACTION_UP, 0.9f);
		assertTrue(activity.isFinishing());
		assertFalse(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void blocksBackOpensCameraAndStepsAsideForCalls() {
		LockActivity activity = lock();
		// Both the down and the up event of Back are sent, and the activity must still stay open.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.camraImage).performClick();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());

		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// A ringing call must stop LockScreenServices, and going idle must start it again.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertEquals(LockScreenServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// Earlier starts are discarded, so the next started service that is read is the restart
		// after the call.
		shadowOf(app).clearStartedServices();
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(LockScreenServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void stopsItsLoopsAndCallWatchOnceDestroyed() {
		ActivityController<LockActivity> controller = Robolectric.buildActivity(LockActivity.class).setup();
		LockActivity activity = controller.get();
		controller.pause().stop().destroy();
		// After destroy, neither the frame counter nor the clock text may change during a second
		// of looper time.
		int frame = activity.count;
		activity.tvTime.setText("");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(frame, activity.count);
		assertEquals("", activity.tvTime.getText().toString());

		// After destroy, a ringing call must stop nothing, so the call watch is no longer
		// registered.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertNull(shadowOf(app).getNextStoppedService());
	}
}
