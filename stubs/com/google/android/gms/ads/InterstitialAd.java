/*
 * Stand-in for the ads service's InterstitialAd, which no registry serves. No ad server exists
 * here, so no ad ever loads: isLoaded() stays false and show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdRequest request;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/** No ad ever loads here, so the listener is never called. */
	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	/** The request last asked for, or null when none was. */
	public AdRequest getRequest() {
		return request;
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
