/*
 * Stubs the mocked input so the back key reads as held; one frame on the game screen must then
 * switch to the menu.
 */
package pack.bubblebreak;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

public class BackKeyTest extends GameHarness {
	@Test
	public void theBackKeyInTheGameReturnsToTheMenu() {
		startGame();
		when(Gdx.input.isKeyPressed(Keys.BACK)).thenReturn(true);
		frames(1);
		assertTrue(screen() instanceof MenuGame);
	}
}
