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
 * graphics, input, audio and app are stub-only mocks. Touches go through the current screen's ip.
 */
public abstract class GameHarness {
	static File prefsDir;
	Gamey gamey;

	@Before
	public void startGame() throws Exception {
		GdxNativesLoader.load();
		Gdx.files = new LwjglFiles();
		Gdx.graphics = mock(com.badlogic.gdx.Graphics.class, withSettings().stubOnly());
		when(Gdx.graphics.getWidth()).thenReturn(360);
		when(Gdx.graphics.getHeight()).thenReturn(600);
		GL10 gl = mock(GL10.class, withSettings().stubOnly());
		Gdx.gl = gl;
		Gdx.gl10 = gl;
		Gdx.input = mock(Input.class, withSettings().stubOnly());
		Gdx.audio = mock(Audio.class, withSettings().stubOnly());
		when(Gdx.audio.newSound(argThat(FileHandle::exists))).thenAnswer(i -> mock(Sound.class, withSettings().stubOnly()));
		if (prefsDir == null)
			prefsDir = Files.createTempDirectory("prefs").toFile();
		Gdx.app = mock(Application.class);
		when(Gdx.app.getPreferences(anyString())).thenAnswer(
				i -> new LwjglPreferences(new FileHandle(new File(prefsDir, (String) i.getArgument(0)))));
		ast.bubbletype = 4;
		ast.col = 9;
		ast.bgtype = 4;
		ast.adscount = 1;
		ast.adsjava = ast.adsblack = ast.adshowing = false;
		gamey = new Gamey();
		gamey.create();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			gamey.render();
	}

	Screeny screen() {
		return (Screeny) gamey.getScreen();
	}

	/** A tap at x,y of the 360x600 window, then one frame. */
	void tap(int x, int y) {
		Screeny s = screen();
		s.ip.touchDown(x, y, 0, 0);
		s.ip.touchUp(x, y, 0, 0);
		frames(1);
	}
}
