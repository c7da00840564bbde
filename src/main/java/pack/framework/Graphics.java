/*
 * Wraps the batch, font and shape renderer that Screeny.render hands in each frame. Images and
 * text go through the batch and must be drawn between its begin and end. Rectangle methods open
 * and close their own ShapeRenderer pass, so they belong outside the batch, as in paintShape.
 * Images load from the "img/" folder with linear filtering and a vertical flip.
 */
package pack.framework;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Drawing helper. setRenderers must have run before any draw call.
 */
public class Graphics 
{
	
	public BitmapFont bf; public SpriteBatch sb;public ShapeRenderer shr;
	
	
	 	public void setRenderers(SpriteBatch b,BitmapFont f,ShapeRenderer s)
		{  
			sb=b;
			bf=f;
			shr=s;
			
		}
	 
	 
	 	public void drawRect(int x, int y,int w, int h, Color color)
		{  
			
			shr.setColor(color);
			// Each call begins and ends its own pass, so it must not run while the sprite batch is
			// active.
			shr.begin(ShapeRenderer.ShapeType.Line);					
			shr.rect(x, y,w, h);
			shr.end();	
									
	}
	 	public void fillRect(int x, int y,int w, int h, Color color)
		{  
			
			shr.setColor(color);
			shr.begin(ShapeRenderer.ShapeType.Filled);					
			shr.rect(x, y,w, h);
			shr.end();	
									
	}

				public void drawRect(Rectangle r,Color color)
		{
		    
				shr.setColor(color);
				shr.begin(ShapeRenderer.ShapeType.Line);					
				shr.rect(r.x, r.y, r.width, r.height);
				shr.end();
					
		}
				public void fillRect(Rectangle r,Color color)
				{
				    
						shr.setColor(color);
						shr.begin(ShapeRenderer.ShapeType.Filled);					
						shr.rect(r.x, r.y, r.width, r.height);
						shr.end();
							
				 
		}	 
		
		
		  public void drawImage(Image img,float x,float y)
		   {
			// Uses the Image's stored width and height, not the texture's, so images are scaled to
			// that size.
			sb.draw(img.tr, x, y, img.width, img.height);
			   
		   }

		  
			public Image newImage(String file,float width, float height){
				Texture tx=new Texture(Gdx.files.internal("img/"+file));
				tx.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				TextureRegion txr=new TextureRegion(tx,0,0,tx.getWidth(),tx.getHeight());
				// flip to match the y-down camera
				txr.flip(false, true);
				return new Image(txr,width,height);
				
			}
			public Image cropImage(String file,int srx,int sry,int drx,int dry,float width, float height){
				Texture tx=new Texture(Gdx.files.internal("img/"+file));
				tx.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				// drx and dry are end-corner coordinates; srx=10 and drx=60 give a region 50
				// pixels wide.
				TextureRegion txr=new TextureRegion(tx,srx,sry,drx-srx,dry-sry);
				txr.flip(false, true);
				return new Image(txr,width,height);
			}
			public Paint Fontype(float size,Color color)
			{
				Paint p=new Paint();
				// Size is divided by ten into a font scale; Fontype(15, c) gives scale 1.5.
				p.size=size/10f;
				p.color=color;
				
				return p;
			}
			
			public void drawString(String s, float x, float y,Paint p) 
			{
				bf.setColor(p.color);
				// Negative y keeps text upright under the y-down camera; the changed scale stays
				// on the shared font.
				bf.setScale(p.size,-p.size);
				bf.draw(sb, s, x, y);
				
						    
			}
		 	
	public Graphics()
				{
					
				}
}
