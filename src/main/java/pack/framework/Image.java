/*
 * Holds a region and its float draw size; the int getters truncate toward zero, so a width of 12.9
 * reads as 12.
 */
package pack.framework;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A texture region with the size it is drawn at. Graphics.newImage and cropImage make it.
 */
public class Image 
{
	public TextureRegion tr;
	public float width,height;
	
	public Image(TextureRegion t,float w,float h)
	{
		tr=t;
		width=w;
		height=h;
	}
	public int getWidth()
	{
		return (int)width;
	}
	public int getHeight()
	{
		return (int)height;
	}
}
