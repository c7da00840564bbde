/*
 * Static global store shared by all screens. It holds platform and ad flags, loaded images and
 * sounds, score arrays, and game settings with defaults such as bubbletype 4 and col 9.
 */
package pack.bubblebreak;

import com.badlogic.gdx.audio.Sound;

import pack.framework.Image;

public class ast {

public static boolean isandroid;
public static boolean adsjava,adsblack,adshowing;
	public static Image
	loadingbg,loadingpg,loadg,loadot,
	whitebg,menuballoon,plus,pmp,sqstart,sqsetting,sqexit,
	back,bar,stary,starb,off,on,woff,won,
	score,highest,preset,wselect[]=new Image[9],upa,upb,downa,downb,newgame,sqstarta,sqstartb
	,sqsettinga,sqsettingb,sqexita,sqexitb,bubblesbg,sqback,wmina,wminb,wplusa,wplusb,
	undoa,undob,restarta
	,restartb,endmenu,newrecord,gameend,back2,bgm,bgm2,settingbg,btblue,btblack,sqbacka,sqbackb,
	admobtest,
	
	ball,wup,wdown
	;
	/**
	 * showadsjava increments this before testing parity, so its first call sees 2.
	 */
	public static int adscount=1;
	public static Image[] ori=new Image[10];
	public static Image[] oribold=new Image[10];
	public static Image[] yel=new Image[10];
	
	
	
	public static Image[] wht=new Image[10];
	public static Image[] wht2=new Image[10];
	public static Image[] wht3=new Image[10];
	public static Image[] bubblesm=new Image[6];
	public static Image[] bubbles=new Image[6];
	/**
	 * Six names, one per slot of the six-entry bubble image arrays.
	 */
	public static String imgbb[]={"sred2","sblue2","sorange2","sgreen2","spurple2","syellow2"};
	
	public static Image[] imgnum=new Image[10];
	public static Image[] imgnum2=new Image[11];
	
	public static Image[] bgs=new Image[6];
	
	public static int size,size2;
	
	public static Sound sdset,sdhighs,sdclickon,sdclickrelease,sdpoke2,sdunlock;
	
	
	 
	
	
	public static int highscore;
	public static int scoregon[]=new int[4];
	public static int scoreoff[]=new int[4];
	
	public static int row;
	public static int bubbletype=4;
	public static int bgtype=4;
	public static int col=9;
	/**
	 * getdatastr reads entries 1 and 2.
	 */
	public static boolean optionsb[]=new boolean[6];
	

}
