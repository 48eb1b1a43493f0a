/*
 * Loads a banner ad into a given view unless the premium flag is set in default shared
 * preferences; the view is shown only once an ad has loaded, and the other ad events are only
 * logged.
 */
package com.norlaRex.prophetStoriesFree;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CustomAdViewBuilder {
	public static void initiateAd(final AdView adView) {

		// A null view, as when a layout has no ad view, makes this a no-op.
		if (adView != null) {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(adView.getContext());
			// A missing preference reads as false, so ads load by default.
			boolean premium = prefs.getBoolean(adView.getContext().getString(
					R.string.preimium_indicator), false);

			if (!premium) {

				AdRequest request = new AdRequest.Builder()
						.addTestDevice("A21C54C7E30E105BA3C247A6FA1B63CD")
						.build();
				adView.loadAd(request);
				adView.setAdListener(new AdListener() {

					@Override
					public void onAdLoaded() {
						adView.setVisibility(View.VISIBLE);
						Log.d("ads", "onadloaded");
					}

					@Override
					public void onAdFailedToLoad(int errorcode) {
						Log.d("ads", "onadfailer");
					}

					@Override
					public void onAdOpened() {
						Log.d("ads", "onopened");
					}

					@Override
					public void onAdLeftApplication() {
						Log.d("ads", "onadleftapplication");
					}

					@Override
					public void onAdClosed() {
						Log.d("ads", "onclosed");
					}
				});
			}
		}
	}
}
