/*
 * Builds a second Gamey over the harness's one and counts frames: loading shows after two frames
 * and the menu on the third. By then every sound, the sixth bubble image and sqbackb must be
 * loaded.
 */
package pack.bubblebreak;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameHarness {
	@Test
	public void loadsEveryAssetAndReachesTheMenuOnTheThirdFrame() {
		gamey = new Gamey();
		gamey.create();
		frames(2);
		assertTrue(screen() instanceof Loady);
		frames(1);
		assertTrue(screen() instanceof MenuGame);
		for (Object sound : new Object[] {ast.sdpoke2, ast.sdclickon, ast.sdclickrelease, ast.sdhighs, ast.sdunlock, ast.sdset})
			assertNotNull(sound);
		assertNotNull(ast.bubbles[5]);
		assertNotNull(ast.sqbackb);
	}
}
