/*
 * A touch-driven bubble-breaking game screen over a grid of columns of random bubble types.
 * Touching a bubble gathers its connected same-type group; a group of two or more is removed and
 * scores n*(n-1), then columns are re-laid, emptied columns dropped and bubbles may slide sideways
 * into lower-indexed columns. Each bubble is mirrored by a Box2D body in the shared world, and
 * bubbles find their body through trackId and bodyIndexOfTrack, so resetN must run after bodies
 * are added or removed. Before each removal the columns and score are deep-copied, newest first,
 * for undo, and the game ends once no bubble has a same-type neighbour.
 */
package pack.bubblebreak;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import pack.framework.Graphics;
import pack.framework.Image;
import pack.framework.Paint;
import pack.framework.Rectangle;
import pack.framework.TouchEvent;

public class Bubblebreakpoke extends Screeny{

	public static Paint 	p1, p2, p3, p4;
	/**
	 * Shared by every instance of this screen; loadfirst disposes the previous world before it
	 * creates a new one.
	 */
	public static World 	world;
	/**
	 * Index 0 holds the floor and the rest hold bubble bodies; indices shift when bodies are
	 * removed, so bubbles keep a stable trackId.
	 */
	public ArrayList<Objectd> 	bodies;

	boolean 		breakrecord, recN, sidegravity, classic;
	Button 			undo, restart;
	Rectangle 		rnewgame, rmenu;
	
	int 			columnsize, startX, touchCol, touchRow, 
					qn=0, Nn=0, touchType, unusedTicks, rejectCount=0,
					bgIndex=0, adShowTicks, adTicks;

	ArrayList<Intstring> 			junctions;
	ArrayList<Integer> 				torem, toaddside, passedpath;
	
	ArrayList<Bubbleclass> 			bubble;
	ArrayList<ArrayList<Bubbleclass>> undocopies;
	ArrayList<Eachbubblec> 			toaddsidebb;

	boolean 			showflag=true, endmove=false,
					 resetcolumn, tocopy, undoing, once;
	
	int 				numaff=0, score=0, setactive, 
					copies=0, bgNumber=0, gravityY=600, tstop;
	
	String 			direction="", dirName="";
	Scoring 			showscore;
	/**
	 * colsize[h] counts columns holding h bubbles, with slot 0 accumulating dropped columns;
	 * sizecol holds each column's size at touch start; ctcol counts bubbles removed per column in
	 * one touch; bodyIndexOfTrack maps a trackId to its current index in bodies.
	 */
	int[] 			actsize, colsize, sizecol, bodyIndexOfTrack, ctcol;
	/**
	 * Digit buffers: slots 0 to 7 hold digits, most significant first, and slot 8 holds the digit
	 * count.
	 */
	int[] 			scoreq=new int[9], highestq=new int[9];
	ArrayList<Integer> 			bubble6;
	
    Random 			random=new Random();
    Random 			bgRandom=new Random();
	
	public Bubblebreakpoke(){
		
		loadfirst();
		
		p1 = g.Fontype(18f, Color.YELLOW);
        p2 = g.Fontype(14f, Color.BLACK);
        p3 = g.Fontype(20f, Color.BLACK);
        p4 = g.Fontype(18f, Color.WHITE);
	}
	
	@Override
	public void loadfirst(){
		
		int i;
		adTicks = 0;
		unusedTicks = 0;
		adShowTicks = 0;
		
		System.out.println("-----------START----------------");
		
		for (i=0;i<9;i++){scoreq[i]=0; highestq[i]=0;}
		// A score of 0 is shown as the single digit 0.
		scoreq[8]=1;
		digitsOf(ast.highscore, highestq);
		setactive=0;
		Nn=0;
		torem = new ArrayList<Integer>();
		toaddside = new ArrayList<Integer>();
		toaddsidebb = new ArrayList<Eachbubblec>();
		bodyIndexOfTrack = new int[200];
		for (i=0;i<bodyIndexOfTrack.length;i++) bodyIndexOfTrack[i]=i;
		// gravityY is the y of the bottom row, and every row sits ast.size2 above the one below
		// it.
		if (!ast.optionsb[1]) gravityY=550;
		bubble6 = new ArrayList<Integer>();
		for (i=0;i<6;i++) bubble6.add(i);
		Collections.shuffle(bubble6);
		// Columns are laid out right to left: column 0 sits at x=355-size and each later column is
		// size further left, so size 40 gives 315, 275, 235 and so on.
		startX=355 - ast.size;
		columnsize = ast.row;
		colsize = new int[columnsize+1];
		actsize = new int[columnsize+1];
		sizecol = new int[ast.col];
		ctcol = new int[ast.col];
		bgIndex = bgRandom.nextInt(4);
		undo = new Button(-1, ast.undoa, ast.undob);
		restart = new Button(1, ast.restarta, ast.restartb);
		restart.setxy(18, 18);
		undo.setxy(210, 18);
		sidegravity = ast.optionsb[2];
		if (ast.optionsb[2] && ast.bubbletype==4) classic=true;
		rnewgame = new Rectangle(52,340,120,40);
		rmenu = new Rectangle(185,340,120,40);
		colsize[columnsize]=10;
		for (i=0;i<columnsize;i++) actsize[i] = 10;
		bubble = new ArrayList<Bubbleclass>();
		passedpath = new ArrayList<Integer>();
		junctions = new ArrayList<Intstring>();
		undocopies = new ArrayList <ArrayList<Bubbleclass>>();
		undoscores = new ArrayList <Integer>();
		recN=true;
		// The world of the previous board is freed, with its bodies, when a new board is dealt.
		if (world != null) world.dispose();
		world = new World(new Vector2(0f, 15f), true);

		bodies = new ArrayList<Objectd>();
		// The floor body always sits at index 0. Its track id of -1 keeps it out of bodyIndexOfTrack.
		newBody(ast.btblack, 2, 400f, 20f, 0f, 592f, false, 1f, -1);
		log("TN FOR floor -- " + bodies.get(0).trackId);
		
		for (i=0;i<ast.col;i++) {
			bubble.add(new Bubbleclass(startX, i));
			startX-=ast.size;
		}
		recN=false;
		showscore = new Scoring();
		// The first resetN creates the bodies. The snapshot then saves the start state for undo,
		// and the second resetN fills bodyIndexOfTrack.
		once=true;		
		resetN();
		
		once=false;
		copyall();
		for (i=0;i<bodies.size();i++){
			bodies.get(i).fx = bodies.get(i).body.getPosition().x;
			bodies.get(i).fixx=true;
		}
		resetN();
		
	}

    @Override
    public void paint(){
    	// bgtype 4 uses the background picked at random in loadfirst (index 0 to 3); other values
    	// index bgs from bgtype-5.
    	if(ast.bgtype == 4){
    		g.drawImage(ast.bgs[bgIndex], 0f, 0f);
    	}else{
    		g.drawImage(ast.bgs[ast.bgtype - 5], 0f, 0f);
    	}
   		undo.paint(g);
   		restart.paint(g); 
   		
   		g.drawImage(ast.score, 10f, 67f);
   		g.drawImage(ast.highest, 200f, 67f);
		drawnum(scoreq, 90, 65, ast.yel);
		drawnum(highestq, 300, 65, ast.wht);

		if(ast.optionsb[5]){
			// Starts at 1 so the floor body is not drawn.
			for (int i=1;i<bodies.size();i++){
				bodies.get(i).drawbox2d3(gg);
			}
		}else{
			for (Bubbleclass bc:bubble) bc.paint(g);
		}

		if (endmove){
			g.drawImage(ast.gameend,35f,240f);
			g.drawImage(ast.newgame,52f,340f);
			g.drawImage(ast.endmenu,185f,340f);
			drawnum(scoreq, 235, 300, ast.oribold);
			if (breakrecord){
				g.drawImage(ast.newrecord,250f,250f);
			}
		}
		
		if (ast.optionsb[4]) showscore.paintit(g);
        // The three dots of the loading screen appear in turn as adTicks passes 10, 20 and 30.
        if(ast.adsblack){
            g.drawImage(ast.loadingbg, 0f, 0f);
            g.drawImage(ast.loadg, 80f, 270f);
            if (adTicks > 10) g.drawImage(ast.loadot, 240f, 270f);
            if (adTicks > 20) g.drawImage(ast.loadot, 255f, 270f);
            if (adTicks > 30) g.drawImage(ast.loadot, 270f, 270f);
        }
    }

    @Override
    public void running(){
        if(ast.adsblack && !ast.adshowing){
            // adTicks cycles through 0 to 40 to drive the dot animation. After 71 ticks
            // adShowTicks triggers showads once, because adshowing is then set.
            if (adTicks < 40) adTicks++;
            else adTicks = 0;

            if (adShowTicks < 70) adShowTicks++;
            else{
                adShowTicks = 0;
                ast.adshowing = true;
                showads();
            }
        }

		if (ast.optionsb[5]){
			// Box2D advances only when option 5 is on, in fixed 1/60 s steps.
			world.step(1f/60f, 8, 3);
			
			for (Objectd bd:bodies) bd.update();
		}
		for (Bubbleclass bc:bubble)
		for (Eachbubblec bb:bc.bubblecolumn) bb.moving();
		
		if(ast.optionsb[4]) showscore.runit();
		
		// Bodies that went inactive are switched back on once setactive reaches 60; each touch
		// resets that counter to 0.
		if (setactive >= 60){
			for (int i=0;i<bodies.size();i++){
				if (!bodies.get(i).body.isActive()) bodies.get(i).body.setActive(true);
			}
			setactive=0;
		}else setactive++;
	}

    @Override
    public void BackButton(){
        game.setScreen(new MenuGame());
    }

    @Override
    public void Pressed(TouchEvent e){

        for (int i=0;i<bubble.size();i++) ctcol[i]=0;
        setactive=0;
        // Refreshes every bubble's bodyIndex before any removal, so the indices that remove() puts
        // into torem are current.
        resetN();
        for (int i=0;i<bubble.size();i++) sizecol[i] = bubble.get(i).bubblecolumn.size();
        passedpath.clear();
        torem.clear();
        touchCol=0;
        touchRow=0;
        numaff=0;
        rejectCount=0;
        int pq=0;
        // Slot 0 is not cleared, so it keeps counting every column dropped this game.
        for (int i=1;i<columnsize+1;i++) colsize[i]=0;

        // Each column forwards the touch to its bubbles. A hit bubble sets touchCol, touchRow and
        // touchType, then floods its group into passedpath.
        for (int i=0;i<bubble.size();i++) bubble.get(i).pressed(e);
        tocopy=false;

        if (!endmove){
            restart.pressed(e);
            undo.pressed(e);

            // The undo button has no action case in Button.released, so it is handled here. The
            // restore happens now, and the bodies are rebuilt near the end through undoN.
            if(inbounds(e, undo.bounds)){
                undo();
                resetcolumn=true;
                undoing=true;
            }else{
                undoing=false;
            }
        }

        // A group needs at least two bubbles. The snapshot is taken before removal so that undo
        // returns to this board.
        if(passedpath.size()>1){
            copyall();
            tocopy=true;
            for (int i=0;i<bubble.size();i++){
                bubble.get(i).remove();
                bubble.get(i).resetrect();
            }
            removeNG();
            resetN();
        }else{
            // On a miss or a lone bubble this clears the highlight at touchCol/touchRow, which
            // stay 0 unless a bubble was hit.
            if (bubble.size()>0)
                bubble.get(touchCol).bubblecolumn.get(touchRow).affected=false;
        }
        if(numaff>1 && ast.optionsb[3]){
            for (int i=0;i<numaff-1;i++) ast.sdpoke2.play();
        }
        // The score grows quadratically with group size: 2 bubbles give 2, 5 give 20, and a miss
        // gives 0.
        int w = numaff*(numaff-1);
        score+=w;
        digitsOf(score, scoreq);
        if (w>0){
            showscore.num = w;
            showscore.pressed(e);
        }

        if (resetcolumn){
            int xo=355-ast.size;
            // Columns are removed from the back so that the earlier indices stay valid. The
            // survivors are then re-laid from x=355-size leftward and renumbered.
            for (int i=bubble.size()-1;i>=0;i--){
                if (bubble.get(i).bubblecolumn.size()==0){
                    colsize[0]++;
                    bubble.remove(i);
                }
            }
            for (int i=0;i<bubble.size();i++){
                bubble.get(i).resetcol(xo,i);
                xo-=ast.size;
            }
            resetcolumn=false;
        }

        for (int i=0;i<bubble.size();i++){
            int sz = bubble.get(i).bubblecolumn.size();
            colsize[sz]++;
        }
        // Starting from a total of 10 columns, actsize[i] becomes the number of columns taller
        // than i. For example, with one column dropped and two holding one bubble, actsize[0]=9
        // and actsize[1]=7.
        int line=10;
        for (int i=0;i<columnsize;i++){
            line-=colsize[i];
            actsize[i]=line;
        }
        // In each row j, the bubbles are numbered in column order among the columns tall enough to
        // reach that row. This gives the column each would occupy if the row were packed toward
        // column 0; for example, row 2 present only in columns 0, 2 and 3 gives colPos 0, 1 and 2.
        for (int j=0;j<columnsize;j++){
            pq=0;
            for (int i=0;i<bubble.size();i++){
                if (bubble.get(i).bubblecolumn.size() > j){
                    Eachbubblec bc = bubble.get(i).bubblecolumn.get(j);
                    bc.colPos = pq;
                    pq++;
                }
            }
        }

        toaddside.clear();
        toaddsidebb.clear();

        for (int i = 0; i < bubble.size(); i++){
            if(sidegravity) bubble.get(i).fallside();
        }
        // Recomputes every bubble's row index py and y from its list position, which gtsame in
        // stillgot relies on.
        for (int i = 0; i < bubble.size(); i++) bubble.get(i).resetrect();

        if (undoing){
            undoN();
            undoing=false;
        }

        // Re-maps bubbles to bodies after removals, moves or an undo rebuild.
        resetN();

        if (!stillgot()) {
            endmove = true;
            if (score>ast.highscore){
                ast.sdhighs.play();
                breakrecord=true;
                ast.highscore=score;
                savedata(getdatastr(), score);
            }
        }

    }

    @Override
    public void Released(TouchEvent e){
        if (endmove){
            if (inbounds(e,rnewgame)){
                ast.adsblack = true;
                game.setScreen(new Bubblebreakpoke());
                endmove=false;
            }
            if (inbounds(e,rmenu)){
                ast.adsblack = true;
                game.setScreen(new MenuGame());
                endmove=false;
            }
        }
        restart.released(e);
        undo.released(e);
    }

    @Override
    public void Dragged(TouchEvent e){
        restart.dragged(e);
        undo.dragged(e);
    }

    void drawnum(int[] i, float a, float b, Image[] img){
        // Each digit is offset w times the width of its own image, which lines the digits up only
        // when all digit images share one width.
        for(int w=0;w<i[8];w++){
            g.drawImage(img[i[w]], (a + (w * img[i[w]].width)), b);
        }
    }

    // Splits num into its decimal digits; the digit count is kept in i[8]
    void digitsOf(int num, int[] i){
        String num1 = String.valueOf(num);
        i[8]=num1.length();
        for (int j=0;j<num1.length();j++){
            i[j]=Integer.parseInt(num1.charAt(j)+"");
        }
    }
	
	/**
	 * Stops at the first bubble with a same-type neighbour; false means no move is left and the
	 * game ends.
	 */
	boolean stillgot(){
        boolean found = false;
		mainloop:
		for (Bubbleclass bc:bubble){
			for (Eachbubblec ebc:bc.bubblecolumn){
				
				if (ebc.gtsame()){ found = true; break mainloop; 
			}}
        }
        return found;
	}
	
	int getT(int i, int c){ return bubble.get(i).bubblecolumn.get(c).type;
	}int getN(int i, int c){ return bubble.get(i).bubblecolumn.get(c).id;
	}
	
	void setAffected(int i, int cc){ bubble.get(i).bubblecolumn.get(cc).affected=true;
	}
	
	void touchball(){
		direction="";
		passedpath.clear();
		junctions.clear();
		getsurrounding(touchCol,touchRow);
	}
	
	void addit(int xx, int yy, String sr){
		junctions.add(new Intstring(xx,yy,sr));
	}
	
	// Walks over all neighbouring bubbles of the touched type, marking them affected
	void getsurrounding(int i, int cc){
		dirName="";
		setAffected(i, cc);
		passedpath.add(getN(i,cc));
		boolean gtnext = false;
		
		// Here "up" means the next list index (cc+1), and "left" means the next column index
		// (i+1), which is drawn further left.
		if (cc<bubble.get(i).bubblecolumn.size()-1 && direction!="down"){
			if (getT(i,cc+1)==touchType && !passedpath.contains(getN(i,cc+1))){
				gtnext = true; dirName="up";
			}
		}
		if (cc>0 && direction!="up"){
			if (getT(i,cc-1)==touchType && !passedpath.contains(getN(i,cc-1))){
				if (!gtnext){
					gtnext = true; dirName="down";
				}else addit(i,cc-1,"down");
			}
		}
		if (i<bubble.size()-1 && direction!="right"){
			if (bubble.get(i+1).bubblecolumn.size()>cc){
				if (getT(i+1,cc)==touchType && !passedpath.contains(getN(i+1,cc))){
					if (!gtnext){
						gtnext = true; dirName="left";
					}else addit(i+1,cc,"left");
				}
			}
		}
		if (i>0 && direction!="left"){
			if (bubble.get(i-1).bubblecolumn.size()>cc){
				if (getT(i-1,cc)==touchType && !passedpath.contains(getN(i-1,cc))){
					if (!gtnext){
						gtnext = true; dirName="right";
					}else addit(i-1,cc,"right");			
				}
			}
		}
		if (gtnext){
			
			if (dirName=="up"){
				direction="up";
				getsurrounding(i,cc+1);
			}else if (dirName=="down"){
				direction="down";
				getsurrounding(i,cc-1);
			}else if (dirName=="left"){
				direction="left";
				getsurrounding(i+1,cc);
			}else if (dirName=="right"){
				direction="right";
				getsurrounding(i-1,cc);			
			}
			
		}else{
			if (junctions.size()>0){
			Intstring ist = junctions.get(0);
			direction = ist.direction;
			junctions.remove(0);
			getsurrounding(ist.x,ist.y);
			}
		}
	}
	
	ArrayList<Integer> undoscores;
	
	
	/**
	 * Pushes the score and a deep copy of every column to the front, so index 0 is always the
	 * newest snapshot.
	 */
	void copyall(){

		undoscores.add(0, score);
		ArrayList<Bubbleclass> tmps = new ArrayList<Bubbleclass>();
		for (int i=0;i<bubble.size();i++){
			Bubbleclass bc = new Bubbleclass(1,1);
			bubble.get(i).clonewhole(bc);
			tmps.add(bc);
		}
		copies++;
		undocopies.add(0,tmps);

	}
	
	void undo(){
		// Restores the newest snapshot but drops it only while more than one remains. The oldest
		// one, saved in loadfirst, therefore stays, and undoing further keeps returning to it.
		if (undocopies.size()>0){
			bubble.clear();
			score=undoscores.get(0);
			digitsOf(score,scoreq);
			for (int i=0;i<undocopies.get(0).size();i++){				
				Bubbleclass bc = new Bubbleclass(1,1);
				undocopies.get(0).get(i).clonewhole(bc);
				bubble.add(bc);
				
				// The z argument ast.row-d+1 gives lower rows larger values, matching resetN and
				// undoN.
				for (int d=0;d<bc.bubblecolumn.size();d++){
					Eachbubblec bu = bc.bubblecolumn.get(d);
					newBody(ast.bubbles[bu.type], 1, ast.size, ast.size, bu.x, bu.y,
							true, ast.row-d+1, bu.trackId);
				}
				
			}
			
			for (int i=0;i<bodies.size();i++){
				bodies.get(i).fx = bodies.get(i).body.getPosition().x;
				bodies.get(i).fixx=true;
			}

			copies--;
			
			if (undocopies.size()>1){
				undocopies.remove(0);
				undoscores.remove(0);
			}
		}
	}
	
	/**
	 * bodies[0] is the floor, so indexing starts at 1. With once set, a body is created per bubble
	 * and trackId is fixed. Otherwise bodyIndexOfTrack maps each trackId to the body's current index, so
	 * trackIds must stay below 200.
	 */
	void resetN(){
		int m;
		for (int i=1;i<bodies.size();i++){
			bodies.get(i).In=i;
			
			if (once){
				// In the once pass the only existing body is the floor, so this loop does nothing.
				// Bubble bodies are created below with trackId n counting from 0, but they sit at
				// index n+1 behind the floor; the following non-once pass corrects bodyIndex
				// through bodyIndexOfTrack.
				bodies.get(i).trackId=i;
			}else{
				m =	bodies.get(i).trackId; 
				if (m>=0){
					bodyIndexOfTrack[m]=i;
				}
			}
		}
		int n = 0;
		for (int i=0;i<bubble.size();i++){
			for (int j=0;j<bubble.get(i).bubblecolumn.size();j++){
				Eachbubblec bu = bubble.get(i).bubblecolumn.get(j);
				bu.rowIndex = j;
				if (once){
					newBody(ast.bubbles[bu.type], 1, ast.size, ast.size, bu.x, bu.y, true, ast.row-j+1, n);
					bu.bodyIndex = n;
					bu.trackId = n;
					n++;
				}else bu.bodyIndex = bodyIndexOfTrack[bu.trackId];
			}	
		}
		for (int i=0;i<bodies.size();i++){
			// n2 is the body's row counted up from gravityY. For example, with gravityY 600, size2
			// 50 and r.y 500, n2 is 2.
			bodies.get(i).n2 = (int)Math.round((gravityY-bodies.get(i).r.y*1.0)/ast.size2);
		}
	}
	
	void removeNG(){
		int b1;
		// torem is sorted ascending and walked from the end, so removing a body never shifts the
		// index of one still to be removed.
		for (int i=torem.size()-1;i>=0;i--){
			b1 = torem.get(i);
			world.destroyBody(bodies.get(b1).body);
			bodies.remove(b1);
		}
	}
	
	void undoN(){
		// Replaces the whole body list with the floor plus one body per restored bubble, each
		// keeping its trackId, so the resetN that follows can map them again.
		for (int i=bodies.size()-1;i>=0;i--){
			world.destroyBody(bodies.get(i).body);
			bodies.remove(i);
		}
		newBody(ast.btblack, 2, 400f, 20f, 0f, 592f, false, 1f, -1);
		for (int i=0;i<bubble.size();i++){
			for (int j=0;j<bubble.get(i).bubblecolumn.size();j++){
				Eachbubblec bu = bubble.get(i).bubblecolumn.get(j);
				newBody(ast.bubbles[bu.type], 1, ast.size, ast.size, bu.x, bu.y, true, ast.row-j+1, bu.trackId);
			}	
		}
		for (int i=0;i<bodies.size();i++){
			bodies.get(i).fx = bodies.get(i).body.getPosition().x;
			bodies.get(i).fixx=true;
		}
	}

	Objectd newBody(Image i, int c, float srcX, float srcY, float desX,
			float desY, boolean dy, float n, int nn){
		return new Objectd(i,c,srcX,srcY,desX,desY,dy,n,.6f,.1f,0f,bodies, nn, world);
	}
	
	public class Scoring{
		int[] separateint2=new int[9];
		int num=0, fontx=0, fonty=0, startX=0, startY=0;	
		Rectangle rect= new Rectangle(0,0,0,0);
		boolean addscore;

		public Scoring(){
			for (int i=0;i<9;i++){ separateint2[i]=0;}
			separateint2[8] = 1;
		}
		
		/**
		 * Collects the digits of num most significant first; 0 and negative numbers yield an empty
		 * list.
		 */
		void getdigits1(int num, ArrayList<Integer> array){
			array.clear();
			int dig;
			while (num>0){
			 	dig = num%10;
			 	array.add(dig);
			 	num/=10;
			}
			Collections.reverse(array);
		}
		
		void paintit(Graphics gg){
			if (addscore){
				paintnum(gg);
			}
		}
		
		void paintnum(Graphics gg){
			gg.drawImage(ast.plus, fontx-22, fonty-48);
			drawnum(separateint2, fontx, fonty-50, ast.wht3);
		}
		
		void runit(){
			if (addscore){
			// The popup rises one pixel per tick and hides once it is more than 50 pixels above
			// the touch, which takes about 51 ticks.
			fonty--;
			if (fonty<startY-50) addscore = false;
			}
		}
		
		void pressed(TouchEvent e){
			digitsOf(num, separateint2);
			fontx=e.x;
			startX=e.x;
			fonty=e.y;
			startY=e.y;
			// Keeps the popup on screen. For example, three digits touched at x=340 give
			// 340+42>350, so fontx becomes 308.
			if (fontx-20<10) fontx=30;
			if (fontx+(separateint2[8]*14)>350) fontx=350-(separateint2[8]*14);
			addscore=true;
		}
	}
	
	public class Intstring{
		int x,y;
		String direction;
		Intstring(int xx, int yy, String mm){
			x=xx;y=yy;direction=mm;}
	}
	
	public class Bubbleclass{

		ArrayList<Eachbubblec> bubblecolumn = new ArrayList<Eachbubblec>();
		int xPos, col;

		public Bubbleclass(int x, int colNum){
			this.xPos = x;
			this.col = colNum;
			int t;
				// Creates one bubble per row with a random type below ast.bubbletype, stacked up
				// from gravityY.
				for (int i=0;i<columnsize;i++){
					t = random.nextInt(ast.bubbletype);
					bubblecolumn.add(new Eachbubblec(colNum, i, xPos, gravityY - (ast.size2 * i), t));
				}
		}

		void clonewhole(Bubbleclass bc){
			
			bc.xPos=xPos;
			bc.col=col;

			bc.bubblecolumn.clear();
			for (int i=0;i<bubblecolumn.size();i++){
				Eachbubblec eachone = new Eachbubblec(1, 1, 1, 1, 1);
				bubblecolumn.get(i).cloneme(eachone);
				// Copies are snapped to their destination, so a restored board shows no bubble in
				// mid-animation.
				eachone.x=eachone.destX;
				eachone.y=eachone.destY;
				bc.bubblecolumn.add(eachone);
			}

		}

		void resetcol(int xx, int postry){
			col=postry;
			for (int i=0;i<bubblecolumn.size();i++){
				Eachbubblec bc = bubblecolumn.get(i);
				bc.x=xx;
				bc.bounds.x=xx;
				bc.px=postry;
				bc.colPos=postry;
				// During an undo the bodies are rebuilt by undoN afterwards, so they are not moved
				// here.
				if (!undoing){
					int o = bc.bodyIndex;
					bodies.get(o).fixx = false;
					bodies.get(o).setx(bc.x);
					bodies.get(o).fx = bodies.get(o).body.getPosition().x;
					bodies.get(o).fixx = true;
				}
			}
		}
		
		void updown(int i){
			int cc = i+1;

			while (cc<bubblecolumn.size()){
				if (bubblecolumn.get(cc).type == touchType){
					bubblecolumn.get(cc).affected = true;
					cc++;
				}else cc=bubblecolumn.size()+1;
			}
		}
		
		void surroundsame(){
		}
		
		// Moves bubbles whose target column changed into that column
		void fallside(){
			int pq=0, o;
			Eachbubblec bc;
				for (int i=0;i<bubblecolumn.size();i++){
					bc = bubblecolumn.get(i);
					// A bubble whose colPos differs from px moves to that column. Since colPos is
					// never above px, the target column always exists.
					if (bc.px!=bc.colPos){
						Eachbubblec bb = new Eachbubblec(bc.px, bc.py, bc.x, bc.y, bc.type);
						// y is reset from the row index before cloning, so the copy starts level
						// with its old row.
						bc.y = gravityY - (bc.py * ast.size2);
						bc.cloneme(bb);
						bb.px = bb.colPos;
						bb.destX = 355 - ast.size - (bb.colPos * ast.size);
						bb.x = 355 - ast.size - (bb.colPos * ast.size);
						bb.bounds.x = bb.destX;
						bubble.get(bc.colPos).bubblecolumn.add(bb);

						int zy;

						// If the target column lost nothing this touch, the body is placed on top
						// of the target's current stack. Otherwise it stacks from the pre-touch
						// height sizecol plus the number already moved by this column.
						if (ctcol[bc.colPos]==0){
							zy = gravityY - ((bubble.get(bc.colPos).bubblecolumn.size()-1) * ast.size2);
						}else zy = gravityY - ((sizecol[bc.colPos]+pq) * ast.size2);
						pq++;
						o = bb.bodyIndex;
						bodies.get(o).fixx = false;
						bodies.get(o).setx(bb.x);
						bodies.get(o).fx = bodies.get(o).body.getPosition().x;
						bodies.get(o).fixx = true;
						bodies.get(o).sety(zy);
						// The body's new weight is its index divided by size2, but never less than
						// 1.
						int weight = o/ast.size2;
						if (weight < 1) weight = 1;
						bodies.get(o).changeweight(weight);
					}
				}

				// Moved bubbles are removed from the back of the source column so that indices
				// stay valid, and their trackIds are recorded.
				for (int i=bubblecolumn.size()-1;i>=0;i--){
					bc = bubblecolumn.get(i);				
					if (bc.px!=bc.colPos){
						toaddside.add(bc.trackId);
						bubblecolumn.remove(i);
					}
				}
		}
		
		void remove(){
				boolean g = false;
				// Removes the highlighted bubbles and queues their body indices. An emptied column
				// sets resetcolumn so that Pressed drops it.
				for (int i=bubblecolumn.size()-1;i>=0;i--){
					if (bubblecolumn.get(i).affected){
						torem.add(bubblecolumn.get(i).bodyIndex);
						numaff++;
						bubblecolumn.remove(i);
						g=true;
						ctcol[col]++;
					}
				}
			if (g) Collections.sort(torem);
			if (bubblecolumn.size()==0) resetcolumn=true;
		}
		
		void resetrect(){
				for (int i=0;i<bubblecolumn.size();i++){
					Eachbubblec bc = bubblecolumn.get(i);
					bc.destY = gravityY - (ast.size2 * i);
					bc.y = gravityY - (ast.size2 * i);
					// When option 1 is on, touch bounds are mirrored as 700-y, matching the
					// mirrored drawing in Eachbubblec.paint.
					if(ast.optionsb[1]){
						bc.bounds.y = 700 - bc.destY;
					}else{
						bc.bounds.y = bc.destY;
					}
					bc.py=i;
				}
		}
		
		void pressed(TouchEvent e){
				for (Eachbubblec b:bubblecolumn) b.pressed(e);

		}
		
		void paint(Graphics g){
				for (Eachbubblec b:bubblecolumn) b.paint(g);
		}
	}
	
	public class Eachbubblec{

		int id, px, py, x, 
		y, destX, destY, type, bodyIndex, trackId, rowIndex, colPos;
		boolean affected, moveit;
		Rectangle bounds;
		Image img;
			
		Eachbubblec(int ppx, int ppy, int xx, int yy, int t){
			// The id comes from the starting grid slot and is cloned unchanged on later moves, so
			// it stays distinct from other bubbles' ids for the flood fill's passedpath.
			id = ast.col * ppy + ppx;
			px=ppx;
			py = ppy;
			x = xx;
			colPos=px;
			y = yy;
			destX=x;
			destY=y;
			type=t;
			if(ast.optionsb[1]){
				bounds = new Rectangle(xx, 700-yy, ast.size, ast.size2);
			}else{
				bounds = new Rectangle(xx, yy, ast.size, ast.size2);
			}
			this.img = ast.bubbles[t];
		}
		
		boolean gtsame(){

			boolean gt=false;
			// px and py must match the bubble's current column and row, which resetrect and
			// resetcol keep up to date.
			if (py>0 && getT(px,py-1)==type) gt = true;
			else if (py<bubble.get(px).bubblecolumn.size()-1 && getT(px,py+1)==type) gt = true;
			else if (px>0 && bubble.get(px-1).bubblecolumn.size()>py && getT(px-1,py)==type) gt = true;
			else if (px<bubble.size()-1 && bubble.get(px+1).bubblecolumn.size()>py && getT(px+1,py)==type) gt = true;
			else rejectCount++;

			return gt;
		}

		void moving(){
			if (moveit){
				// Movement only goes toward larger x and y, at 2 and 3 pixels per tick, and is
				// clamped at the target; for example, y 590 toward 600 goes 593, 596, 599, 600.
				if (x<destX){
					x += 2;
					if (x >= destX) x = destX;
				}
				if (y<destY){
					y += 3;
					if (y >= destY) y = destY;
				}
				if (x == destX && y == destY){
					moveit=false;
				}
			}
		}
		
		void cloneme(Eachbubblec c){
			c.x = x;
			c.y = y;
			c.destX = destX;
			c.destY = destY;
			c.px = px;
			c.py = py;
			c.type = type;
			c.id = id;
			c.bodyIndex = bodyIndex;
			c.trackId = trackId;
			c.colPos = colPos;
			c.bounds.x = bounds.x;
			c.bounds.y = bounds.y;
			c.img = img;
			c.affected=false;
			c.moveit=moveit;
		}
		
		void paint(Graphics g){

			// Bubbles in the current touched group are outlined in white.
			if (affected) g.drawRect(bounds, Color.WHITE);
			if(ast.optionsb[1]){
				g.drawImage(img, x, 700-y);
			}else{
				g.drawImage(img, x, y);
			}
		}
		
		void paintstring(Graphics g){
			g.drawString(trackId+"", x+10, y+18, p2);
		}
		
		void pressed(TouchEvent e){
			if (inbounds(e, bounds)){
				log("tN: " + trackId);
				affected=true;
				touchCol=px;
				touchRow=py;
				touchType=type;
				touchball();
			}
		}
	}

	public class Button{

        boolean pressed, enabled=true;
        int action;
        Rectangle bounds;
        Image img, normalImg, pressedImg;

        public Button(int actin, Image unpress, Image press){
            action = actin;
            img = unpress;
            normalImg = unpress;
            pressedImg = press;
        }

        void paint(Graphics g){
            g.drawImage(img, bounds.x, bounds.y);
        }

        void setxy(int x, int y, int w, int h){
            bounds = new Rectangle(x,y,w,h);
        }

        void setxy(int x, int y){
            bounds = new Rectangle(x,y,img.getWidth(),img.getHeight());
        }

        void pressed(TouchEvent e){
            if(inbounds(e, bounds)){
                img = pressedImg;
                pressed= true;
            }
        }

        void released(TouchEvent e){
            // An action fires only if the press began on the button and ends inside it. Action 1
            // restarts the game, and undo's action -1 does nothing here.
            if (pressed){
                if (inbounds(e, bounds)){
                    switch(action){
                    case 1: game.setScreen(new Bubblebreakpoke()); break;
                    }
                }
                img = normalImg;
                pressed=false;
            }
        }

        void dragged(TouchEvent e){
            // Dragging off the button cancels the press without firing.
            if(pressed){
                if(!inbounds(e,bounds)){
                    img = normalImg;
                    pressed=false;
                }
            }
        }
    }

}
