/*
 * Settings screen that draws a background, a grid of Button3 controls and the current bubble type
 * and color count as digit images. Each touch event is passed to every button, which checks its
 * own bounds. Pressing a button acts at once, toggling an ast.optionsb flag, stepping a value in
 * ast within a fixed range or cycling the background. Releasing matters only for the back button,
 * which then opens MenuGame. Button2 is an alternative button type that takes its position from
 * setxy and records the pressed id in clickedOption.
 */
package pack.bubblebreak;

import com.badlogic.gdx.graphics.Color;

import pack.framework.Graphics;
import pack.framework.Image;
import pack.framework.Paint;
import pack.framework.Rectangle;
import pack.framework.TouchEvent;

public class Preferenced extends Screeny {
    /**
     * Slot 0 is back (id 99), 1-5 toggle options, 6 cycles the background, and 7-10 are minus/plus
     * pairs with negative ids.
     */
    Button3[] buttons = new Button3[11];
    Paint titleFont,valueFont;
    Rectangle rbglight;
    int clickedOption;
    public Preferenced () {
        loadfirst();
        titleFont=g.Fontype(14, Color.YELLOW);
        valueFont=g.Fontype(20, Color.BLACK);
    }

    @Override
    public void loadfirst() {

        buttons[0] = new Button3(85, 520, ast.sqbacka, ast.sqbackb, 99);
        // Lays out option rows 48.5 px apart from y 160; slot 1 is then replaced by a button at
        // 522,468.
        for (int i = 1; i < 7; i++) {
            buttons[i] = new Button3(222, (int) (111.5 + (i * 48.5)), ast.btblack, ast.btblue, i);
        }
        buttons[1] = new Button3(522, 468, ast.btblack, ast.btblue, 1);

        buttons[7] = new Button3(231, 118, ast.wmina, ast.wminb, -1);
        buttons[8] = new Button3(290, 122, ast.wplusa, ast.wplusb, -2);
        buttons[9] = new Button3(231, 166, ast.wmina, ast.wminb, -3);
        buttons[10] = new Button3(290, 170, ast.wplusa, ast.wplusb, -4);
    }
    @Override
    public void paint() {
        g.drawImage(ast.bgs[1],0,0);
        g.drawImage(ast.settingbg,0,0);
        // Dark plates behind the two digit readouts that sit between each minus/plus pair.
        g.drawImage(ast.btblack, 222, 111);
        g.drawImage(ast.btblack, 222, 159);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].paint(g);
        }
        g.drawImage(ast.imgnum2[ast.bubbletype],260,124);
        g.drawImage(ast.imgnum2[ast.col],260,172);
    }
    @Override
    public void running() {
    }
    @Override
    public void Pressed(TouchEvent e) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].press(e);
        }
    }
    @Override
    public void Released(TouchEvent e) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].release(e);
        }
    }
    @Override
    public void Dragged(TouchEvent e) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].drag(e);
        }
    }

    public void backButton() {

    }
    public class Button2 {
        Rectangle bounds;
        int optionId;
        Image img, originalImage, changedImage;
        boolean pressed;

        /**
         * For positive ids the shown image follows the option flag: true shows the original and
         * false the changed one.
         */
        public Button2(int id, Image ori, Image newi) {
            this.optionId = id;
            this.originalImage = ori;
            this.changedImage = newi;
            if (optionId > 0) {
                if (ast.optionsb[optionId])
                    img = originalImage;
                else
                    img = changedImage;
            } else {
                this.img = originalImage;
            }

        }

        void paint(Graphics g) {
            g.drawImage(img, bounds.x, bounds.y);
        }

        /**
         * Must be called before paint or pressed, since bounds is created only here.
         */
        void setxy(int x, int y) {
            bounds = new Rectangle(x, y, img.getWidth(), img.getHeight());

        }

        void pressed(TouchEvent e) {

            if (inbounds(e, bounds)) {
                clickedOption = optionId;
                if (optionId == 0) {
                    ast.sdclickon.play();
                    img = changedImage;
                    pressed = true;
                } else if (optionId < 0) {
                    img = changedImage;
                    if (optionId == -1 ) {
                        if (ast.bubbletype < 6)
                            ast.bubbletype++;
                    } else if (optionId == -2) {
                        if (ast.bubbletype > 3)
                            ast.bubbletype--;
                    }
                } else {
                    // Positive ids flip their flag and keep the matching image, so the button
                    // shows the new state after release.
                    ast.sdset.play();
                    if (ast.optionsb[optionId]) {
                        img = changedImage;
                        ast.optionsb[optionId] = false;
                    } else {
                        img = originalImage;
                        ast.optionsb[optionId] = true;
                    }
                }

            }
        }

        /**
         * Only id 0 opens MenuGame, and only when the release lands inside its bounds; negative
         * ids always drop their highlight.
         */
        void released(TouchEvent e) {
            if (pressed) {
                if (inbounds(e, bounds)) {
                    if (optionId==0)
                        game.setScreen(new MenuGame());
                }
                img = originalImage;
                ast.sdclickrelease.play();
                pressed = false;
            }
            if (optionId < 0)
                img = originalImage;
        }

        /**
         * Dragging out of bounds cancels a pressed back button, so a later release will not
         * navigate.
         */
        void dragged(TouchEvent e) {
            if (pressed) {
                if (!inbounds(e, bounds)) {
                    img = originalImage;
                    pressed = false;
                }
            }
        }
    }
    public class Button3 {
        Image img, originalImage, changedImage;
        int xPos, yPos;
        Rectangle bounds;
        boolean clicked;
        int optionId;

        public Button3(int x, int y, Image ori, Image chg, int optionId) {
            this.xPos = x;
            this.yPos = y;
            this.originalImage = ori;
            this.changedImage = chg;
            this.img = ori;
            this.optionId = optionId;
            bounds = new Rectangle(x, y, ori.getWidth(), ori.getHeight());
            // Enlarge the touch area of the small minus/plus buttons
            if (optionId == -1 || optionId == -3) {
                bounds.height = bounds.height + 8;
                bounds.width = bounds.width + 3;
                bounds.x = bounds.x - 10;
                bounds.width = bounds.width + 10;
            } else if (optionId == -2 || optionId == -4) {
                bounds.y = bounds.y - 3;
                bounds.x = bounds.x - 3;
                bounds.height = bounds.height + 8;
                bounds.width = bounds.width + 10;
            }

        }

        void paint(Graphics g) {
            g.drawImage(img, xPos, yPos);
            // Id 1 shows an up/down arrow for its flag, ids 2-5 an on/off mark, and id 6 the
            // thumbnail of the current background.
            if (optionId > 0 && optionId < 6) {
                if (optionId == 1) {
                    if (ast.optionsb[optionId])
                        g.drawImage(ast.wup,xPos,yPos+2);
                    else
                        g.drawImage(ast.wdown,xPos,yPos+2);
                } else {
                    if (ast.optionsb[optionId])
                        g.drawImage(ast.won,xPos,yPos+2);
                    else
                        g.drawImage(ast.woff,xPos,yPos+2);
                }
            }
            if (optionId == 6)
                g.drawImage(ast.wselect[ast.bgtype],xPos,yPos+4);

        }

        void press(TouchEvent e) {
            if (inbounds(e, bounds)) {
                clicked = true;
                img = changedImage;
                if (optionId == 99)
                    ast.sdclickon.play();
                else
                    ast.sdset.play();
                // Values change on press, not release: bubbletype stays within 3..6 and col within
                // 6..10, so pressing at a limit only plays the sound.
                if (optionId < 0) {
                    if (optionId == -1) {
                        if (ast.bubbletype > 3)
                            ast.bubbletype--;
                    } else if (optionId == -2) {
                        if (ast.bubbletype < 6)
                            ast.bubbletype++;
                    } else if (optionId == -3) {
                        if (ast.col > 6)
                            ast.col--;
                    } else if (optionId == -4) {
                        if (ast.col < 10)
                            ast.col++;
                    }
                }
                if (optionId > 0&& optionId< 6) {
                    if (ast.optionsb[optionId])
                        ast.optionsb[optionId]=false;
                    else
                        ast.optionsb[optionId]=true;
                } else if (optionId >= 0) {
                    // Cycles the background through 4..8, wrapping from 8 back to 4, so 7 goes to
                    // 8 and then to 4.
                    if (optionId == 6) {
                        if (ast.bgtype < 8)
                            ast.bgtype++;
                        else
                            ast.bgtype = 4;
                    }
                }
            }
        }

        /**
         * Every release clears the highlight, but only the back button acts, and only when
         * released inside its bounds.
         */
        void release(TouchEvent e) {
            if (clicked) {
                if (inbounds(e, bounds)) {
                    if (optionId == 99){
                        game.setScreen(new MenuGame());
                        ast.sdclickrelease.play();
                    }}
                clicked = false;
                img = originalImage;
            }
        }

        void drag(TouchEvent e) {
            if (clicked) {
                if (!inbounds(e, bounds)) {
                    clicked = false;
                    img = originalImage;
                }
            }
        }
    }

}
