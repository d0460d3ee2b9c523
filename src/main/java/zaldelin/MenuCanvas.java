/*
 * Main menu: a background scaled to the screen, Play and Exit, and two ad banners. The constructor
 * sizes the banners by screen height, fills them with blank images and sends two ad requests;
 * adsReceived, running on the answer threads, gives the first answer to the top banner and the
 * next to the bottom one. Keys move the selection round and pick it; taps open a banner's link or
 * pick the item under them. Play starts the game, Exit shows the wrapper ad set up by
 * AdsForm(false).
 */
package zaldelin;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

/**
 * Main menu with Play and Exit between the two ad banners that MyGameCanvas also draws: addImg1
 * (link addURL) at the top and addImg (link addURL1) at the bottom.
 */
public class MenuCanvas extends Canvas implements AddsResponce {

    public static Image iFScreen;
    public static Image addImg;
    public static Image addImg1;
    public static String addURL;
    public static String addURL1;
    /**
     * 15 or 0, decided on the screen height as in MyGameCanvas
     */
    public static int AdsHeightDisplacement = 0;
    ZaldeLin AppMidlet;
    String[] MenuItem = {"Play", "Exit"};
    int selectedMenu = 0;
    int ScreenW;
    int ScreenH;
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);

    public MenuCanvas(ZaldeLin appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        ScreenW = getWidth();
        ScreenH = getHeight();
        // Screens up to 320 tall get banners of 50 - 15 = 35 pixels; taller ones get 50.
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // Blank banners until the ad service answers.
        addImg1 = Image.createImage(ScreenW, 50 - AdsHeightDisplacement);
        addImg = Image.createImage(ScreenW, 50 - AdsHeightDisplacement);
        try {
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/items/menu/menuBG.png"), ScreenW, ScreenH);
        } catch (IOException e) {
            System.out.println("Exception loading menu background " + e);
        }
        // One request per banner; which banner an answer fills depends on the order the answers
        // come back.
        for (int i = 0; i < 2; i++) {
            new GetAddsData(AppMidlet, Constants.MLID, ScreenW, 50 - AdsHeightDisplacement, this, "other", "true").getAdsBannerInThread();
        }
    }

    /**
     * The first ad that comes fills the top banner, the next one the bottom banner.
     */
    public synchronized void adsReceived(Vector vector) {
        if (vector.elementAt(0) != null) {
            // addURL still null means no answer has filled the top banner yet; any later answer
            // replaces the bottom one. The method is synchronized so two answers cannot both see
            // null.
            if (addURL == null) {
                addImg1 = (Image) vector.elementAt(0);
                addURL = (String) vector.elementAt(1);
            } else {
                addImg = (Image) vector.elementAt(0);
                addURL1 = (String) vector.elementAt(1);
            }
        }
        // Repaints whether or not the answer carried an image.
        repaint();
    }

    /**
     * The banner keeps its blank image.
     */
    public void adsReceivedError(int errorCode) {
    }

    int itemY(int item) {
        // With ScreenH 320 and font height f, Play's top is at 160 - f and Exit's at 160 + f,
        // leaving one blank line between them.
        return ScreenH / 2 - MenuFont.getHeight() + item * 2 * MenuFont.getHeight();
    }

    protected void paint(Graphics g) {
        g.drawImage(iFScreen, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setFont(MenuFont);
        for (int i = 0; i < MenuItem.length; i++) {
            if (i == selectedMenu) {
                g.setColor(0, 255, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(MenuItem[i], ScreenW / 2, itemY(i), Graphics.TOP | Graphics.HCENTER);
        }
        // Anchored by its bottom at the banner height, so on a 320-high screen it covers rows
        // 0..34, centred across.
        g.drawImage(addImg1, ScreenW / 2 - addImg1.getWidth() / 2, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
        // Top edge at 320 - 35 = 285 on a 320-high screen.
        g.drawImage(addImg, ScreenW / 2 - addImg.getWidth() / 2, ScreenH - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
    }

    void selectItem() {
        if (selectedMenu == 0) {
            AppMidlet.StartGameScreen();
        } else {
            AppMidlet.wrapperAd.AdsForm(false);
            Display.getDisplay(AppMidlet).setCurrent(AppMidlet.wrapperAd);
        }
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case -1:
                // Adding length - 1 before the modulo steps back without a negative remainder:
                // from 0 it goes to 1.
                selectedMenu = (selectedMenu + MenuItem.length - 1) % MenuItem.length;
                break;
            case -2:
                selectedMenu = (selectedMenu + 1) % MenuItem.length;
                break;
            case -5:
            case Canvas.KEY_NUM5:
                selectItem();
                break;
            default:
                break;
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        // The top strip opens addURL, the top banner's link; the bottom strip opens addURL1.
        if (y < 50 - AdsHeightDisplacement) {
            AppMidlet.iOpenUrl(addURL);
        } else if (y >= ScreenH - 50 + AdsHeightDisplacement) {
            AppMidlet.iOpenUrl(addURL1);
        } else {
            for (int i = 0; i < MenuItem.length; i++) {
                // An item is hit within one font height below its itemY.
                if (y >= itemY(i) && y < itemY(i) + MenuFont.getHeight()) {
                    selectedMenu = i;
                    selectItem();
                }
            }
        }
        repaint();
    }
}
