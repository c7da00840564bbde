/*
 * Taps the menu's buttons in a vertical line at x 175: Start at y 350, Settings at 430 and Exit at
 * 510. A press dragged off a button does nothing, while a tap on empty space drops a bubble that
 * then moves. A touch left on the old menu after Start has swapped the screen is ignored.
 */
package pack.bubblebreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;

import org.junit.Before;
import org.junit.Test;

public class MenuTest extends GameHarness {
	MenuGame menu;

	@Before
	public void toMenu() {
		// JUnit runs the harness's @Before first, so the menu is already showing.
		menu = (MenuGame) screen();
	}

	@Test
	public void startOpensTheGame() {
		tap(175, 350);
		assertTrue(screen() instanceof Bubblebreakpoke);
	}

	@Test
	public void settingsOpensPreferenced() {
		tap(175, 430);
		assertTrue(screen() instanceof Preferenced);
	}

	@Test
	public void aTouchOnTheMenuThatStartLeftDoesNothing() {
		menu.ip.touchDown(175, 350, 0, 0);
		menu.ip.touchUp(175, 350, 0, 0);
		// Start has already swapped the screen before any frame.
		Screeny game = screen();
		// In the same frame, a touch on Settings still reaches the menu's processor.
		menu.ip.touchDown(175, 430, 0, 0);
		menu.ip.touchUp(175, 430, 0, 0);
		frames(1);
		assertTrue(game instanceof Bubblebreakpoke);
		// The Settings touch on the old menu must not replace the game.
		assertSame(game, screen());
	}

	@Test
	public void exitEndsTheApp() {
		tap(175, 510);
		verify(Gdx.app).exit();
	}

	@Test
	public void aPressDraggedOffAButtonDoesNothing() {
		int bodies = menu.bodies.size();
		menu.ip.touchDown(175, 350, 0, 0);
		// Dragged from Start onto Settings: neither button fires, and no bubble is dropped.
		menu.ip.touchDragged(175, 430, 0);
		menu.ip.touchUp(175, 430, 0, 0);
		frames(1);
		assertSame(menu, screen());
		assertEquals(bodies, menu.bodies.size());
	}

	@Test
	public void aTapOnEmptySpaceDropsABubble() {
		int bodies = menu.bodies.size();
		tap(330, 200);
		// The new body is appended at the end of bodies.
		assertEquals(bodies + 1, menu.bodies.size());
		Objectd bubble = menu.bodies.get(bodies);
		float y = bubble.body.getPosition().y;
		frames(10);
		// The body's y grows over ten frames, so it moves and is not fixed in place.
		assertTrue(bubble.body.getPosition().y > y);
	}
}
