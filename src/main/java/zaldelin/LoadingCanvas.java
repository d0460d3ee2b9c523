/*
 * Shows a black loading screen whose bar fills over MaxCount ticks of a half-second timer, then
 * asks the MIDlet for the menu. The constructor also scales the back-button image kept in the
 * static back field with scaleImage, which MenuCanvas reuses for its background.
 */
package zaldelin;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Loading screen shown after the start ad; it moves on to the menu by itself after MaxCount ticks.
 */
public class LoadingCanvas extends Canvas {

    public static Image back;
    ZaldeLin AppMidlet;
    Timer LoadingTimer;
    int count;
    int MaxCount = 6;

    public LoadingCanvas(ZaldeLin appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        try {
            // MyGameCanvas draws the back button at its bottom right corner.
            back = scaleImage(Image.createImage("/res/items/menu/back.png"), Constants.CANVAS_WIDTH / 6, Constants.CANVAS_HEIGHT / 16);
        } catch (IOException e) {
            System.out.println("Exception loading back " + e);
        }
    }

    /**
     * Returns a copy of img of exactly w x h, taking the nearest pixel and keeping transparency.
     */
    public static Image scaleImage(Image img, int w, int h) {
        int imgW = img.getWidth();
        int imgH = img.getHeight();
        int[] src = new int[imgW * imgH];
        img.getRGB(src, 0, imgW, 0, 0, imgW, imgH);
        int[] dst = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Nearest pixel by integer division: scaling 2 x 2 to 4 x 3, dst (1, 1) reads
                // source column 1*2/4 = 0 and row 1*2/3 = 0.
                dst[y * w + x] = src[(y * imgH / h) * imgW + x * imgW / w];
            }
        }
        return Image.createRGBImage(dst, w, h, true);
    }

    protected void showNotify() {
        // Reset on every showing so the bar starts empty.
        count = 0;
        // The null check keeps a second showing from starting a second timer while one runs.
        if (LoadingTimer == null) {
            LoadingTimer = new Timer();
            // First tick after 500 ms, then every 500 ms, so six ticks take about three seconds.
            LoadingTimer.schedule(new TimerTask() {

                public void run() {
                    count++;
                    if (count >= MaxCount) {
                        // Cancelling and clearing the field lets a later showNotify start a new
                        // timer.
                        LoadingTimer.cancel();
                        LoadingTimer = null;
                        AppMidlet.StartMenuScreen();
                    }
                    repaint();
                }
            }, 500, 500);
        }
    }

    protected void paint(Graphics g) {
        int W = getWidth(), H = getHeight();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("Loading...", W / 2, H / 2, Graphics.BOTTOM | Graphics.HCENTER);
        g.drawRect(W / 4, H / 2 + 4, W / 2, 6);
        // W / 2 is taken first: on a 240-wide screen at count 3, the bar is 120 * 3 / 6 = 60
        // pixels.
        g.fillRect(W / 4, H / 2 + 4, W / 2 * count / MaxCount, 6);
    }
}
