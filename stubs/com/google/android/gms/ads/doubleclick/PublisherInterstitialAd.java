// Stand-in for Google Mobile Ads (not served here): there is no ad network, so an ad never loads or shows.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
	public PublisherInterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(PublisherAdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Always false, unlike the SDK after loading.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
