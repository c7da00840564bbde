/*
 * A plain mutable holder: size starts at zero and color at null until set.
 */
package pack.framework;

import com.badlogic.gdx.graphics.Color;

/**
 * Font settings for Graphics.drawString: size is the font scale, color the text colour.
 */
public class Paint 
{
	public float size;
	public Color color;
}
