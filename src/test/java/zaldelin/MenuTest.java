/*
 * Follows one MIDlet run from the start ad through the loading screen and menu to the exit ad.
 * Name-ascending order runs a, b and c in sequence, since each test starts on the screen the
 * previous one left.
 */
package zaldelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static zaldelin.Phone.current;
import static zaldelin.Phone.press;
import static zaldelin.Phone.tap;
import static zaldelin.Phone.waitFor;
import static zaldelin.Phone.waitForLink;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * One MIDlet, from the start ad through the loading screen and the menu to the exit ad.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

    @Test
    public void a_startAdSkipsToLoadingScreenThatMovesOnToMenu() {
        Phone.start();
        WrapperAd ad = ZaldeLin.instance.wrapperAd;
        // Skip present and the wait timer stopped means SOFT1 will reach Skip.
        waitFor("start ad with Skip, its wait timer stopped", () -> current() == ad && ad.Skip != null && ad.Wrappertimer == null);
        press("SOFT1");
        waitFor("loading screen", () -> current() instanceof LoadingCanvas);
        waitFor("menu", () -> current() instanceof MenuCanvas);
        assertEquals(1, ZaldeLin.ScreenNo);
    }

    @Test
    public void b_menuBannersOpenTheirLinks() {
        assertNotNull(MenuCanvas.addURL);
        assertNotNull(MenuCanvas.addURL1);
        // 50 - 15 on the 320-high screen.
        assertEquals(35, MenuCanvas.addImg1.getHeight());
        // Taps at y 10 and 310 land in the top and bottom banner strips.
        tap(120, 10);
        waitForLink(MenuCanvas.addURL);
        tap(120, 310);
        waitForLink(MenuCanvas.addURL1);
    }

    @Test
    public void c_exitShowsExitAdWhoseClickOpensLinkAndExitEndsMidlet() {
        // DOWN moves to Exit; SELECT opens the exit ad.
        press("DOWN");
        press("SELECT");
        WrapperAd ad = ZaldeLin.instance.wrapperAd;
        waitFor("exit ad", () -> current() == ad && ad.exit != null);
        assertTrue(!ad.isOnStart);
        // SOFT2 opens the ad's link, SOFT1 ends the MIDlet.
        press("SOFT2");
        waitForLink(ad.addURL);
        press("SOFT1");
        waitFor("MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() != ZaldeLin.instance);
        assertNotSame(ZaldeLin.instance, MIDletBridge.getCurrentMIDlet());
    }
}
