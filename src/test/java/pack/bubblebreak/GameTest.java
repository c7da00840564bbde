/*
 * Checks clears on known boards. A group is removed in full, including cells reached through a
 * bend, while a lone bubble stays. An emptied column closes up. With side gravity, bubbles move
 * across into a shorter column, keeping their trackId and body. Off the physics view, a marked
 * bubble is drawn as an outline.
 */
package pack.bubblebreak;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import org.junit.Test;

public class GameTest extends GameHarness {
	/**
	 * Bubbles left on the board, summed over the column heights.
	 */
	static int count(Bubblebreakpoke bb) {
		int n = 0;
		for (int h : heights(bb))
			n += h;
		return n;
	}

	@Test
	public void clearsAWholeGroupThroughABendAndNotALoneBubble() {
		Bubblebreakpoke bb = startGame();
		noGroups(bb);
		// An L with a branch at (1,1): the fill goes up to (1,2), then back for (2,1) and (3,1).
		group(bb, 0, 0, 0, 1, 1, 1, 1, 2, 2, 1, 3, 1);
		tapBubble(bb, 0, 0);
		// A group of n scores n(n-1): 6·5 = 30, just as a pair gives 2 and a row of three gives 6.
		assertEquals(6 * 5, bb.score);
		// All columns start at 12; columns 0 and 1 each lose two and columns 2 and 3 one each.
		assertArrayEquals(new int[] {10, 10, 11, 11, 12, 12, 12, 12, 12}, heights(bb));
		// One body more than the bubbles left, so each cleared bubble's body has been removed.
		assertEquals(1 + count(bb), bb.bodies.size());

		// (5,5) has no neighbour of its type, so this tap changes neither the score nor the board.
		tapBubble(bb, 5, 5);
		assertEquals(30, bb.score);
		assertArrayEquals(new int[] {10, 10, 11, 11, 12, 12, 12, 12, 12}, heights(bb));
	}

	@Test
	public void anEmptiedColumnClosesUp() {
		Bubblebreakpoke bb = startGame();
		noGroups(bb);
		for (int r = 0; r < 12; r++)
			group(bb, 0, r);
		Bubblebreakpoke.Eachbubblec next = bb.bubble.get(1).bubblecolumn.get(0);
		int x = bb.bubble.get(0).bubblecolumn.get(0).x;
		tapBubble(bb, 0, 0);
		// Nine columns become eight once column 0 is emptied.
		assertEquals(8, bb.bubble.size());
		assertEquals(next, bb.bubble.get(0).bubblecolumn.get(0));
		// The old column 1 moves into slot 0 and takes over both its drawn x and its touch bounds.
		assertEquals(x, next.x);
		assertEquals(x, next.bounds.x);
	}

	@Test
	public void withSideGravityBubblesAboveAShorterColumnMoveOver() {
		ast.optionsb[2] = true;
		Bubblebreakpoke bb = startGame();
		noGroups(bb);
		group(bb, 0, 10, 0, 11);
		// Column 1's top bubble, followed by its trackId.
		int moved = bb.bubble.get(1).bubblecolumn.get(11).trackId;
		tapBubble(bb, 0, 11);
		// Each column's top two move one column left in turn, so only the last column ends short:
		// eight full columns and one of 10.
		assertArrayEquals(new int[] {12, 12, 12, 12, 12, 12, 12, 12, 10}, heights(bb));
		Bubblebreakpoke.Eachbubblec top = bb.bubble.get(0).bubblecolumn.get(11);
		assertEquals(moved, top.trackId);
		assertEquals(bb.bubble.get(0).bubblecolumn.get(0).x, top.x);
		assertEquals(1 + count(bb), bb.bodies.size());
	}

	@Test
	public void afterAColumnClosesUpAMovedBubbleStartsAboveTheOldTopOfTheColumnThatLostBubbles() {
		ast.optionsb[2] = true;
		Bubblebreakpoke bb = startGame();
		noGroups(bb);
		for (int r = 0; r < 12; r++)
			group(bb, 0, r);
		tapBubble(bb, 0, 0);
		// Column 1, which stood at 2 before the close-up, loses its top two; column 2 refills it.
		group(bb, 1, 10, 1, 11);
		pack.framework.Rectangle b = bb.bubble.get(1).bubblecolumn.get(11).bounds;
		bb.ip.touchDown(b.x + 1, b.y + 1, 0, 0);
		// Read after the press alone, before any frame has moved the body.
		Objectd moved = bb.bodies.get(bb.bubble.get(1).bubblecolumn.get(10).bodyIndex);
		// The body's y times 100, less half a bubble, must be 550 − 12·size2, one size2 step above
		// the old 12-high top of column 1.
		assertEquals(550 - 12 * ast.size2, moved.body.getPosition().y * 100 - ast.size / 2f, 0.01);
	}

	@Test
	public void outsideThePhysicsViewAMarkedBubbleIsOutlined() {
		ast.optionsb[5] = false;
		Bubblebreakpoke bb = startGame();
		bb.bubble.get(0).bubblecolumn.get(0).affected = true;
		// A mock ShapeRenderer records what the next frame draws.
		bb.s = mock(ShapeRenderer.class);
		frames(1);
		verify(bb.s).begin(ShapeRenderer.ShapeType.Line);
	}
}
