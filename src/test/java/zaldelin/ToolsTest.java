/*
 * Checks scaleImage, rms_counter and TextWriter directly, with the emulator started once before
 * all tests so images and the record store run on its platform.
 */
package zaldelin;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The game's helpers, run in the MIDlet's emulator.
 */
public class ToolsTest {

    @BeforeClass
    public static void start() {
        Phone.start();
    }

    static int[] pixels(Image img) {
        int[] rgb = new int[img.getWidth() * img.getHeight()];
        img.getRGB(rgb, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
        return rgb;
    }

    @Test
    public void scaleImageGivesExactSizeFromNearestPixelsKeepingTransparency() {
        // Red, green, blue and a fully transparent pixel, in a 2 x 2 grid.
        int[] src = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0x00000000};
        Image scaled = LoadingCanvas.scaleImage(Image.createRGBImage(src, 2, 2, true), 4, 3);
        assertEquals(4, scaled.getWidth());
        assertEquals(3, scaled.getHeight());
        int[] rgb = pixels(scaled);
        // dst (1, 1) reads row 1*2/3 = 0, column 1*2/4 = 0: red. dst (3, 0) reads column 3*2/4 =
        // 1: green. dst (0, 2) reads row 2*2/3 = 1: blue.
        assertEquals(0xFFFF0000, rgb[1 * 4 + 1]);
        assertEquals(0xFF00FF00, rgb[0 * 4 + 3]);
        assertEquals(0xFF0000FF, rgb[2 * 4 + 0]);
        // dst (3, 2) reads row 1, column 1, the transparent pixel, so alpha stays 0.
        assertEquals(0, rgb[2 * 4 + 3] >>> 24);
    }

    @Test
    public void counterSetsGetsAndAddsKeyedRecords() throws Exception {
        // A missing key gives an empty string.
        assertEquals("", rms_counter.Get("hits"));
        rms_counter.Set("hits", "1");
        // Setting a key twice keeps one record; Add makes another, so two in all, stored as
        // #key#value.
        rms_counter.Set("hits", "2");
        rms_counter.Add("best", "9");
        assertEquals("2", rms_counter.Get("hits"));
        assertEquals("9", rms_counter.Get("best"));
        RecordStore rs = RecordStore.openRecordStore("counter", false);
        assertEquals(2, rs.getNumRecords());
        assertEquals("#hits#2", new String(rs.getRecord(1)));
        rs.closeRecordStore();
    }

    @Test
    public void textWriterDrawsFontCellsPlacedByAnchors() {
        Image img = Image.createImage(100, 40);
        Graphics g = img.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 100, 40);
        TextWriter tw = new TextWriter();
        tw.paint(g, "AB", 50, 18, TextWriter.HCENTER, TextWriter.BOTTOM);
        assertEquals("B is the last cell drawn", 1, tw.sprite.getFrame());
        tw.paint(g, "\u00e9", 0, 0, TextWriter.LEFT, TextWriter.TOP);
        assertEquals("a character not in the font takes the last cell", 95, tw.sprite.getFrame());
        // Right edge at 100 puts C at 94..99; centred on 30 it spans rows 26..33.
        tw.paint(g, "C", 100, 30, TextWriter.RIGHT, TextWriter.VCENTER);
        int[] rgb = pixels(img);
        // "AB" stands at 44..55 x 10..17, "C" at 94..99 x 26..33
        assertEquals(0xFFFFFF, rgb[10 * 100 + 44] & 0xFFFFFF);
        assertEquals(0xFFFFFF, rgb[17 * 100 + 55] & 0xFFFFFF);
        // Pixels just outside each cell stay black.
        assertEquals(0, rgb[10 * 100 + 43] & 0xFFFFFF);
        assertEquals(0, rgb[10 * 100 + 56] & 0xFFFFFF);
        assertEquals(0, rgb[9 * 100 + 50] & 0xFFFFFF);
        assertEquals(0xFFFFFF, rgb[26 * 100 + 94] & 0xFFFFFF);
        assertEquals(0xFFFFFF, rgb[33 * 100 + 99] & 0xFFFFFF);
        assertEquals(0, rgb[25 * 100 + 94] & 0xFFFFFF);
        assertEquals(0, rgb[34 * 100 + 94] & 0xFFFFFF);
        assertEquals(0, rgb[26 * 100 + 93] & 0xFFFFFF);
    }
}
