/*
 * Stand-in for the outside ad service, which is not rebuilt here: it answers every request with a
 * blank image of the asked size and a click link on localhost.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    private static int served = 0;
    private int width;
    private int height;
    private AddsResponce responce;

    public GetAddsData(MIDlet midlet, String id, int width, int height, AddsResponce responce, String platform, String test) {
        this.width = width;
        this.height = height;
        this.responce = responce;
    }

    /**
     * Answers in its own thread, as a request over the network would.
     */
    public void getAdsBannerInThread() {
        new Thread() {

            public void run() {
                Vector ad = new Vector();
                ad.addElement(Image.createImage(width, height));
                ad.addElement("http://localhost/ad/" + nextAd());
                responce.adsReceived(ad);
            }
        }.start();
    }

    private static synchronized int nextAd() {
        return ++served;
    }
}
