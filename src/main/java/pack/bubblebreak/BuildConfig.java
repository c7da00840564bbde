package pack.bubblebreak;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
