/*
 * Holds the single-frame explosion sprite, which the game shows, hides and places at given
 * coordinates. load scales the image to about a sixth of the screen width and an eighth of its
 * height, 40 pixels on a 320-high screen. createSprite must follow a successful load.
 */
package roz.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import zaldelin.LoadingCanvas;
import zaldelin.MyGameCanvas;

public class Blast {

    MyGameCanvas GC;
    Image mBlastImage;
    Sprite mBlastSprite;

    public Blast(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void load() {
        try {
            int TempBlastX = (int) (GC.ScreenW * 0.16666666666666663);
            int TempBlastY = (int) (GC.ScreenH * 0.125);
            mBlastImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/blast/blast.png"), TempBlastX, TempBlastY);
        } catch (Exception e) {
            System.out.println("Exception in loading Blast " + e);
        }
    }

    public void createSprite() {
        mBlastSprite = new Sprite(mBlastImage);
    }

    public Sprite getSprite() {
        return mBlastSprite;
    }

    public void setVisibility(boolean value) {
        mBlastSprite.setVisible(value);
    }

    public void setPosition(int x, int y) {
        mBlastSprite.setPosition(x, y);
    }

    public void draw(Graphics g) {
        mBlastSprite.paint(g);
    }
}
