/*
 * Base screen for the game's screens: it sets up a y-down camera over a 360x600 virtual area, plus
 * a sprite batch, shape renderer and font, and installs an input processor. That processor scales
 * touches into the virtual area and forwards them to the Pressed, Released and Dragged hooks. Each
 * frame, render calls BackButton while back is held, then loadfirst once, then running. It then
 * clears to white and draws paintShape, the batch (debug text, paint, the desktop ad image) and
 * paintShape1, with subclasses overriding these hooks. The static renderers and scale factors are
 * shared by every instance, and each construction replaces them.
 */
package pack.bubblebreak;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.ArrayList;

import pack.framework.Graphics;
import pack.framework.Rectangle;
import pack.framework.TouchEvent;

public class Screeny implements Screen 
{
	public static BitmapFont f;
	public static SpriteBatch gg;
	/**
	 * Virtual units per window pixel, set by resize; a 720-pixel-wide window gives scX = 360/720 =
	 * 0.5.
	 */
	public static float scX,scY;
	/**
	 * Raw window coordinates of the latest touch event, before scaling.
	 */
	public static float touchX,touchY;
	public static float winX,winY;
	public Game game=Gamey.game;
	/**
	 * Stays true until the first render runs loadfirst(), so touch hooks never fire before a
	 * subclass has loaded.
	 */
	boolean loadfirst=true;
	public Graphics g=new Graphics();
	public TouchEvent e=new TouchEvent();
	/**
	 * Drawn every frame at (20,60) by render.
	 */
	String shows="Get IT";
	
	// libGDX hands the rest of a frame's events to this processor even after a button has left
	// this screen; only the shown screen gets them.
	 public  InputProcessor ip=new InputProcessor()
		{

			@Override
			public boolean keyDown(int keycode) {
				
				return false;
			}

			@Override
			public boolean keyUp(int keycode) {
				return false;
			}

			@Override
			public boolean keyTyped(char character) {
				return false;
			}

			@Override
			public boolean touchDown(int screenX, int screenY, int pointer,
					int button) {
				
				
				
				// Any touch clears the desktop ad flags, which hides the test ad image that render
				// draws while adsjava is set.
				if(ast.adsjava)
				{
					
					ast.adsjava=false;
				}
				if(ast.adsblack)
				{
					
					ast.adsblack=false;
					ast.adshowing=false;
				}
				touchX=screenX;
				touchY=screenY;
				// map window coordinates to the 360x600 virtual view
				e.x=((int)(screenX*scX));
				// For a 720x1200 window both factors are 0.5, so a touch at (400,300) gives e =
				// (200,150).
				e.y=((int)(screenY*scY));
				
				// Forward only when this screen is the game's current one and its loadfirst has
				// already run.
				if(!loadfirst && game.getScreen()==Screeny.this){
				Pressed(e);
				}
				// Returning false reports the event as not consumed.
				return false;
			}

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer,
					int button) {
				touchX=screenX;
				touchY=screenY;
				e.x=((int)(screenX*scX));
				e.y=((int)(screenY*scY));
				
				if(!loadfirst && game.getScreen()==Screeny.this){
					Released(e);
					}
				return false;
			}

			@Override
			
			public boolean touchDragged(int screenX, int screenY, int pointer) {
				touchX=screenX;
				touchY=screenY;
				e.x=((int)(screenX*scX));
				e.y=((int)(screenY*scY));
				
				if(!loadfirst && game.getScreen()==Screeny.this){
					Dragged(e);
					}
				return false;
			}


			

			@Override
			public boolean mouseMoved(int screenX, int screenY) {
			
				return false;
			}

			@Override
			public boolean scrolled(int amount) {
				return false;
			}
	 	
	};
	 OrthographicCamera  cam=new OrthographicCamera();
	 
	public Screeny()
	{
		
		 // y-down orientation puts the origin at the top-left, matching touch coordinates.
		 cam.setToOrtho(true, 360, 600);
		 // Called here so scX and scY hold the window size before the first touch arrives.
		 resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		 // gg is static, so every screen draws with the batch made by the latest construction.
		 gg=new SpriteBatch();
		 gg.setProjectionMatrix(cam.combined);
		 s=new ShapeRenderer();
		 s.setProjectionMatrix(cam.combined);
		 f=new BitmapFont();
		 // Negative y scale keeps glyphs upright under the y-down camera.
		 f.setScale(1,-1);
		 f.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		 // Each new screen takes over input, so an older screen's processor stops receiving
		 // events.
		 Gdx.input.setInputProcessor(ip);
		 Gdx.input.setCatchBackKey(true);
		 // savedata and loaddata read and write this store.
		 pref=Gdx.app.getPreferences("Balloonpoping");
		
	}
	

	public ShapeRenderer s;
	
	public void loadfirst(){};
	public void paint(){};
	public void running(){};
	@Override
	public void render(float delta) 
	{
		// Polled each frame, so BackButton runs on every frame the key stays down, not once per
		// press.
		if (Gdx.input.isKeyPressed(Keys.BACK) )
		{
			
			BackButton();
			
		} 
		if(loadfirst)
		{
			loadfirst();
			loadfirst=false;
		}
		running();
		 Gdx.gl.glClearColor(1, 1, 1, 1);
		 Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		 g.setRenderers(gg, f, s);
		  // Shape drawing sits outside begin/end because Graphics' rectangle methods open their
		  // own ShapeRenderer pass; paintShape1 after end draws over the batch.
		  paintShape();
		 gg.begin();
		 gg.enableBlending();
		
		  
		  f.setColor(Color.BLACK);
		 // Reset because drawString leaves its own scale on the shared font.
		 f.setScale(1,-1);
		 // Shows the last scaled touch position.
		 f.draw(gg, e.x+"   "+e.y,20, 20);
		 f.draw(gg, shows,20, 60);
		 paint();
		 // The test ad image is drawn only off Android.
		 if(!ast.isandroid){
			 if( ast.adsjava)
				 g.drawImage(ast.admobtest, 0, 0);
		
		}
		 gg.end();
		 paintShape1();
		 
	}
	
	
	
	public void paintShape(){};
	public void paintShape1(){};
	@Override
	public void resize(int width, int height) {
		winX=width;
		winY=height;
		scX=360/winX;
		scY=600/winY;
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	public void Pressed(TouchEvent e)
	{
		
	}
	public void Released(TouchEvent e)
	{
		
	}
	public void Dragged(TouchEvent e)
	{
		
	}
	public void BackButton()
	{
		
	}
	public void showads()
	{
		
		if(ast.isandroid)
		{
			Gamey.adService.showadsok();
			
		}
		else{
			showadsjava();
		}
	}
	
	public void showadsjava ()
	{
		 // adscount starts at 1, so the first call makes it 2 (even) and sets adsjava, and the
		 // next makes it 3 and clears the flags; calls alternate.
		 ast.adscount++;
		
		if((ast.adscount)%2 == 0 )
		{
			ast.adsjava=true;
			
		} 
		else
		{
			
			
			ast.adsblack=false;
			ast.adshowing=false;
		}
		
		
	
	
	}
	
	/**
	 * Strict comparisons leave edges outside: with r.x=10 and width=50, x=10 and x=60 fail and 11
	 * to 59 pass.
	 */
	public boolean inbounds(TouchEvent ez, Rectangle r)
	{
		
		
		
		if (ez.x > r.x && ez.x < r.x + r.width && ez.y > r.y && ez.y < r.y + r.height )
		{
			return true;
		}
		else
		{
			return false;
		}
		
		
	}
	
	public String getdatastr()
	{
		
		// Concatenates into one string, e.g. bubbletype 4, col 9, true, false gives "49truefalse".
		return ast.bubbletype+""+ast.col+ast.optionsb[1]+ast.optionsb[2];
	}
	
	Preferences pref;
	public  void savedata(String m,int k)
	{
	// Flushed on every write so the value persists at once.
	pref.putInteger(m, k);
	pref.flush();
	}
	public  int loaddata(String m)
	{

	// libGDX returns 0 for a key that was never saved.
	return pref.getInteger(m);
	}
	
	public void cleardata()
	{
		
	}
	
	public static void log(String m)
	{
		
		System.out.println(m);
	}
	public static void log(int m)
	{
		
		System.out.println(m);
	}
	/**
	 * The logm variants print without a newline, followed by two spaces.
	 */
	public static void logm(String m)
	{
		
		System.out.print(m+"  ");
	}
	public static void logm(int m)
	{
		
		System.out.print(m+"  ");
	}
	public static void log(float m)
	{
		
		System.out.println(m);
	}
	
	public static void log(ArrayList<Integer> m)
	{
		
		System.out.println(m+"  ");
	}
	public static void log(int[] m)
	{
		
		// Prints from the last element down to the first, then ends the line.
		for(int i=m.length-1;i>=0;i--)
		{
		System.out.print(m[i]+"  ");
		}
		System.out.println("");
	}
	
}
