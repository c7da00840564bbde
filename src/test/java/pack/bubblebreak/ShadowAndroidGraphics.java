/*
 * Robolectric uses this only where AndroidAppTest's @Config names it. The rest of AndroidGraphics,
 * being instrumented, runs its real code.
 */
package pack.bubblebreak;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's GPU check: the JVM has no EGL, so it answers false and libGDX takes its GL1 view.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return false;
	}
}
