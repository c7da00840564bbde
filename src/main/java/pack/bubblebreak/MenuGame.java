/*
 * Main menu screen over a Box2D scene of static bars and falling bubbles; a touch outside the
 * three buttons drops another bubble, and the buttons open Bubblebreakpoke, open Preferenced or
 * exit. running steps the world and updates each body every frame. paint draws the background,
 * buttons and bubbles, and while ast.adsblack is set it adds a loading overlay. A few frames in,
 * running re-crops the shared bubble images at the size chosen in loadfirst.
 */
package pack.bubblebreak;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Random;

import pack.framework.Graphics;
import pack.framework.Image;
import pack.framework.Paint;
import pack.framework.Rectangle;
import pack.framework.TouchEvent;

public class MenuGame extends Screeny {
	String text;
	int[] rd;
	Paint fontYellow14, fontBlack12;
	Button[] menus = new Button[3];
	boolean buttonPressed;
	ArrayList<Objectd> bodies;
	World world;	
	boolean loaded;
	int loadTicks =0,adTicks,adShowTicks;
	Random random;

	public MenuGame() {		
		loadfirst();

	}

	@Override
	public void loadfirst() {
		// Gravity of 20 along +y. A world made by an earlier call is freed first.
		if (world != null) world.dispose();
		world = new World(new Vector2(0, 20), true);
		bodies = new ArrayList<Objectd>();
		random = new Random();
		newBody(ast.btblack, 2, 190, 3, 80, 260, false, 1, 0);
		// static bars under the three menu buttons
		int[] x ={320,400,480};
		for (int i=0;i<3;i++) newBody(ast.btblack, 2, 190, 3, 80, x[i], false, 1, 0);
		    
		// This makes 25 dynamic bubbles 41 apart, from (75,60) to (239,224), each a random small
		// image.
		for (int i=0;i<5;i++){
			for (int j=0;j<5;j++)
		newBody(ast.bubblesm[random.nextInt(6)], 1, 40, 40, i * 41+75, j * 41 +60, true,
				1, 0);}
		
		// Replaces Loady's metrics: size2 equals size, so the bubbles cropped in running are
		// square.
		ast.size =350 / ast.col;
		ast.size2 = ast.size;
		ast.row = 470/ ast.size;
		
		rd = new int[30];
		for (int i = 0; i < 30; i++) {
			rd[i] = random.nextInt(6);		}
		
		
		ast.highscore = loaddata(getdatastr());
		text = "";
		
	    menus[0] = new Button(1, ast.sqstarta, ast.sqstartb);
	    menus[0].setxy(75, 320);
	    menus[1] = new Button(2, ast.sqsettinga,  ast.sqsettingb);
	    menus[1].setxy(75, 400);
	    menus[2]= new Button(3,ast.sqexita,  ast.sqexitb);
	    menus[2].setxy(75, 480);
			
		fontYellow14 = g.Fontype(14, Color.YELLOW);
		fontBlack12 = g.Fontype(12, Color.BLACK);
		
		
	}

	

	
	@Override
	public void paint() {
		g.drawImage(ast.bgs[1], 0, 0);
		for (int i=0;i<menus.length;i++){
			menus[i].paint(g);
			}
		g.drawImage(ast.bar, 80, 260);
		// Starts at 4, past the four bar bodies made first in loadfirst.
		for(int i = 4;i<bodies.size();i++){
			bodies.get(i).drawbox2d3(gg);}  
		
		g.drawString("ver 1.02", 15, 574, fontBlack12);

		// Drawn last to cover the menu; the dots appear as adTicks passes 10, 20 and 30 and vanish
		// when it wraps after 40.
		if(ast.adsblack){
			g.drawImage(ast.loadingbg, 0, 0);
			g.drawImage(ast.loadg, 80,270);		
			
			if(adTicks>10) g.drawImage(ast.loadot, 240,270);
			if(adTicks>20) g.drawImage(ast.loadot, 255,270);
			if(adTicks>30) g.drawImage(ast.loadot, 270,270);
		}
	}

	@Override
	public void paintShape1() {}

	@Override
	public void hide() {
		// Each visit makes a new MenuGame, so a menu that is left frees its world.
		world.dispose();
	}

	@Override
	public void running() {
		if (ast.adsblack && !ast.adshowing) {
			if (adTicks < 40) {
				adTicks++;
			} else {
				adTicks = 0;
			}
			// After 70 counted frames, the next one sets adshowing and calls showads, which halts
			// this block until the ad flags are cleared.
			if (adShowTicks < 70) {
				adShowTicks++;
			} else {
				adShowTicks = 0;
				ast.adshowing = true;
				showads();
			}

		}
		// Uses a fixed 1/60 s step with 3 velocity and 8 position iterations, regardless of real
		// frame time.
		world.step(1f/60f, 3, 8);
		for(Objectd b:bodies) b.update();	
		if(!loaded){
			loadTicks ++;
			// On the third frame the six bubble images are recut at size by size2.
			if(loadTicks > 2){
		int le1[] = {0,183,366,548};
		for(int i=0;i<3;i++){
			ast.bubbles[i] = g.cropImage("bubbless2.png",le1[i] , 0,le1[i + 1] , 183, ast.size,ast.size2);
			ast.bubbles[i+3] = g.cropImage("bubbless2.png", le1[i], 183, le1[i + 1], 365, ast.size,ast.size2);}
		loadTicks =0;
		loaded = true;
		return;
			}}
	}

	
	@Override
	public void Pressed(TouchEvent e) {
		// A button hit sets buttonPressed; with no hit, the new 40x40 bubble is centred on the
		// touch.
		buttonPressed = false;
		for(int i=0;i<menus.length;i++) menus[i].pressed(e);
		if(!buttonPressed) {	newBody(ast.bubblesm[random.nextInt(6)], 1, 40, 40, e.x-20, e.y-20, true,1, 0);
			}
	}
	
	
	public class Button {
		int id;
		Image img,ori,chg;
		Rectangle bounds;
		boolean pressed;
		public Button(int i,Image im,Image im2) {
			id = i;
			img = im;		
			ori = im;		
			chg = im2;		
		}

		void paint(Graphics g) {
			g.drawImage(img, bounds.x, bounds.y);
		}

		void setxy(int x, int y) {
			bounds = new Rectangle(x, y, img.getWidth(), img.getHeight());

		}
		
		void pressed(TouchEvent te){
			if(inbounds(te, bounds)){
				ast.sdclickon.play();	
				pressed = true;
				buttonPressed = true;
				img = chg;
			}
			
		}
		
		/**
		 * Acts only if the press began here and the release lands inside; the image is restored
		 * either way.
		 */
		void released(TouchEvent te){
			if(pressed){
				if(inbounds(te, bounds)){
					ast.sdclickrelease.play();	
					if(id==1)			game.setScreen(new Bubblebreakpoke());	
					else if(id==2)			game.setScreen(new Preferenced());
					else if(id==3)			Gdx.app.exit();
				}
				pressed = false;	
				img = ori;
			}			
		}
		
		/**
		 * Dragging off cancels the press, so releasing later does nothing.
		 */
		void dragged(TouchEvent te){
			if(pressed){
				if(!inbounds(te, bounds)){
					pressed = false;	
					img = ori;
				}
			}
		}
		
	}

	@Override
	public void Released(TouchEvent e) {
		for(int i=0;i<menus.length;i++) menus[i].released(e);
		
	}

	@Override
	public void Dragged(TouchEvent e) {
		for(int i=0;i<menus.length;i++) menus[i].dragged(e);
		
	}

	
	public void backButton() {}
	
	Objectd newBody(Image img, int index, float width,float height, 
			float px, float py, boolean isdynamic, float den,int nn) {
		return new Objectd(img, index, width, height, px, py, isdynamic,
				den, 0.6f, .1f, 0.0f, bodies, nn,world);
	}

	
}
