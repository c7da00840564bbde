/*
 * Drives a game to its end with one pair left. Clearing the pair must end the game, mark a record
 * and store a score of 2. Menu and New game on the end panel each bring up the black overlay.
 */
package pack.bubblebreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.Test;

public class EndTest extends GameHarness {
	@Test
	public void theGameEndsWhenNoGroupIsLeftAndKeepsTheBestScore() {
		Bubblebreakpoke bb = startGame();
		assertFalse(bb.endmove);
		endGame(bb);
		assertTrue(bb.endmove);
		assertTrue(bb.breakrecord);
		// The harness builds a new preferences object from the file on each call, so this sees
		// only what the game flushed.
		assertEquals(2, Gdx.app.getPreferences("Balloonpoping").getInteger("49falsefalse"));

		// Zeroed so that the next assert shows the menu loading the best score back.
		ast.highscore = 0;
		tap(245, 360);
		assertTrue(screen() instanceof MenuGame);
		assertTrue(ast.adsblack);
		assertEquals(2, ast.highscore);
	}

	@Test
	public void newGameOnTheEndPanelOpensANewGameBehindTheOverlay() {
		Bubblebreakpoke bb = startGame();
		endGame(bb);
		tap(112, 360);
		assertTrue(screen() instanceof Bubblebreakpoke);
		assertNotSame(bb, screen());
		assertTrue(ast.adsblack);
	}
}
