package zaldelin;

/**
 * The canvas size the layout is drawn for, and the id the ad requests send.
 */
public class Constants {

    /**
     * LoadingCanvas scales the back button to a sixth by a sixteenth: 40 x 20.
     */
    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
    public static final String MLID = "zaldelin";
}
