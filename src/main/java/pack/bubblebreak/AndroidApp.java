/*
 * Starts the libGDX game on Android and serves interstitial ads to it through AdService. onCreate
 * marks the platform in ast, registers this activity as Gamey.adService and starts loading the
 * first ad before the game begins. The shared ast flags adsblack and adshowing are cleared when an
 * ad closes or when showadsok shows none.
 */
package pack.bubblebreak;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import pack.framework.AdService;

public class AndroidApp extends AndroidApplication implements AdService {
	public static AndroidApp thiss;
	public static Activity acti;
	public static Context cxt;
	public static InterstitialAd myscreenAd;
	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		ast.isandroid = true;
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useGL20 = true;

		Gamey.adService = this;

		myscreenAd = new InterstitialAd(this);
		myscreenAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		myscreenAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Reloads right after a close so a later call can find an ad ready.
				requestNewInterstitial();
				ast.adsblack = false;
				ast.adshowing = false;
			}
		});
		requestNewInterstitial();
		

		initialize(new Gamey(), config);
	}

	@Override
	public void showadsok() {
		ast.adscount++;
		// only every second request actually shows an interstitial
		if (ast.adscount % 2 == 0) {

			// The ad is shown on the Android UI thread; with no ad loaded the flags are cleared at
			// once so the game does not wait.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					if (myscreenAd.isLoaded()) {
						myscreenAd.show();
					} else {
						ast.adsblack = false;
						ast.adshowing = false;
					}
				}

			});
		} else {

			ast.adsblack = false;
			ast.adshowing = false;
		}
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		myscreenAd.loadAd(adRequest);
	}
}
