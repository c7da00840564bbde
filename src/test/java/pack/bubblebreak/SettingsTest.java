/*
 * Taps the settings screen's minus and plus controls to show the ranges: bubble types 3 to 6,
 * columns 6 to 10. It also toggles an option and cycles backgrounds 4 to 8 before wrapping. Back
 * must return to the menu with size, row and best score worked out from the new settings.
 */
package pack.bubblebreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import org.junit.Test;

public class SettingsTest extends GameHarness {
	void taps(int n, int x, int y) {
		for (int i = 0; i < n; i++)
			tap(x, y);
	}

	@Test
	public void changesTheSettingsWithinTheirBoundsAndBackUsesThem() {
		tap(175, 430);
		// From 4, two taps on minus give 3; a third leaves it at 3, the floor.
		taps(2, 240, 130);
		assertEquals(3, ast.bubbletype);
		tap(240, 130);
		assertEquals(3, ast.bubbletype);
		// Four taps on plus from 3 would reach 7 but stop at 6, the cap.
		taps(4, 300, 135);
		assertEquals(6, ast.bubbletype);
		// Columns go from 9 to 10, where two taps stop; five taps on minus then stop at 6.
		taps(2, 300, 183);
		assertEquals(10, ast.col);
		taps(5, 240, 178);
		assertEquals(6, ast.col);

		assertFalse(ast.optionsb[2]);
		tap(270, 230);
		assertTrue(ast.optionsb[2]);
		tap(270, 330);
		assertFalse(ast.optionsb[4]);

		for (int bg = 5; bg <= 8; bg++) {
			// Each tap moves the background on by one; after 8 it wraps to 4.
			tap(270, 425);
			assertEquals(bg, ast.bgtype);
		}
		tap(270, 425);
		assertEquals(4, ast.bgtype);

		Preferences pref = Gdx.app.getPreferences("Balloonpoping");
		// Written and flushed before Back, so Back must read it from the preferences file into
		// ast.highscore.
		pref.putInteger("66falsetrue", 77);
		pref.flush();
		tap(175, 545);
		assertTrue(screen() instanceof MenuGame);
		// Integer division: 350 / 6 = 58 for size, and 470 / 58 = 8 for row.
		assertEquals(350 / 6, ast.size);
		assertEquals(470 / ast.size, ast.row);
		assertEquals(77, ast.highscore);
	}
}
