/*
 * Loading screen that fills the shared ast fields with the images and sounds the menus use, then
 * moves to the menu. running spreads the work over frames: the first call runs load1, two more
 * calls pass as a delay, and the next runs load2 and switches to MenuGame. The load1 and load2
 * flags stop either step from repeating.
 */
package pack.bubblebreak;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GLTexture;

import pack.framework.Graphics;

public class Loady extends Screeny {
	public boolean load1,load2;
	int loadTicks = 0;
	public void load() {

	}
	@Override
	public void running() {
		if(!load1){
			// Set before load1 so the non-power-of-two images below can load.
			GLTexture.setEnforcePotImages(false);
			load1();
			load1 = true;
		}
		// Trace: call 1 loads and sets loadTicks to 1, call 2 sets it to 2, and call 3 sees 2 and
		// switches screens.
		if(loadTicks < 2){
			loadTicks++;
		}else{
			if(!load2){
			load2();
			game.setScreen(new MenuGame());
			load2 = true;}
		}
		
	}

	@Override
	public void paint() {

	}
	public void load1(){		
		Graphics g = new Graphics();
		ast.ball = g.newImage("ball.png", 50, 50);
		ast.admobtest = g.newImage("admobtest.jpg", 360, 600);
		ast.loadingbg = g.newImage("loadingbg.jpg", 360, 600);		
		ast.loadg = g.newImage("loadg.png", 155, 50);
		ast.loadot = g.newImage("loadot.png", 12, 50);	
		ast.bar=g.newImage("bar.png",190,3);	
		// column boundaries of the digits in the number sprite sheets
		int[] col1 = {0,69,129,192,253,319,381,444,506,570,635};
		int[] col2 = {0,67,128,191,251,318,380,443,505,569,633};
		int[] col3 = {0,86,166,250,331,416,500,583,666,748,830};
		for(int i=0;i<10;i++){
			// ori and oribold use equal 63-wide cells, so digit 4 spans x 252 to 315; the other
			// sheets take digit i from col[i] to col[i+1], e.g. yel digit 3 from 192 to 253.
			ast.ori[i] = g.cropImage("ori.png", i*63, 0, (1+i)*63, 92, 20, 30);
			ast.oribold[i] = g.cropImage("oribold.png", i*63, 0, (1+i)*63, 92, 18, 24);
			ast.yel[i] = g.cropImage("yel.png", col1[i], 0, col1[i+1], 94, 18, 24);
			ast.wht[i] = g.cropImage("wht.png", col1[i], 0, col1[i+1], 94, 15, 20);
			ast.wht2[i] = g.cropImage("wht2.png", col2[i], 0, col2[i+1], 97, 17, 22);
			ast.wht3[i] = g.cropImage("wht3.png", col3[i], 0, col3[i+1], 107, 17, 22);
	}
		int[] col = {0,183,366,548};
		for(int i=0;i<3;i++){
			// Two rows of three 183-high cells give six images: row 0 fills indices 0 to 2 and row
			// 1 fills 3 to 5.
			ast.bubblesm[i] = g.cropImage("bubbless2.png",col[i] , 0,col[i + 1] , 183, 40, 40);
			ast.bubblesm[i+3] = g.cropImage("bubbless2.png", col[i], 183, col[i + 1], 365, 40, 40);			
		}		
		ast.whitebg=g.newImage("whitebg.jpg", 360, 600);
		// Integer grid metrics from ast.col; for a col of 10, size is 35, size2 is 45 (45.5 cut
		// down) and row is 11 (390/35). MenuGame recomputes all three.
		ast.size = 350/ast.col;
		ast.size2= (int)(ast.size*1.3);
		ast.row = 390/ast.size;
		// Slot 0 reuses bgm2.jpg; slots 1 to 3 load bgs2.jpg to bgs4.jpg.
		ast.bgs[0] = g.newImage("bgm2.jpg", 360, 600);
		for(int i=1;i<4;i++){
			ast.bgs[i] = g.newImage("bgs"+(i+1)+".jpg", 360, 600);}
		ast.bgm2 = g.newImage("bgm2.jpg", 360,600);	
		ast.menuballoon = g.newImage("menuballoon.png", 360, 600);	
		ast.settingbg =  g.newImage("settingbg2.png", 360, 600);

		
		ast.sdpoke2 = createSound("sdpoke2");
		ast.sdclickon = createSound("sdclickon");
		ast.sdclickrelease = createSound("sdclickrelease");
		ast.sdhighs=  createSound("sdhighs");
		ast.sdunlock=  createSound("sdunlock");	
		ast.sdset=  createSound("sdset");
		
		for(int i=0;i<10;i++){
			ast.imgnum[i] = g.newImage("n"+i+".png", 14, 22);
			ast.imgnum2[i] = g.cropImage("wnums.png", i*25, 0, (i+1)*25, 36, 16, 20);
		}
		ast.imgnum2[10] = g.newImage("w10.png", 29, 20);
		ast.plus = g.newImage("plus3.png", 18, 22);
		ast.wplusa = g.cropImage("wplusmin.png", 0, 0, 39, 36, 24, 24);
		ast.wplusb = g.cropImage("wplusmin.png", 39, 0, 78, 36, 24, 24);
		ast.wmina = g.cropImage("wplusmin.png", 78, 0, 111, 36, 24, 24);
		ast.wminb = g.cropImage("wplusmin.png", 111, 0, 144, 36, 24, 24);		
		for(int i=0;i<9;i++){
			ast.wselect[i] = g.cropImage("woptions.png", 0, i*51, 195, (1+i)*51, 100, 38);  }	
		
		// These are aliases of the first four wselect strips, so they are the same image objects.
		ast.wup =  ast.wselect[0];
		ast.wdown =  ast.wselect[1];
		ast.won =  ast.wselect[2];
		ast.woff =  ast.wselect[3];
	
		ast.btblack = g.newImage("btblack.png", 100, 48);
		ast.btblue = g.newImage("btblue.png", 100, 48);
		
		ast.restarta = g.cropImage("resundo.png", 0, 0,372,104, 130, 40);
		ast.restartb = g.cropImage("resundo.png", 372, 0,744, 104,130, 40);
		ast.undoa = g.cropImage("resundo.png", 0, 104,372, 208, 130, 40);
		ast.undob = g.cropImage("resundo.png",372,104,744, 208, 130, 40);
		
	
		ast.highest = g.newImage("high.png", 85, 23);
		ast.score = g.newImage("score.png", 65, 20);
		ast.gameend = g.newImage("gameend.png", 285, 155);
		ast.newgame = g.newImage("newgame.png", 120, 40);
		ast.endmenu = g.newImage("endmenu.png", 120, 40);
		ast.newrecord = g.newImage("newrecord.png", 93, 45);

		
		for(int i=0;i<6;i++){
			ast.optionsb[i]=true;}
		ast.optionsb[1]=false;
		ast.optionsb[2]=false;
		
		// The left half holds the a frames and the right half the b frames that MenuGame buttons
		// swap to while pressed; rows are 108 high.
		ast.sqstarta = g.cropImage("squarenu3.png",0, 0,378,108, 200, 60);
		ast.sqsettinga= g.cropImage("squarenu3.png",0, 108,378,216, 200, 60);
		ast.sqexita= g.cropImage("squarenu3.png",0, 216,378,324, 200, 60);	
		ast.sqbacka= g.cropImage("squarenu3.png",0, 324,378,432, 180, 50);
		
		ast.sqstartb = g.cropImage("squarenu3.png",378, 0,757,108, 200, 60);
		ast.sqsettingb= g.cropImage("squarenu3.png",378, 108,757,216, 200, 60);
		ast.sqexitb= g.cropImage("squarenu3.png",378, 216,757,324, 200, 60);	
		ast.sqbackb= g.cropImage("squarenu3.png",378, 324,757,432, 180, 50);		
		
		int r = 180;	
		for(int i=0;i<3;i++){
			// MenuGame later replaces these with bubbless2.png crops sized to ast.size.
			ast.bubbles[i] = g.cropImage("new3.png", i*r, 0, i*r+r, 181, 35, 35);
			ast.bubbles[i+3] = g.cropImage("new3.png",i*r, 181, i*r+r, 361, 35, 35);}
	}
	public void load2(){		
	}
	
	public static Sound createSound(String file) {

		// A name maps to img/<name>.mp3 in the internal assets.
		return Gdx.audio.newSound(Gdx.files.internal("img/" + file + ".mp3"));
	}

}
