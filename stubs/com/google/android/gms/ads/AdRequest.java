// Stand-in for Google's ad service (not the real SDK): only what AndroidApp calls.
package com.google.android.gms.ads;

/**
 * A request for one ad.
 */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
