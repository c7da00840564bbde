/*
 * Holds only a touch position, as two public mutable ints.
 */
package pack.framework;

/**
 * A touch, in the 360x600 view.
 */
public class TouchEvent 
{
	public int x,y;
}
