/*
 * Keeps itself in static game and opens the loading screen first.
 */
package pack.bubblebreak;

import com.badlogic.gdx.Game;

import pack.framework.AdService;

public class Gamey extends Game  {
	public static AdService adService;
	public static Game game;

	public void create() {
		game = this;
		setScreen(new Loady());

	}

}
