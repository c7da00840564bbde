/*
 * Checks the top bar at y 38. Undo at x 275 restores the board, score and bodies from before the
 * last clear. Restart at x 83 opens a new board at once. A touch left on the old board after that
 * is ignored.
 */
package pack.bubblebreak;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UndoTest extends GameHarness {
	/**
	 * Bubble types per column, as a jagged array that follows each column's height.
	 */
	static int[][] types(Bubblebreakpoke bb) {
		int[][] t = new int[bb.bubble.size()][];
		for (int c = 0; c < t.length; c++) {
			t[c] = new int[bb.bubble.get(c).bubblecolumn.size()];
			for (int r = 0; r < t[c].length; r++)
				t[c][r] = bb.bubble.get(c).bubblecolumn.get(r).type;
		}
		return t;
	}

	@Test
	public void undoPutsBackTheBoardAndScoreOfBeforeTheLastClear() {
		Bubblebreakpoke bb = startGame();
		noGroups(bb);
		// A pair in column 0 and a row of three across columns 4 to 6 at row 4.
		group(bb, 0, 0, 0, 1, 4, 4, 5, 4, 6, 4);
		tapBubble(bb, 0, 0);
		// The board after the pair's clear is what undo must bring back.
		int[][] before = types(bb);
		int[] heights = heights(bb);
		tapBubble(bb, 4, 4);
		// The pair scores 2, then the row of three scores 3·2 = 6.
		assertEquals(2 + 6, bb.score);

		tap(275, 38);
		assertEquals(2, bb.score);
		assertArrayEquals(heights, heights(bb));
		for (int c = 0; c < before.length; c++)
			assertArrayEquals(before[c], types(bb)[c]);
		// 108 bubbles less the cleared pair leaves 106, plus the one extra body.
		assertEquals(1 + 106, bb.bodies.size());
	}

	@Test
	public void restartOpensANewBoard() {
		Bubblebreakpoke bb = startGame();
		tap(83, 38);
		assertTrue(screen() instanceof Bubblebreakpoke);
		assertNotSame(bb, screen());
	}

	@Test
	public void aTouchOnTheBoardThatRestartLeftDoesNothing() {
		Bubblebreakpoke bb = startGame();
		noGroups(bb);
		group(bb, 0, 0, 0, 1);
		bb.ip.touchDown(83, 38, 0, 0);
		bb.ip.touchUp(83, 38, 0, 0);
		// Restart has already swapped the screen, before any frame.
		Screeny next = screen();
		// In the same frame, a touch on a pair still reaches the old board's processor.
		pack.framework.Rectangle b = bb.bubble.get(0).bubblecolumn.get(0).bounds;
		bb.ip.touchDown(b.x + 1, b.y + 1, 0, 0);
		bb.ip.touchUp(b.x + 1, b.y + 1, 0, 0);
		frames(1);
		// The pair touched on the old board is not scored.
		assertEquals(0, bb.score);
		assertSame(next, screen());
	}
}
