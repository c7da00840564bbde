/*
 * Wraps one Box2D body together with the sprite and pixel rectangle that draw it, converting
 * between pixels and meters at 100 pixels per meter. The constructor builds the body, picks one
 * fixture shape from n_index and registers the object in the caller's list. update() is meant to
 * run once per step: it copies the body position back into r, applies the x/y pins and the
 * fall-speed cap, squashes the sprite while falling, and drives the slide toward tarX. premove()
 * and postmove() bracket that slide by turning the first fixture into a sensor and back.
 */
package pack.bubblebreak;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Transform;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import pack.framework.Graphics;
import pack.framework.Image;
import pack.framework.Rectangle;
import pack.framework.TouchEvent;

public class Objectd {
    public boolean fixy, fixx;
    public float tarX, tarY;
    public int In;
    public int n2, oic;
    public boolean toberemoved, moving, moved;
    int timer, velocityOffset;
    boolean iscircle, isdynamic, isstatic, isrect, ispoly, ischain;
    ArrayList<Integer> xSamples, ySamples;
    public int trackId;
    public Rectangle r;
    public TextureRegion tr;
    public Body body;
    public int index;
    public float fy, fw, fh;
    public float width, wid2, w;
    public float height, hei2, h;
    public float dens, fx;
    PolygonShape shape;
    CircleShape circleShape;
    FixtureDef fixd;
    /**
     * Coordinates and sizes are in pixels, with x,y the top-left corner; r, fr and a become
     * restitution, friction and angle. n_index selects 1 circle, 2 or 5 box, 3 triangle, 4 edge,
     * and index 5 also adds a second small box fixture.
     */
    public Objectd(Image img, int n_index, float w, float h, float x, float y,
                   boolean dynamic, float dense, float r, float fr, float a,
                   ArrayList<Objectd> bds, int b_num, World world) {
        trackId = b_num;
        timer = 0;
        dens=dense;
        switch (n_index) {
            case 1 :
                iscircle = true;
                break;
            case 2 :
                isrect = true;
                break;
            case 3 :
                ispoly = true;
                break;
            case 4 :
                ischain = true;
                break;
            case 5 :
                isrect = true;
                break;
        }
        index=n_index;
        this.tr = img.tr;
        this.fw = w;
        this.fh = h;
        // Center y in meters, kept as the pin target for fixy; for example y=200 and h=50 give
        // 2.25.
        this.fy=(y + h / 2) / 100;
        this.width = w;
        this.height = h;
        isdynamic=dynamic;
        this.r = new Rectangle((int) x, (int) y, (int) w, (int) h);
        Vector2 pos = new Vector2(x + w / 2, y + h / 2);
        xSamples=new ArrayList<Integer>();
        ySamples=new ArrayList<Integer>();

        BodyDef bodyd = new BodyDef();
        if (dynamic)
            bodyd.type = BodyDef.BodyType.DynamicBody;
        else
            bodyd.type = BodyDef.BodyType.StaticBody;
        // Box2D positions the body by its center, so the top-left corner is shifted by half the
        // size before dividing by 100.
        bodyd.position.set(pos.x / 100, pos.y / 100);
        bodyd.angle = a;
        body = world.createBody(bodyd);

        // Half-extents in meters, since setAsBox takes half sizes: a 50 px wide box gives 0.25,
        // i.e. 0.5 m or 50 px across.
        this.w = w / 200;
        this.h = h / 200;

        fixd = new FixtureDef();
        fixd.density = dense;
        fixd.restitution = r;
        fixd.friction = fr;

        if (ispoly)
            poly();
        else if (iscircle)
            circle();
        else if (isrect)
            rectangle();
        else if (ischain)
            edge(); // set shape
        body.createFixture(fixd);

        // Pixel size of the extra fixture that multi1 adds for index 5, also used by drawbox2d3.
        wid2 = 10;
        hei2 = 40;
        if (n_index == 5)
            multi1();
        // Comes after multi1, which reuses the same PolygonShape for the second fixture. fixd.shape
        // is the shape of every kind; createFixture copies it, so the fixtures stay valid once it
        // is disposed.
        fixd.shape.dispose();
        if (bds != null)
            bds.add(this);
    }
    void chain() {
        Vector2[] vertex = new Vector2[2];
        setv(0, vertex, 0, 0);
        setv(1, vertex, 50, 30);
        ChainShape chshape = new ChainShape();
        chshape.createChain(vertex);
        fixd.shape = chshape;
    }
    /**
     * A fixed segment from the body origin to 0.5 m right and 0.3 m down in pixel terms, whatever
     * w and h are.
     */
    void edge() {
        EdgeShape edshape = new EdgeShape();
        edshape.set(0, 0, 0.50f, -0.30f);
        fixd.shape = edshape;
    }
    void circle() {
        circleShape = new CircleShape();
        circleShape.setRadius(fw / 2 / 100);
        circleShape.setPosition(new Vector2(0, 0));
        fixd.shape = circleShape;
    }
    void rectangle() {
        shape = new PolygonShape();
        shape.setAsBox(w, h);
        fixd.shape = shape;
    }
    /**
     * Triangle in a 50 px square with its apex 50 px below the base in pixel terms, since setv
     * flips y.
     */
    void poly() {
        Vector2[] vertex = new Vector2[3];
        setv(0, vertex, 0, 0);
        setv(1, vertex, 25, 50);
        setv(2, vertex, 50, 0);
        shape = new PolygonShape();
        shape.set(vertex);
        fixd.shape = shape;
    }

    // Converts pixel coordinates to meters with the y axis flipped
    void setv(int i, Vector2[] verts, float x, float y) {
        verts[i] = new Vector2(x / 100, y / -100);
    }

    /**
     * Reuses the box PolygonShape from rectangle(), so it must run after the first createFixture
     * and before the shape is disposed; 10x40 px gives half-extents 0.05 and 0.2 m.
     */
    void multi1() {
        shape.setAsBox(wid2 / 200, hei2 / 200);
        fixd.shape = shape;
        body.createFixture(fixd);
    }
    public void selected(TouchEvent e) {

    }
    public void destroy() {

    }
    /**
     * Draws the texture centered on the body, and for circles once more at each fixture's world
     * center, found by applying the body transform to the fixture's local offset.
     */
    public void drawbox2d(SpriteBatch sb) {
        sb.draw(tr, body.getPosition().x * 100 - width / 2, body.getPosition().y * 100- height / 2, width/2, height/2, width, height, 1, 1, 0);
        if (iscircle) {
            Vector2 vec = new Vector2();
            Transform tform = body.getTransform();
            CircleShape cs;
            for (int i = 0; i < body.getFixtureList().size; i++) {
                Fixture fd = body.getFixtureList().get(i);
                cs = (CircleShape) fd.getShape();
                vec.set(cs.getPosition());
                tform.mul(vec);
                sb.draw(tr, vec.x * 100 - width / 2, vec.y * 100	- height / 2, width/2, height/2, width, height, 1, 1, 0);
            }
        }
    }
    /**
     * Walks consecutive fixture pairs (0-1, 1-2, ...) of a circle body and passes their world
     * centers, in pixels, to drawliner.
     */
    public void drawbox2d2(SpriteBatch sb) {
        if (iscircle) {
            Vector2 vec0 = new Vector2();
            Vector2 vec = new Vector2();
            Transform tform = body.getTransform();
            CircleShape cs;
            for (int i = 1; i < body.getFixtureList().size; i++) {
                Fixture fd0 = body.getFixtureList().get(i - 1);
                Fixture fd = body.getFixtureList().get(i);
                CircleShape cs0 = (CircleShape) fd0.getShape();
                cs = (CircleShape) fd.getShape();
                vec0.set(cs0.getPosition());
                vec.set(cs.getPosition());
                tform.mul(vec0);
                tform.mul(vec);
                drawliner(sb, vec0.x * 100 - width / 2, vec0.y * 100 - height / 2,
                        vec.x * 100 - width / 2, vec.y * 100 - height / 2, 5);
            }
        }
    }
    public void drawbox2d3(SpriteBatch sb) {
        sb.draw(tr, body.getPosition().x * 100 - width / 2, body.getPosition().y * 100- height / 2, width/2, height/2, width, height, 1, 1, 0);
        // fd.getBody() is this same body, so each fixture draws a wid2 x hei2 sprite at the body
        // center rather than at the fixture.
        if (index == 5) {
            for (int i = 0; i < body.getFixtureList().size; i++) {
                Fixture fd = body.getFixtureList().get(i);
                sb.draw(tr, fd.getBody().getPosition().x * 100- wid2 / 2, fd.getBody().getPosition().y * 100- hei2 / 2, wid2/2, hei2/2, wid2, hei2, 1, 1, 0);
            }

        }

    }
    /**
     * Swapping the endpoints keeps x1 <= x2, so the angle stays within -90..90 degrees. Length is
     * horizontal distance over the cosine plus wd: (0,0) to (30,40) gives 30/0.6+5 = 55, with offX
     * about 2.95 and offY about -2.14.
     */
    public void drawliner(SpriteBatch sp, float x1, float y1, float x2, float y2, float wd) {
        if (x1 > x2) {
            float temp = x1;
            x1 = x2;
            x2 = temp;
            temp = y1;
            y1 = y2;
            y2 = temp;
        }
        float newW = (mdl(x2 - x1) / (float) Math.cos((float) Math
                .atan2((y2 - y1), (x2 - x1))))
                + wd;
        // A vertical segment has a cosine of zero, so its length comes straight from the vertical
        // distance.
        if (x1 == x2)
            newW = mdl(y2 - y1) + wd;
        float ang = (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
        float offX, offY;
        if (ang >= 0) {
            offX = (ang / 90) * wd - (wd - 5) / 2;
            offY = ((float) ((wd / 2) - mdl(ang - 45) / 22.5)) * -1;
        } else {
            offY = ((float) ((wd / 2) - (mdl(-ang - 45) / 22.5))) * -1;
            offX = (-ang / 90) * wd - (wd - 5) / 2;
        }
    }
    public float mdl(float x) {
        if (x < 0)
            return x * -1;
        else
            return x;
    }
    public void drawline(ShapeRenderer shr) {
        Gdx.gl.glLineWidth(6);
        shr.setColor(Color.BLACK);
        shr.begin(ShapeRenderer.ShapeType.Line);
        shr.line(200, 200, 300, 250);
        shr.end();
        Gdx.gl.glLineWidth(1);
    }
    public void drawstrin(BitmapFont bf, SpriteBatch sb) {
        if (iscircle) {
            for (int i = 0; i < body.getFixtureList().size; i++) {
                Fixture fd = body.getFixtureList().get(i);
                CircleShape cs = (CircleShape) fd.getShape();
                bf.setColor(Color.BLACK);
                // The negative y scale mirrors the glyphs vertically.
                bf.setScale(1.2f, -1.2f);
                String k = ""
                        + (cs.getPosition().x * 100 - width / 2)
                        + "   "
                        + (cs.getPosition().y * 100 - height / 2);
                bf.draw(sb, k, 100, 20 + (i * 20));
            }
        }
    }
    /**
     * Takes a top-left pixel corner, converts it to a center in meters and resets the rotation to
     * zero.
     */
    public void setxy(float x, float y) {
        body.setTransform((width / 2 + x) / 100,
                (height / 2 + y) / 100, 0);
    }
    public void setx(float x) {
        body.setTransform((width / 2 + x) / 100, body.getPosition().y, 0);
    }
    public void sety(float y) {
        body.setTransform(body.getPosition().x, (height / 2 + y) / 100, 0);
    }
    /**
     * Starts from r.x, the corner last synced by update(), so each call moves k pixels from the
     * previous step's position.
     */
    public void movex(float k) {
        body.setTransform((r.x + k + width / 2) / 100,
                body.getPosition().y, 0);
    }
    public void drawvecy(Graphics g) {
        g.drawString(""+trackId,r.x,r.y,Bubblebreakpoke.p2);
    }
    /**
     * Truncates toward zero to three decimals: 1.23456 gives 1.234 and -1.2345 gives -1.234.
     */
    public float deci2(float k) {
        int m = (int) (k * 1000);
        return (float) (m / 1000.0);
    }
    /**
     * Only the first fixture changes density; resetMassData recomputes the body mass from it.
     */
    public void changeweight(float k) {
        dens = k;
        body.getFixtureList().first().setDensity(k);
        body.resetMassData();
    }
    /**
     * Unpins x and makes the first fixture a sensor, so the body passes through others while
     * sliding.
     */
    public void premove(){
        fixx=false;
        body.setAwake(false);
        body.getFixtureList().first().setSensor(true);
    }
    /**
     * Re-pins x at fx, so fx must already hold the final position, as update() sets it just before
     * calling this.
     */
    public void postmove(){
        fixx=true;
        body.setAwake(true);
        body.getFixtureList().first().setSensor(false);
    }
    public void update() {
        // r is kept as the integer top-left corner in pixels, read by movex and the moving check
        // below.
        r.x = (int) (body.getPosition().x * 100 - width / 2);
        r.y = (int) (body.getPosition().y * 100 - height / 2);
        // Exact float comparison: any drift from fy snaps the body back with its rotation reset to
        // zero.
        if (fixy && !(body.getPosition().y==fy))
            body.setTransform(body.getPosition().x, fy, 0);
        // Caps falling speed at 6 m/s; the new velocity also zeroes any horizontal motion.
        if (body.getLinearVelocity().y < -6)
            body.setLinearVelocity(0, -6);
        if (fixx && !(body.getPosition().x==fx))
            body.setTransform(fx, body.getPosition().y, 0);
        if(isdynamic){
            // The velocity is truncated to an int, so squashing starts at -1 m/s: fw=fh=60 at -3.7
            // gives offset -3, a 66x54 sprite, and at the -6 cap 72x48.
            if (body.getLinearVelocity().y < 0) {
                velocityOffset = (int) body.getLinearVelocity().y;
                width = fw - velocityOffset *2;
                height = fh + velocityOffset *2;
            } else {
                width = fw;
                height = fh;
            }
        }
        w = width / 200;
        h = height / 200;

        // Steps right 3 px per call while r.x is left of tarX, then snaps to tarX, stores that x
        // as the pin and ends the move; it only ever moves rightward.
        if (moving) {
            if (r.x < tarX) {
                body.setAwake(false);
                movex(3);
            } else {
                setx(tarX);
                fx=body.getPosition().x;
                postmove();
                moving = false;
            }
        }
    }

}
