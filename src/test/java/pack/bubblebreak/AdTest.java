/*
 * Plays two games to their end. The first leaves by Menu: the ad flag is up only on the seventieth
 * frame after the tap and stays up until a touch. The second starts a new game: the black overlay
 * clears itself after seventy frames.
 */
package pack.bubblebreak;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdTest extends GameHarness {
	@Test
	public void theDesktopAdShowsOnEverySecondRequestUntilATouch() {
		endGame(startGame());
		tap(245, 360);
		frames(69);
		assertFalse(ast.adsjava);
		frames(1);
		assertTrue(ast.adsjava);
		assertTrue(ast.adsblack);
		tap(330, 200);
		assertFalse(ast.adsjava || ast.adsblack || ast.adshowing);

		endGame(startGame());
		tap(112, 360);
		assertTrue(ast.adsblack);
		frames(70);
		assertFalse(ast.adsjava || ast.adsblack || ast.adshowing);
	}
}
