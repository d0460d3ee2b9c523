/*
 * Holds the single-frame shot sprite. load scales the image, createSprite wraps it, setPosition
 * starts it from the player's sprite, and move sends it up the screen each frame.
 */
package roz.resource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import zaldelin.LoadingCanvas;
import zaldelin.MyGameCanvas;

public class Bullet {

    MyGameCanvas GC;
    Image mBulletImage;
    Sprite mBulletSprite;
    int movementY;

    public Bullet(MyGameCanvas GC) {
        this.GC = GC;
        // Rise step per move; a 320-pixel-high screen gives 8, and move subtracts it so the bullet
        // goes upward.
        movementY = GC.ScreenH / 40;
    }

    public void load() {
        try {
            int TempBulletX = (int) (GC.ScreenW * 0.16666666666666663 / 2);
            // Each product is halved before the int cast truncates it, giving about half a blast's
            // width.
            int TempBulletY = (int) (GC.ScreenH * 0.13125 / 2);
            mBulletImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/bullet/bullet.png"), TempBulletX, TempBulletY);
        } catch (Exception e) {
            System.out.println("Exception in loading Bullet " + e);
        }
    }

    public void createSprite() {
        mBulletSprite = new Sprite(mBulletImage);
    }

    public Sprite getSprite() {
        return mBulletSprite;
    }

    public void setVisibility(boolean value) {
        mBulletSprite.setVisible(value);
    }

    public void setPosition(Sprite mPlayerSprite) {
        // The shot starts a quarter of the player sprite's width and height in from its top-left
        // corner.
        mBulletSprite.setPosition(mPlayerSprite.getX() + mPlayerSprite.getWidth() / 4, mPlayerSprite.getY() + mPlayerSprite.getHeight() / 4);
    }

    public void move() {
        mBulletSprite.move(0, -movementY);
    }

    public void draw(Graphics g) {
        mBulletSprite.paint(g);
    }
}
