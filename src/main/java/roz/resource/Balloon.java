/*
 * Wraps one falling enemy sprite. load scales the strip image picked by balloonNo, createSprite
 * slices it into three equal frames, and setPosition places it on the top edge at a column chosen
 * by balloonNo; the game loop then calls move and repeatFrame to drop and animate it. load,
 * createSprite and setPosition must run in that order, since each relies on the field the previous
 * one set.
 */
package roz.resource;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import zaldelin.LoadingCanvas;
import zaldelin.MyGameCanvas;

public class Balloon {

    Image mBalloonImage;
    Sprite mBalloonSprite;
    MyGameCanvas GC;
    int movementY;
    int mBalloonStartX;

    public Balloon(MyGameCanvas GC, int maxBalloon) {
        this.GC = GC;
        mBalloonStartX = GC.ScreenW / (maxBalloon + 1);
        // Fall step per move call; a 320-pixel-high screen gives 2.
        movementY = GC.ScreenH / 110;
    }

    public void load(int balloonNo) {
        try {
            int TempBalloonX = 0;
            int TempBalloonY = 0;
            // Every branch asks for the same size: three times a truncated share of the width, and
            // a share of the height. The cast comes before the multiply, so the width is an exact
            // multiple of 3 for the three frames. A balloonNo outside 0 to 6 keeps both sizes at 0
            // yet still loads that number's image.
            if (balloonNo == 1) {
                TempBalloonX = 3 * (int) (GC.ScreenW * 0.24166666666666667);
                TempBalloonY = (int) (GC.ScreenH * 0.23125);
            } else if (balloonNo == 2) {
                TempBalloonX = 3 * (int) (GC.ScreenW * 0.24166666666666667);
                TempBalloonY = (int) (GC.ScreenH * 0.23125);
            } else if (balloonNo == 3) {
                TempBalloonX = 3 * (int) (GC.ScreenW * 0.24166666666666667);
                TempBalloonY = (int) (GC.ScreenH * 0.23125);
            } else if (balloonNo == 4) {
                TempBalloonX = 3 * (int) (GC.ScreenW * 0.24166666666666667);
                TempBalloonY = (int) (GC.ScreenH * 0.23125);
            } else if (balloonNo == 5) {
                TempBalloonX = 3 * (int) (GC.ScreenW * 0.24166666666666667);
                TempBalloonY = (int) (GC.ScreenH * 0.23125);
            } else if (balloonNo == 6) {
                TempBalloonX = 3 * (int) (GC.ScreenW * 0.24166666666666667);
                TempBalloonY = (int) (GC.ScreenH * 0.23125);
            } else if (balloonNo == 0) {
                TempBalloonX = 3 * (int) (GC.ScreenW * 0.24166666666666667);
                TempBalloonY = (int) (GC.ScreenH * 0.23125);
            }
            mBalloonImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/balloon/zombee" + balloonNo + ".png"), TempBalloonX, TempBalloonY);
        } catch (Exception e) {
            System.out.println("Exception in loading Balloon" + e);
        }
    }

    public void createSprite(int balloonNo) {
        // Each branch cuts the image into three frames a third of its width wide; any other
        // balloonNo leaves mBalloonSprite unchanged.
        if (balloonNo == 1) {
            mBalloonSprite = new Sprite(mBalloonImage, mBalloonImage.getWidth() / 3, mBalloonImage.getHeight());
        } else if (balloonNo == 2) {
            mBalloonSprite = new Sprite(mBalloonImage, mBalloonImage.getWidth() / 3, mBalloonImage.getHeight());
        } else if (balloonNo == 3) {
            mBalloonSprite = new Sprite(mBalloonImage, mBalloonImage.getWidth() / 3, mBalloonImage.getHeight());
        } else if (balloonNo == 4) {
            mBalloonSprite = new Sprite(mBalloonImage, mBalloonImage.getWidth() / 3, mBalloonImage.getHeight());
        } else if (balloonNo == 5) {
            mBalloonSprite = new Sprite(mBalloonImage, mBalloonImage.getWidth() / 3, mBalloonImage.getHeight());
        } else if (balloonNo == 6) {
            mBalloonSprite = new Sprite(mBalloonImage, mBalloonImage.getWidth() / 3, mBalloonImage.getHeight());
        } else if (balloonNo == 0) {
            mBalloonSprite = new Sprite(mBalloonImage, mBalloonImage.getWidth() / 3, mBalloonImage.getHeight());
        }
    }

    public void setVisibility(boolean value) {
        mBalloonSprite.setVisible(value);
    }

    public Sprite getSprite() {
        return mBalloonSprite;
    }

    public void move() {
        mBalloonSprite.move(0, movementY);
    }

    public void repeatFrame() {
        mBalloonSprite.nextFrame();
    }

    public void setPosition(int balloonNo) {
        // A new Random is made on every call, so no generator is shared between balloons.
        Random r = new Random();
        // Eight candidate x values; with width 240 they are 30, 60, 90, 120, 150, 180, 200 and
        // 220. nextInt(7) picks only indexes 0 to 6, so 220 is reached only through balloonNo 3.
        int balloonPosition[] = {GC.ScreenW / 8, GC.ScreenW / 4, 3 * GC.ScreenW / 8, GC.ScreenW / 2, 5 * GC.ScreenW / 8, 3 * GC.ScreenW / 4, 5 * GC.ScreenW / 6, 11 * GC.ScreenW / 12};
        if (balloonNo == 1) {
            mBalloonSprite.setPosition(balloonPosition[r.nextInt(7)], 0);
        } else if (balloonNo == 2) {
            mBalloonSprite.setPosition(GC.ScreenW / 8, 0);
        } else if (balloonNo == 3) {
            mBalloonSprite.setPosition(11 * GC.ScreenW / 12, 0);
        } else if (balloonNo == 4) {
            // nextInt(2) + 4 gives index 4 or 5, that is 5/8 or 3/4 of the width.
            mBalloonSprite.setPosition(balloonPosition[r.nextInt(2) + 4], 0);
        } else if (balloonNo == 5) {
            mBalloonSprite.setPosition(5 * GC.ScreenW / 8, 0);
        } else if (balloonNo == 6) {
            mBalloonSprite.setPosition(balloonPosition[r.nextInt(7)], 0);
        } else if (balloonNo == 0) {
            mBalloonSprite.setPosition(balloonPosition[r.nextInt(7)], 0);
        }
    }

    public void draw(Graphics g) {
        mBalloonSprite.paint(g);
    }
}
