/*
 * Full-screen canvas that fetches an ad banner in the background and shows it either before the
 * main app starts or before it exits, as isOnStart chooses. AdsForm starts a 500 ms
 * WrapperAnimation timer that cycles a loading message and gives up after a fixed number of ticks,
 * then asks GetAddsData for the banner. The callbacks either show the ad with soft commands or
 * move straight on: startMainApp at start, midpStop at exit. The timer task also reads and writes
 * count, isOnStart and aMidlet.
 */
package zaldelin;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener {

    Image addImg = null;
    public static GetAddsData getAds;
    Command Click, exit;
    Command Skip;
    String addURL;
    ZaldeLin aMidlet;
    Timer Wrappertimer;
    int count;

    /**
     * Keeps the drawing area in step with the canvas when the display size changes.
     */
    public void sizeChanged(int w, int h) {

        ScreenH = h;
        ScreenW = w;
    }
    String[] loadingdata = {"Loading Data.", "Loading Data..", "Loading Data..."};
    boolean isOnStart = true;
    int ScreenW = getWidth();
    int ScreenH = getHeight();
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public WrapperAd(ZaldeLin appMidlet) {
        aMidlet = appMidlet;
        count = 0;
    }

    public void AdsForm(boolean AdPosition) {
        // count restarts, so each request gets the full wait before the timer gives up.
        count = 0;
        ScreenW = getWidth();
        ScreenH = getHeight();
        isOnStart = AdPosition;
        // The timer starts before the request, so an answer that comes at once still stops it.
        startTimer(); // display loading screen
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, "other", "true");
        getAds.getAdsBannerInThread();
    }

    protected void paint(Graphics g) {
        // The literal comparison is always false, so the background is black and the text white.
        if ("other".equals("nokia1")) {
            g.setColor(255, 255, 255);
        } else {
            g.setColor(0, 0, 0);
        }
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        if ("other".equals("nokia1")) {
            g.setColor(0, 0, 0);
        } else {
            g.setColor(255, 255, 255);
        }

        if (addImg != null) {
            g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        } else {
            // count advances every 500 ms, so the dots cycle one, two, three; count 4 shows two
            // dots.
            g.drawString(loadingdata[count % 3], ScreenW / 2, ScreenH / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void startTimer() {
        // The null check keeps a second call from starting a second timer; endTimer clears the
        // field so a later AdsForm can start a new one.
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);//initial delay and run every 500 milliseconds 
        }
    }

    void endTimer() {
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }

    void ShowStartAd() {
        repaint();
        serviceRepaints();
        Click = new Command("Click", Command.OK, 1);
        Skip = new Command("Skip", Command.CANCEL, 2);
        addCommand(Click);
        addCommand(Skip);
        setCommandListener(this);
    }

    void ShowEndAd() {
        repaint();
        serviceRepaints();
        // Drops the start-screen commands if they were added; any failure here is ignored.
        try {
            removeCommand(Click);
            removeCommand(Skip);
        } catch (Exception Ex) {
        }
        Click = new Command("Click", Command.OK, 1);
        exit = new Command("Exit", Command.EXIT, 3);
        addCommand(Click);
        addCommand(exit);
        setCommandListener(this);
    }

    public void adsReceived(Vector vector) {
        // The response vector carries the banner image at index 0 and its link at index 1; a null
        // image means there is no ad, so the app moves on.
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);

        if (addImg != null) {

            if (isOnStart) {
                ShowStartAd();
            } else {
                ShowEndAd();
            }
            endTimer();
        } else {

            if (isOnStart) {
                aMidlet.startMainApp();
            } else {
                aMidlet.midpStop();
            }
            endTimer();
        }
    }

    public void adsReceivedError(int errorCode) {
        if (isOnStart) {
            aMidlet.startMainApp();
        } else {
            aMidlet.midpStop();
        }
        endTimer();
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == Click) {
            try {
                aMidlet.platformRequest(addURL);
            } catch (ConnectionNotFoundException ex) {
                System.out.println("Exception commandAction : " + ex);
            } //click to Ads
        }
        if (command == Skip) {
            aMidlet.startMainApp();
        }
        if (command == exit) {
            aMidlet.midpStop();
        }
    }
}
