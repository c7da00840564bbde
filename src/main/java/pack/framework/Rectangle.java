/*
 * A mutable box of public ints; the constructor only copies its four arguments and checks nothing.
 */
package pack.framework;

/**
 * An area in the 360x600 view, its corner at x,y.
 */
public class Rectangle 
{
	public int x,y,width,height;
	
	public Rectangle(int x,int y,int width,int height)
	{
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
	}
}
