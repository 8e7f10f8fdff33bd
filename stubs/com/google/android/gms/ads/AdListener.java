// Stand-in for the ad service's listener: callers override what they want to hear of.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
