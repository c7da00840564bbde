/*
 * Launches the real activity under Robolectric with the stub ad SDK and checks the ad path. A
 * request from a non-UI thread posts the ad to the main looper, which shows it and clears the ad
 * flags. The next request clears the flags without any ad.
 */
package pack.bubblebreak;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidAppTest {
	@Test
	public void startsAndShowsTheAdOnEverySecondRequest() throws Exception {
		// onCreate needs no native code; the desktop natives exist for x86 only.
		GdxNativesLoader.disableNativesLoading = true;
		AndroidApp app = Robolectric.buildActivity(AndroidApp.class).create().get();
		assertTrue(ast.isandroid);
		assertSame(app, Gamey.adService);

		// A spy keeps the stub's real behaviour but lets verify count show calls; the field is
		// static, so the app's next use reads the spy.
		AndroidApp.myscreenAd = spy(AndroidApp.myscreenAd);
		// With the count at 1, this request is one that shows the ad, as the verify below expects.
		ast.adscount = 1;
		ast.adsblack = ast.adshowing = true;
		Thread game = new Thread(app::showadsok);
		game.start();
		game.join();
		// The game thread only posts it: the ad waits for the UI thread.
		assertTrue(ast.adsblack);
		shadowOf(Looper.getMainLooper()).idle();
		verify(AndroidApp.myscreenAd).show();
		assertFalse(ast.adsblack || ast.adshowing);
		// The stub's show unloads the ad, so this passes only if something loaded a new one after
		// the ad closed.
		assertTrue(AndroidApp.myscreenAd.isLoaded());

		// A fresh spy, so never() below counts only show calls made by this second request.
		AndroidApp.myscreenAd = spy(AndroidApp.myscreenAd);
		ast.adsblack = ast.adshowing = true;
		// This time the call runs on this thread; the flags clear at once, and no ad appears even
		// after the looper runs.
		app.showadsok();
		assertFalse(ast.adsblack || ast.adshowing);
		shadowOf(Looper.getMainLooper()).idle();
		verify(AndroidApp.myscreenAd, never()).show();
	}
}
