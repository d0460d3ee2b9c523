package zaldelin;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * The game in MicroEmulator's headless mode on its large device, with the phone's buttons, taps
 * and the links the MIDlet asks the phone to open.
 */
class Phone {

    /**
     * Written by MicroEmulator's message thread and read by the test thread, hence volatile.
     */
    static volatile String opened;
    static volatile int links;

    /**
     * Starts the MIDlet once in this JVM; it stops at the start ad.
     */
    static void start() {
        // instance is set once the MIDlet starts, so later calls never start a second one in the
        // same JVM.
        if (ZaldeLin.instance == null) {
            Message.addListener((level, title, text, error) -> {
                // A message starting "MIDlet requests" is taken as a link the MIDlet asked to
                // open; the URL is cut from its first "http".
                if (text.startsWith("MIDlet requests")) {
                    opened = text.substring(text.indexOf("http"));
                    links++;
                }
            });
            // The system class loader lets the tests see the same ZaldeLin and MyGameCanvas
            // statics the MIDlet uses.
            Headless.main(new String[] {"--usesystemclassloader", "--device", "org/microemu/device/large/device.xml", "zaldelin.ZaldeLin"});
        }
    }

    static Displayable current() {
        return Display.getDisplay(ZaldeLin.instance).getCurrent();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(ZaldeLin.instance).getDisplayAccess();
    }

    /**
     * Presses and releases a button of the device: "4", "UP", "SELECT", "SOFT1" and so on.
     */
    static void press(String name) {
        J2SEInputMethod input = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
        for (Object o : DeviceFactory.getDevice().getButtons()) {
            J2SEButton button = (J2SEButton) o;
            if (button.getName().equals(name)) {
                input.buttonPressed(button, '\0');
                // The 100 ms hold and the 150 ms after it give the game's timer a frame to see the
                // key.
                pause(100);
                input.buttonReleased(button, '\0');
                pause(150);
                return;
            }
        }
        // An unknown name fails at once rather than pressing nothing.
        throw new IllegalArgumentException(name);
    }

    static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        pause(150);
    }

    /**
     * The colour the screen shows at x, y.
     */
    static int pixel(int x, int y) {
        int[] rgb = new int[1];
        ((J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay()).getDisplayImage().getRGB(rgb, 0, 1, x, y, 1, 1);
        // Alpha is dropped so the result compares with plain 0xRRGGBB values.
        return rgb[0] & 0xFFFFFF;
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // Polls every 50 ms for up to 200 tries, about 10 s, then asserts once more so the failure
        // names what never came.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            pause(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static void waitForLink(String url) {
        waitFor("opens " + url, () -> url.equals(opened));
        // Cleared so a later wait for the same link needs a new open.
        opened = null;
    }

    /**
     * From the start ad or the game, through the menu into a new game.
     */
    static MyGameCanvas play() {
        start();
        MyGameCanvas gc = ZaldeLin.instance.GC;
        // From a game, the right soft key returns to the menu.
        if (current() == gc) {
            press("SOFT2");
        }
        // null means the MIDlet has not shown anything yet.
        if (current() instanceof WrapperAd || current() == null) {
            waitFor("start ad", () -> current() != null && ZaldeLin.instance.wrapperAd.Skip != null);
            press("SOFT1");
        }
        waitFor("menu", () -> current() instanceof MenuCanvas);
        press("SELECT");
        waitFor("game", () -> current() == gc);
        return gc;
    }

    /**
     * A new game, past its ready banner.
     */
    static MyGameCanvas playing() {
        MyGameCanvas gc = play();
        waitFor("ready banner gone", () -> !gc.gameReadyB);
        return gc;
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
