package zaldelin;

import java.util.TimerTask;

/**
 * Ticks the game: the game's logic runs in MyGameCanvas.paint, so each repaint moves it on.
 */
class GameAnimation extends TimerTask {

    MyGameCanvas gc;

    public GameAnimation(MyGameCanvas gc) {
        this.gc = gc;
    }

    public void run() {
        gc.repaint();
        // serviceRepaints waits for paint, so one frame ends before the next tick.
        gc.serviceRepaints();
    }
}
