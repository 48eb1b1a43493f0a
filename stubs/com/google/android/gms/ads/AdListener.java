/*
 * Stand-in for the ads service's AdListener, which no registry serves: only the callbacks that
 * the app overrides, each doing nothing until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdLeftApplication() {
	}

	public void onAdClosed() {
	}
}
