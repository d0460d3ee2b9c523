/*
 * Scrolls a full-screen background downward with two copies of the same scaled image kept one
 * screen height apart. Call load and setCoordinates first; each repeat then moves both copies by
 * BGmove, and draw paints them at their current offsets.
 */
package roz.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import zaldelin.LoadingCanvas;
import zaldelin.MyGameCanvas;

public class Background {

    MyGameCanvas GC;
    Image BG1, BG2;
    int BGTempX1, BGTempX2;
    int BGTempY1, BGTempY2;
    int BGmove;

    public Background(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void setCoordinates() {
        BGTempX1 = 0;
        BGTempY1 = 0;
        BGTempX2 = 0;
        BGTempY2 = BGTempY1 - GC.ScreenH;
        // Step per repeat call; a 320-pixel-high screen gives 5.
        BGmove = GC.ScreenH / 56;
    }

    public void load() {
        try {
            BG1 = LoadingCanvas.scaleImage(Image.createImage("/res/items/backgrounds/gameBG.png"), GC.ScreenW, GC.ScreenH);
            BG2 = LoadingCanvas.scaleImage(Image.createImage("/res/items/backgrounds/gameBG.png"), GC.ScreenW, GC.ScreenH);

        } catch (Exception e) {
            System.out.println("Exception in loading Background " + e);
        }
    }

    public void draw(Graphics g) {
        g.drawImage(BG1, BGTempX1, BGTempY1, 0);
        g.drawImage(BG2, BGTempX2, BGTempY2, 0);
    }

    public void repeat() {
        BGTempY1 += BGmove;
        BGTempY2 += BGmove;
        // A copy at or past the bottom edge is moved one screen above the other: with ScreenH 320,
        // Y1 reaching 320 while Y2 is 0 sets Y1 to -320.
        if (BGTempY1 >= GC.ScreenH) {
            BGTempY1 = BGTempY2 - GC.ScreenH;
        }
        if (BGTempY2 >= GC.ScreenH) {
            BGTempY2 = BGTempY1 - GC.ScreenH;
        }
    }
}
