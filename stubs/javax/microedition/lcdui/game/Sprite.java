/*
 * Stand-in for MicroEmulator 2.0.4's javax.microedition.lcdui.game.Sprite, kept in place of the
 * host's own class: the host's pixel-level collidesWith reads any frame but the first outside its
 * image (it divides by the image's rows where its columns are meant) and throws. This one holds
 * only the members the game calls, with their MIDP 2.0 behaviour. MicroEmulator loads
 * javax.microedition.* from the system class path, so this class must stand before its jar there.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite {

    private Image image;
    private int frameWidth;
    private int frameHeight;
    private int frame = 0;
    private int x = 0;
    private int y = 0;
    private boolean visible = true;

    public Sprite(Image image) {
        this(image, image.getWidth(), image.getHeight());
    }

    /**
     * Frames are cut from the image left to right, then top to bottom.
     */
    public Sprite(Image image, int frameWidth, int frameHeight) {
        // No size checks here, unlike MIDP, which throws IllegalArgumentException for a frame size
        // under 1 or one not dividing the image evenly.
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void move(int dx, int dy) {
        x += dx;
        y += dy;
    }

    /**
     * No reference pixel is ever defined, so it stays at the top left corner.
     */
    public void setRefPixelPosition(int x, int y) {
        setPosition(x, y);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return frameWidth;
    }

    public int getHeight() {
        return frameHeight;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int index) {
        if (index < 0 || index >= frameCount()) {
            throw new IndexOutOfBoundsException("frame " + index);
        }
        frame = index;
    }

    public void nextFrame() {
        frame = (frame + 1) % frameCount();
    }

    private int columns() {
        return image.getWidth() / frameWidth;
    }

    private int frameCount() {
        return columns() * (image.getHeight() / frameHeight);
    }

    private int frameX() {
        return frame % columns() * frameWidth;
    }

    private int frameY() {
        return frame / columns() * frameHeight;
    }

    public void paint(Graphics g) {
        if (visible) {
            g.drawRegion(image, frameX(), frameY(), frameWidth, frameHeight, 0, x, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Both sprites must be visible and their frames overlap; at pixel level, a pixel that is not
     * fully transparent in both current frames must lie in that overlap.
     */
    public boolean collidesWith(Sprite s, boolean pixelLevel) {
        if (!visible || !s.visible) {
            return false;
        }
        int left = Math.max(x, s.x);
        int top = Math.max(y, s.y);
        int w = Math.min(x + frameWidth, s.x + s.frameWidth) - left;
        int h = Math.min(y + frameHeight, s.y + s.frameHeight) - top;
        if (w <= 0 || h <= 0) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        int[] mine = pixels(left, top, w, h);
        int[] theirs = s.pixels(left, top, w, h);
        for (int i = 0; i < mine.length; i++) {
            if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The current frame's pixels under the screen area at left, top of w x h.
     */
    private int[] pixels(int left, int top, int w, int h) {
        int[] rgb = new int[w * h];
        image.getRGB(rgb, 0, w, frameX() + left - x, frameY() + top - y, w, h);
        return rgb;
    }
}
