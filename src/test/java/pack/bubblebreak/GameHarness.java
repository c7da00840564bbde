/*
 * Each test gets a fresh Gamey after a setup whose order matters: natives and files first, then
 * the mocked engine services, then fixed settings in ast, then create and four frames to get past
 * loading. Helpers rewrite bubble types in place to build known boards. tap hands a touch straight
 * to the current screen's input processor, then advances one frame so the screen can act on it.
 */
package pack.bubblebreak;

import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;

/**
 * Runs the real game with no display: real natives, files and preferences; the engine's GL,
 * graphics, input, audio and app are mocks. It starts on the menu. Touches go through the current screen's ip.
 */
public abstract class GameHarness {
	Gamey gamey;

	@Before
	public void createGame() throws Exception {
		GdxNativesLoader.load();
		Gdx.files = new LwjglFiles();
		// stubOnly mocks record no calls, which keeps many render frames cheap; unstubbed methods
		// return zero, false or null.
		Gdx.graphics = mock(com.badlogic.gdx.Graphics.class, withSettings().stubOnly());
		when(Gdx.graphics.getWidth()).thenReturn(360);
		when(Gdx.graphics.getHeight()).thenReturn(600);
		GL10 gl = mock(GL10.class, withSettings().stubOnly());
		Gdx.gl = gl;
		Gdx.gl10 = gl;
		Gdx.input = mock(Input.class, withSettings().stubOnly());
		Gdx.audio = mock(Audio.class, withSettings().stubOnly());
		// Only existing files give a sound, so a missing asset yields null, which StartTest's
		// not-null checks catch.
		when(Gdx.audio.newSound(argThat(FileHandle::exists))).thenAnswer(i -> mock(Sound.class, withSettings().stubOnly()));
		// A new temp folder for each test, so a score saved in one test never reaches another.
		File prefsDir = Files.createTempDirectory("prefs").toFile();
		// A full mock rather than stubOnly, so tests can verify calls such as exit.
		Gdx.app = mock(Application.class);
		when(Gdx.app.getPreferences(anyString())).thenAnswer(
				i -> new LwjglPreferences(new FileHandle(new File(prefsDir, (String) i.getArgument(0)))));
		// These are static settings in ast and keep their values between tests, so they must be
		// set again before create.
		ast.bubbletype = 4;
		ast.col = 9;
		ast.bgtype = 4;
		ast.adscount = 1;
		ast.adsjava = ast.adsblack = ast.adshowing = false;
		gamey = new Gamey();
		gamey.create();
		// StartTest shows the menu is up by the third frame, so after four frames every test
		// starts on it.
		frames(4);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			gamey.render();
	}

	Screeny screen() {
		return (Screeny) gamey.getScreen();
	}

	/** Taps Start on the menu. */
	Bubblebreakpoke startGame() {
		tap(175, 350);
		return (Bubblebreakpoke) screen();
	}

	/** Gives the board no group: side by side the types differ by 1, up and down by 2. */
	static void noGroups(Bubblebreakpoke bb) {
		// (c + 2r) % 4 puts type 0 at (0,0), 1 at (1,0) and 2 at (0,1); mod 4 never turns a
		// difference of 1 or 2 into 0, so no two neighbours match.
		for (int c = 0; c < bb.bubble.size(); c++)
			for (int r = 0; r < bb.bubble.get(c).bubblecolumn.size(); r++)
				bb.bubble.get(c).bubblecolumn.get(r).type = (c + 2 * r) % 4;
	}

	/** Gives type 5, which noGroups never uses, to the bubbles at column, row pairs. */
	static void group(Bubblebreakpoke bb, int... cells) {
		// Arguments must come in column,row pairs; an odd count makes cells[i + 1] throw.
		for (int i = 0; i < cells.length; i += 2)
			bb.bubble.get(cells[i]).bubblecolumn.get(cells[i + 1]).type = 5;
	}

	/** Leaves one pair on a board with no other group and taps it. */
	void endGame(Bubblebreakpoke bb) {
		noGroups(bb);
		// Column 0, rows 0 and 1, becomes the only group on the board.
		group(bb, 0, 0, 0, 1);
		tapBubble(bb, 0, 0);
	}

	void tapBubble(Bubblebreakpoke bb, int c, int r) {
		pack.framework.Rectangle b = bb.bubble.get(c).bubblecolumn.get(r).bounds;
		// Taps the centre of the bubble's bounds, which lie in the same 360x600 view as touches.
		tap(b.x + b.width / 2, b.y + b.height / 2);
	}

	/**
	 * Column heights from left to right; when an emptied column closes up, the array gets shorter.
	 */
	static int[] heights(Bubblebreakpoke bb) {
		int[] h = new int[bb.bubble.size()];
		for (int c = 0; c < h.length; c++)
			h[c] = bb.bubble.get(c).bubblecolumn.size();
		return h;
	}

	/** A tap at x,y of the 360x600 window, then one frame. */
	void tap(int x, int y) {
		Screeny s = screen();
		// Down and up in the same place with pointer 0 and button 0, so the screen gets a tap and
		// no drag.
		s.ip.touchDown(x, y, 0, 0);
		s.ip.touchUp(x, y, 0, 0);
		frames(1);
	}
}
