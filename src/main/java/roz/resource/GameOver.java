/*
 * Loads the game-over picture, scaled to about half the screen width and 9/64 of its height (45
 * pixels on a 320-high screen), and hands it out through getImage, which returns null until load
 * succeeds.
 */
package roz.resource;

import javax.microedition.lcdui.Image;

import zaldelin.LoadingCanvas;
import zaldelin.MyGameCanvas;

public class GameOver {

    Image mGameOverImage;
    MyGameCanvas GC;

    public GameOver(MyGameCanvas GC) {
        this.GC = GC;
    }

    public void load() {
        try {
            int TempGameOverX = (int) (GC.ScreenW * 0.5208333333333334);
            int TempGameOverY = (int) (GC.ScreenH * 0.140625);
            mGameOverImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/gameover.png"), TempGameOverX, TempGameOverY);
        } catch (Exception e) {
            System.out.println("Exception loading Bomb " + e);
        }
    }

    public Image getImage() {
        return mGameOverImage;
    }
}
