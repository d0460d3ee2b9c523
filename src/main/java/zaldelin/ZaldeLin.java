/*
 * MIDlet entry point that holds the four screens and switches between them by the static ScreenNo:
 * 0 for first launch, 1 menu, 2 paused game, 3 running game. On first launch startApp shows the ad
 * wrapper, whose outcome calls startMainApp or midpStop. With ScreenNo still 0, startMainApp shows
 * the loading canvas. StartMenuScreen and StartGameScreen record ScreenNo as they switch, so a
 * later startApp after a pause returns to the same screen.
 */
package zaldelin;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ZaldeLin extends MIDlet {

    public static ZaldeLin instance;
    WrapperAd wrapperAd;
    LoadingCanvas lc;
    MenuCanvas MC;
    MyGameCanvas GC;
    Display display;
    public static int ScreenNo;
    static String App_ID = "";

    public ZaldeLin() {

        // App-ID is read from the application's descriptor or manifest properties.
        App_ID = this.getAppProperty("App-ID");
        instance = this;
        ScreenNo = 0;
        wrapperAd = new WrapperAd(this);
        lc = new LoadingCanvas(this);
        MC = new MenuCanvas(this);
        // Every screen is built up front and kept for reuse by the switching methods.
        GC = new MyGameCanvas(this);
    }

    protected void startMainApp() {
        if (ScreenNo == 1) {
            StartMenuScreen();
        } else if (ScreenNo == 2) {
            gameResume();
        } else if (ScreenNo == 3) {
            StartGameScreen();
        } else {
            Display.getDisplay(this).setCurrent(lc);
        }
    }

    public void constructorMainApp() {
    }

    public void startApp() {
        if (ScreenNo == 0) {
            wrapperAd.AdsForm(true);
            Display.getDisplay(this).setCurrent(wrapperAd);
        } else if (ScreenNo == 1) {
            StartMenuScreen();
        } else if (ScreenNo == 2) {
            gameResume();
        } else if (ScreenNo == 3) {
            StartGameScreen();
        }
    }

    void gameResume() {
        Display.getDisplay(this).setCurrent(GC);
    }

    void midpStop() {
        destroyApp(false);
        notifyDestroyed();
    }

    protected void pauseApp() {
        pauseMainApp();
    }

    /**
     * While the game is the current screen (ScreenNo 3, or 2 once resumed), it is paused and
     * recorded as ScreenNo 2, so startApp brings the same game back.
     */
    protected void pauseMainApp() {
        if (ScreenNo == 3 || ScreenNo == 2) {
            ScreenNo = 2;
            MyGameCanvas.gamePauseB = true;
        }
    }

    public void destroyApp(boolean unconditional) {
    }

    void midpMainStop() {
        destroyApp(false);
        notifyDestroyed();
    }

    void StartMenuScreen() {
        ScreenNo = 1;
        Display.getDisplay(this).setCurrent(MC);
    }

    void StartGameScreen() {
        ScreenNo = 3;
        // setInitials runs and the game screen is selected before the canvas is made current, so
        // its first paint sees them.
        GC.setInitials();
        GC.CurrentScreen = GC.GScreen;
        Display.getDisplay(this).setCurrent(GC);
    }

    public void iOpenUrl(String URL) {
        System.out.println("oepn URL" + URL);
        try {
            platformRequest(URL);
        } catch (Exception e) {
        }
    }
}
