/*
 * Desktop launcher that opens Gamey in a 360x600 LWJGL window, matching Screeny's virtual area so
 * both scale factors start at 1.
 */
package pack.coolgamer;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import pack.bubblebreak.Gamey;

public class Bubblebreak_java {
	
	public static void main(String[] args) {
		
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "NewGame";
		// Keeps the GL1 path that Screeny's GL10 clear call relies on.
		cfg.useGL20 = false;
		cfg.width = 360;
		cfg.height = 600;
		cfg.x=500;
		cfg.y=50;
		
		new LwjglApplication(new Gamey(), cfg);
		
		
	}

}
