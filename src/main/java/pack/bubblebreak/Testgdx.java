/*
 * Loading-style screen that draws a background and image, with up to three dots set by a counter
 * cycling 0 to 40 per frame.
 */
package pack.bubblebreak;

import pack.framework.TouchEvent;

public class Testgdx extends Screeny 
{
	int tds=0;
	public void paint()
	{
		
		
		g.drawImage(ast.loadingbg, 0, 0);
		g.drawImage(ast.loadg,80,270);
		if(tds>10)g.drawImage(ast.loadot,240,270);
		if(tds>20)g.drawImage(ast.loadot,255,270);
		if(tds>30)g.drawImage(ast.loadot,270,270);
		
	}
	
	public void running()
	{
	
	if(tds < 40){
		
	tds++ ;
	}
	else {tds=0;}
	}
	
	public void Pressed(TouchEvent e)
	{}
	
	
	
}
