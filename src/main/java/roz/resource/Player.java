/*
 * Loads and scales the player strip image, then builds a three-frame sprite from it that is placed
 * at the bottom centre of the screen and moved sideways, so load, createSprite and setPosition
 * must run in that order.
 */
package roz.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import zaldelin.LoadingCanvas;
import zaldelin.MyGameCanvas;

public class Player {
    MyGameCanvas GC;
    Image mPlayerImage;
    /**
     * Static, so every Player shares one sprite and each createSprite call replaces it.
     */
    public static Sprite mPlayerSprite;
    private int mMovementX;

    public Player(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void load() {
        try {
            // The strip is three frames wide, e.g. ScreenW 240 gives 3 * 50 = 150 px, so each
            // frame is 50 px.
            int TempPlayerX = 3 * (int) (GC.ScreenW * 0.20833333333333337);
            int TempPlayerY = (int) (0.125 * GC.ScreenH);
            // One horizontal step, e.g. 6 px on a 240 px screen.
            mMovementX = GC.ScreenW / 40;
            mPlayerImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/player/player.png"), TempPlayerX, TempPlayerY);
        } catch (Exception e) {
            System.out.println("Exception in loading Player " + e);
        }
    }

    public void createSprite() {
        // Requires a successful load; load only prints its exception, which leaves mPlayerImage
        // null.
        mPlayerSprite = new Sprite(Image.createImage(mPlayerImage), mPlayerImage.getWidth() / 3, mPlayerImage.getHeight());
    }

    public Sprite getSprite() {
        return mPlayerSprite;
    }

    public void setPosition(int adHeight) {
        // Centres the sprite and keeps it above the ad height plus a margin of ScreenH / 32.
        mPlayerSprite.setPosition(GC.ScreenW / 2 - (mPlayerSprite.getWidth() / 2), GC.ScreenH - adHeight - mPlayerSprite.getHeight() - GC.ScreenH / 32);
    }

    public void repeatFrame() {
        mPlayerSprite.nextFrame();
    }

    public void move(int sign) {
        // The step is multiplied by sign, so a negative sign moves left, and the sprite never
        // moves vertically.
        mPlayerSprite.move(mMovementX * sign, 0);
    }

    public void draw(Graphics g) {
        mPlayerSprite.paint(g);
    }
}
