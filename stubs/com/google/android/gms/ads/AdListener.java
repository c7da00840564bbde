// Stand-in for Google's ad service (not the real SDK): only what AndroidApp calls.
package com.google.android.gms.ads;

/**
 * Hears what happens to an ad.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
