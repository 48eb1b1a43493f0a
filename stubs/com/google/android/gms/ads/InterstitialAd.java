/*
 * Stand-in for the ads service's InterstitialAd, which no registry serves. No ad server exists
 * here, so no ad ever loads: isLoaded() stays false and show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private AdRequest request;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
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
