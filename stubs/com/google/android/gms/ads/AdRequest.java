/*
 * Stand-in for the ads service's AdRequest, which no registry serves. No ad server exists here,
 * so a request carries nothing: the builder takes its test devices and builds an empty request.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
