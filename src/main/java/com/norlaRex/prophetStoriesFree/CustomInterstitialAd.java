/*
 * Wraps a full-screen ad that is created and preloaded at construction unless the premium flag is
 * set; show displays it only once it has loaded, and closing it starts loading the next one.
 */
package com.norlaRex.prophetStoriesFree;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class CustomInterstitialAd {
	/**
	 * Stays null for premium users, which turns both requestNewInterstitial and show into no-ops.
	 */
	private InterstitialAd mInterstitialAd;

	public CustomInterstitialAd(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean premium = prefs.getBoolean(
				context.getString(R.string.preimium_indicator), false);

		if (!premium) {
			mInterstitialAd = new InterstitialAd(context);
			mInterstitialAd.setAdUnitId(context
					.getString(R.string.interstitial_ad_unit_id));
			// Reloading on close keeps one ad ready for the next show call.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
				}
			});
			requestNewInterstitial();
		}

	}

	private void requestNewInterstitial() {
		if (mInterstitialAd != null) {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("A21C54C7E30E105BA3C247A6FA1B63CD").build();
			mInterstitialAd.loadAd(adRequest);
		}
	}

	public void show() {
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
}
