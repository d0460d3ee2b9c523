package zaldelin;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

/**
 * Ad drawn by MyGameCanvas between levels (FSAScreen); Click opens its link, Skip goes back to the
 * game. They stand on the soft keys where WrapperAd's commands do: Skip left, Click right (the right
 * soft key's release in the game goes to the menu).
 */
public class FullScreenAd implements AddsResponce {

    /**
     * Static, and only adsReceived sets it in this class.
     */
    public static Image addImg = null;
    String addURL;
    ZaldeLin AppMidlet;
    int ScreenW;
    int ScreenH;
    Font AdFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public FullScreenAd(ZaldeLin appMidlet) {
        AppMidlet = appMidlet;
    }

    public void LoadImages(int w, int h) {
        ScreenW = w;
        ScreenH = h;
        new GetAddsData(AppMidlet, Constants.MLID, w, h, this, "other", "true").getAdsBannerInThread();
    }

    public void adsReceived(Vector vector) {
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
    }

    /**
     * addImg stays null, so MyGameCanvas goes on to the next level without the ad.
     */
    public void adsReceivedError(int errorCode) {
    }

    public void DrawFullScreenAd(Graphics g) {
        g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        g.setColor(0, 0, 0);
        // A black strip one font line high spans the full width under the two labels.
        g.fillRect(0, ScreenH - AdFont.getHeight(), ScreenW, AdFont.getHeight());
        g.setColor(255, 255, 255);
        g.setFont(AdFont);
        g.drawString("Skip", 0, ScreenH, Graphics.BOTTOM | Graphics.LEFT);
        g.drawString("Click", ScreenW, ScreenH, Graphics.BOTTOM | Graphics.RIGHT);
    }

    void backToGame() {
        MyGameCanvas.CurrentScreen = MyGameCanvas.GScreen;
        MyGameCanvas.gameBeginB = true;
    }

    public void keyPressed(int keyCode) {
        // On the emulated device, -6 is the left soft key (Skip), -5 is select and -7 is the right
        // soft key, both Click.
        if (keyCode == -6) {
            backToGame();
        } else if (keyCode == -5 || keyCode == Canvas.KEY_NUM5 || keyCode == -7) {
            AppMidlet.iOpenUrl(addURL);
        }
    }

    public void pointerReleased(int x, int y) {
        // Only the Skip label's box in the bottom strip goes back. A tap anywhere else, the Click
        // label included, opens the link.
        if (y >= ScreenH - AdFont.getHeight() && x < AdFont.stringWidth("Skip")) {
            backToGame();
        } else {
            AppMidlet.iOpenUrl(addURL);
        }
    }
}
