// Stand-in for the ad service's interstitial: no ad service runs here, so a load finishes at once
// and hands over to the listener, and show() only logs that it was asked to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * The real InterstitialAd fetches the ad asynchronously and calls the listener later.
	 */
	public void loadAd(AdRequest request) {
		listener.onAdLoaded();
	}

	public void show() {
		Log.i("InterstitialAd", "show " + adUnitId);
	}
}
