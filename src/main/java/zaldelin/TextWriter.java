/*
 * Draws strings with a bitmap font. Text.png is cut into 6x8 cells whose frame order matches
 * CharLine. paint places the first cell from the anchors, then stamps each character's cell one
 * cell width to the right of the one before. X and Y are shared between setXY and paint, so an
 * anchor value that matches none of setXY's cases leaves the previous call's position in place.
 */
package zaldelin;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {

    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    public static final int HCENTER = 5;
    public static final int VCENTER = 6;
    public static final int CELLH = 8;
    public static final int CELLW = 6;
    public Sprite sprite;
    public static Image Text_Image;
    /**
     * A character's frame index is its position in this string; '~' and '"' each appear twice, and
     * the search returns the first.
     */
    private String CharLine = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";
    int X, Y;

    public TextWriter() {
        try {
            Text_Image = Image.createImage("/res/Text.png");
        } catch (Exception e) {
            System.out.println("Image is not loading ");
        }
        sprite = new Sprite(Text_Image, CELLW, CELLH);
    }

    public void paint(Graphics g, String text, int Xco, int Yco, int XANCHOR, int YANCHOR) {
        setXY(text.length(), Xco, Yco, XANCHOR, YANCHOR);
        for (int i = 0; i < text.length(); i++) {
            sprite.setRefPixelPosition(X + i * CELLW, Y);
            // A character not in CharLine is drawn with the last cell, as searchchar gives.
            sprite.setFrame(searchchar(text.charAt(i)));
            sprite.paint(g);
        }
    }

    int searchchar(char ch) {
        int i = 0;
        for (i = 0; i < CharLine.length() - 1; i++) {
            if (CharLine.charAt(i) == ch) {
                return i;
            }
        }
        return i;
    }

    void setXY(int len, int Xco, int Yco, int XANCHOR, int YANCHOR) {
        if (YANCHOR == TOP) {
            Y = Yco;
        } else if (YANCHOR == BOTTOM) {
            Y = Yco - CELLH;
        } else if (YANCHOR == VCENTER) {
            Y = Yco - (CELLH / 2);
        }
        if (XANCHOR == LEFT) {
            X = Xco;
        } else if (XANCHOR == RIGHT) {
            X = Xco - (len * CELLW);
        } else if (XANCHOR == HCENTER) {
            // Centering subtracts half the total width: "ABC" centred at 100 spans 18 pixels and
            // starts at 91.
            X = Xco - (len * CELLW) / 2;
        }
    }
}
