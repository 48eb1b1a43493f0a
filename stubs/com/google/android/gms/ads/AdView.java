/*
 * Stand-in for the ads service's banner view, which no registry serves. No ad server exists
 * here, so no ad ever loads: the view only keeps the request it was asked to load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdRequest request;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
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
}
