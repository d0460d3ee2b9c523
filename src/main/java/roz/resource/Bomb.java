/*
 * Holds a falling three-frame bomb sprite. load scales its strip with the same size formula as a
 * balloon strip, createSprite splits it into three equal frames, and move and repeatFrame drop and
 * animate it.
 */
package roz.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import zaldelin.LoadingCanvas;
import zaldelin.MyGameCanvas;

public class Bomb {

    Image mBombImage;
    Sprite mBombSprite;
    MyGameCanvas GC;
    int movementY;

    public Bomb(MyGameCanvas GC) {
        this.GC = GC;
        // Fall step per move; a 320-pixel-high screen gives 4, twice a balloon's step there.
        movementY = GC.ScreenH / 80;
    }

    public void load() {
        try {
            int TempBombX = 3 * (int) (GC.ScreenW * 0.24166666666666667);
            int TempBombY = (int) (GC.ScreenH * 0.23125);
            mBombImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/blast/bomb.png"), TempBombX, TempBombY);
        } catch (Exception e) {
            System.out.println("Exception loading Bomb " + e);
        }
    }

    public void createSprite() {
        // Needs a successful load first; with a null image the getWidth call throws.
        mBombSprite = new Sprite(mBombImage, mBombImage.getWidth() / 3, mBombImage.getHeight());
    }

    public void setPosition(int x, int y) {
        mBombSprite.setPosition(x, y);
    }

    public void setVisibility(boolean value) {
        mBombSprite.setVisible(value);
    }

    public void repeatFrame() {
        mBombSprite.nextFrame();
    }

    public void move() {
        mBombSprite.move(0, movementY);
    }

    public Sprite getSprite() {
        return mBombSprite;
    }

    public int getPositionX() {
        return mBombSprite.getX();
    }

    public void draw(Graphics g) {
        mBombSprite.paint(g);
    }
}
