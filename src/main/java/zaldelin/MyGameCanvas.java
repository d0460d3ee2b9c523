/*
 * Runs one balloon-shooting game on a full-screen MIDP canvas. The constructor builds the ad
 * screen, background, player, seven balloons, four bullets, blast, bomb and game-over helpers,
 * loads their images, creates their sprites, and starts a timer that runs a GameAnimation task
 * every 50 ms. Each paint draws one of three things, chosen by CurrentScreen and screen_size: the
 * orientation warning, the game frame or the full-screen ad. gameDrawSection both draws the frame
 * and advances play. Key and pointer handlers only set shared flags (FireB, moveLeftB, moveRightB,
 * gamePauseB, gameBeginB, selectedMenu) that the next frame reads, and setInitials must run before
 * play because it creates the Random and the bounds that the update steps use.
 */
package zaldelin;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import roz.resource.Background;
import roz.resource.Balloon;
import roz.resource.Blast;
import roz.resource.Bomb;
import roz.resource.Bullet;
import roz.resource.GameOver;
import roz.resource.Player;

public class MyGameCanvas extends Canvas {

    int lastX = 0;
    int lastY = 0;
    public int man_x;
    public int man_y;
    public int water_x;
    public int water_y;
    Balloon balloonobjct;
    Timer timer1;
    int MaxMenuItem = 1;
    public int p;
    public int framenum = 0;
    public int s = 0;
    public int st = 0;
    /**
     * here will screen height and width 
     */
    public int ScreenH = Constants.CANVAS_HEIGHT;
    public int ScreenW = Constants.CANVAS_WIDTH;
    /**
     * here value will 15 or 0 that will be decided on range of screen height
     */
    public static int AdsHeightDisplacement = 0;
    public static int k = 0;
    public static Image imgbg; //declaration of background image.
    public static Image imgpowerballon;
    public static Image imgballoon;
    public static Image imgman;
    public static Image imgcoin;
    public static Image imgwater;
    public static Image imggate;
    //creat object of sprite
     public Sprite balloonsprite;
    public Sprite mansprite;
    public Sprite imgcoinsprite;
    public Image imgmanlevel2;
    public Image imgmanLevel3;
    public Image imggift;
    public Image exitBackground;
    public Sprite manlevel2;
    public Sprite manlevel3;
    int selectedMenu = 1;
    int tempScreenW = 0;
    int tempScreenH = 0;
    int count5 = 0;
    int maxbg = 2;
    int maxcoin = 3;
    int maxballoon = 4;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    public boolean boolbackslow = true;
    public boolean boolbackfast = false;
    public boolean bool1 = false;
    public boolean boolmanleftmove = true;
    public boolean boolcollide = false;
    public boolean collision = true;
    /**
     * Index 0 is the top ad and index 1 is the bottom ad; selectedMenuMinMaxValue reads them to
     * widen the selection range.
     */
    public static boolean[] isAdsOn = {true, true};
    boolean screen_size = true;
    int random_x = 0;
    int y;
    int tempX = 0;
    int tempY = 0;
    int x = 0;
    int x1;
    int y1;
    int n = 0;
    int MaxCol_man1 = 2;
    int Tempx;
    int Tempy;
    int MaxRow_man1 = 1;
    public int f;
    public int d;
    public int c;
    public int power = 0;
    public int counter;
    public int count3;
    public boolean booldrawballon = true;
    public boolean boolforCounter = true;
    public boolean boolmanmovement = false;
    public boolean boolballoonrandom = false;
    public boolean boolforframe = false;
    public boolean boolleftmove = false;
    public boolean boolrightmove = false;
    public boolean booldownmove = false;
    public boolean boolupmove = false;
    public boolean boolmandied = false;
    public boolean boolmanmovedown = true;
    public boolean bool = false;
    public boolean boolmanmoveup = true;
    public static boolean boolmanmoveright = true;
    public static boolean boolexit = false;
    public static boolean boolReady = true;
    public static boolean gameBeginB = true;
    public Font ResultFont = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_BOLD,
            Font.SIZE_SMALL);
    public Image imgovr;
    private boolean boolwater = false;
    public boolean boolwin = false;
    Image[] imageEx = new Image[2];
    public boolean boolman1 = true;
    public boolean boolman2 = false;
    public boolean level = false;
    public int t = 0;
    public int count6 = 0;
    private boolean boolrandom = false;
    public boolean level1 = true;
    public boolean level2 = false;
    public boolean level3 = false;
    public boolean boollevelimg3 = true;
    public boolean boollevelimg2 = true;
    public boolean boolcollide1 = false;
    private int count_1 = 0;
    private int count_2 = 0;
    private Image imglevel2;
    private Image imglevel3;
    public boolean boolframe = false;
    public boolean boolmanup = false;
    /**
     * Values for CurrentScreen: paint draws the game for GScreen and the full-screen ad for
     * FSAScreen. RScreen only gets the cleared background.
     */
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    public static int CurrentScreen = GScreen;
    private Image imglevelup;
    private int count7 = 0;
    private boolean boollevelup = false;
    private int count8 = 0;
    private boolean movement;
    /**
     * These two sizes fix the lengths of the bullet, balloon and FireB arrays and every loop over
     * them.
     */
    int mMaxBullets = 4;
    int mMaxBalloons = 7;
    ZaldeLin AppMidlet;
    Background gameBackground;
    Player gamePlayer;
    Timer GameTimer;
    Balloon[] gameBalloon = new Balloon[mMaxBalloons];
    Bullet[] gameBullet = new Bullet[mMaxBullets];
    Blast gameBlast;
    Bomb gameBomb;
    GameOver gameOver;
    FullScreenAd fsa;
    /**
     * A single frame counter that several phases share: the ready delay, balloon spawning, bomb
     * timing, the level-clear pause and the game-over pause. Each phase resets it when it starts,
     * so only one phase can be counting at a time.
     */
    int mTimer;
    int mBalloonRandomNo;
    int mBulletTimer;
    int mNoOfBullet;
    Random mRandomVar;
    /**
     * Counts update frames while the blast sprite is shown; checkCollision hides the blast at 3.
     */
    int mBlastCounter;
    /**
     * A field, not a local, used as the loop index by setInitials and moveBullets.
     */
    int i;
    boolean moveLeftB;
    boolean moveRightB;
    /**
     * Play-area limits set in setInitials. Bullets vanish above mBoundUpY, the bomb vanishes at
     * mBoundDownY, and the player is kept between the left and right limits.
     */
    int mBoundLeftX;
    int mBoundRightX;
    int mBoundUpY;
    int mBoundDownY;
    String str_score = "";
    public static double score;
    public static double MAXscore = 0;
    Sprite balloonLeftSprite;
    Sprite pauseSprite;
    Image balloonLeftImage;
    Image totalScoreImage;
    /**
     * Balloons still to hit in this stage; reaching 0 starts the level-clear sequence in
     * BalloonsLeft.
     */
    int balloonLeft;
    boolean nextLevelB;
    /**
     * One flag per bullet slot. Input sets the flag; it is cleared when that bullet leaves the top
     * bound or hits a balloon.
     */
    private boolean[] FireB = new boolean[mMaxBullets];
    Image levelClearImage;
    int stageNo;
    /**
     * Spawn interval in frames; it starts at 20 and drops by 2 per stage, down to a floor of 2.
     */
    int mTimerRange;
    boolean gameoverB;
    boolean gameReadyB;
    public static boolean gamePauseB;
    Image imgReady;
    Image imgLeft;
    Image imgRight;
    Image imgPause;
    int mBalloonNo;
    // Create constructor and resize the item as per the screen for gameCanvas

    MyGameCanvas(ZaldeLin appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        // Screens 320 pixels high or less pull the ad bars 15 pixels toward the edges.
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        }
        else {
            AdsHeightDisplacement = 0;
        }
        // Stores the shorter side as the width and the longer side as the height, whatever the
        // orientation.
        if (ScreenW < ScreenH) {
            tempScreenW = ScreenW;
            tempScreenH = ScreenH;
        } else {
            tempScreenW = ScreenH;
            tempScreenH = ScreenW;
        }
        fsa = new FullScreenAd(AppMidlet);
        gameBackground = new Background(this);
        gamePlayer = new Player(this);

        for (int i = 0; i < mMaxBalloons; i++) {
            gameBalloon[i] = new Balloon(this, mMaxBalloons);
        }

        for (int i = 0; i < mMaxBullets; i++) {
            gameBullet[i] = new Bullet(this);
        }

        gameBlast = new Blast(this);
        gameBomb = new Bomb(this);
        gameOver = new GameOver(this);
        //calculate menu selection
        selectedMenuMinMaxValue();
        loadImage();
        createSprite();
        startTimer();
    }
//calculate the range of selectable menu items, including the ad bars when shown

    void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Resets a round: flags, bullet slots, bounds, counters, positions and score. The first stage
     * needs mBalloonNo + 0*15 = 40 hits.
     */
    public void setInitials() {
        selectedMenu = 1;
        gameReadyB = true;
        gamePauseB = false;
        gameoverB = false;
        nextLevelB = false;
        for (i = 0; i < mMaxBullets; i++) {
            FireB[i] = false;
        }
        mBoundLeftX = 0;
        mBoundRightX = getWidth();
        // The vertical bounds are the height of MenuCanvas.addImg in from each edge, so that image
        // must be loaded before this runs.
        mBoundUpY = MenuCanvas.addImg.getHeight();
        mBoundDownY = ScreenH - MenuCanvas.addImg.getHeight();
        mRandomVar = new Random();
        gameBackground.setCoordinates();
        mTimer = 0;
        stageNo = 0;
        mBalloonNo = 40;
        balloonLeft = mBalloonNo + stageNo * 15;
        mTimerRange = 20;

        // This offset comes from MenuCanvas.AdsHeightDisplacement, not from this class's field of
        // the same name.
        gamePlayer.setPosition(50 - MenuCanvas.AdsHeightDisplacement);

        pauseSprite.setPosition(ScreenW / 2 - pauseSprite.getWidth() / 2, ScreenH / 2 - pauseSprite.getHeight() / 2);
        for (int i = 0; i < mMaxBalloons; i++) {
            gameBalloon[i].setPosition(i);
            gameBalloon[i].setVisibility(false);
        }
        for (int i = 0; i < mMaxBullets; i++) {
            gameBullet[i].setPosition(gamePlayer.getSprite());
            gameBullet[i].setVisibility(false);
        }
        gameBlast.setVisibility(false);
        gameBomb.setVisibility(false);
        score = 0;
        balloonLeftSprite.setPosition(0, 50 - AdsHeightDisplacement);
        gameBeginB = true;
    }

    /**
     * Any size other than the constant canvas size sets screen_size to false. paint then shows the
     * orientation warning, and the key handlers and most pointer handling ignore input.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }
    //When the Orientation of the screen changed

    private void showisOrientationChange(Graphics g) {
        int W = getWidth(), H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    protected void paint(Graphics g) {
        // Clearing gameBeginB here stops game updates until something sets it again.
        if (screen_size == false) // is screen orientation change
        {
            gameBeginB = false;
            showisOrientationChange(g);
            return;
        }
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setClip(0, 0, ScreenW, ScreenH);
        g.setColor(255, 255, 255);
        if (CurrentScreen == GScreen) {
            gameDrawSection(g);
        } else if (CurrentScreen == FSAScreen) {
            fsa.DrawFullScreenAd(g);
        }
    }

    /**
     * Draws everything first and updates state afterwards, so changes made in this call appear on
     * the next paint. Ads and the back button are drawn last, on top of everything.
     */
    public void gameDrawSection(Graphics g) {

        gameBackground.draw(g);
        for (int i = 0; i < mMaxBalloons; i++) {
            gameBalloon[i].draw(g);
        }
        for (int i = 0; i < mMaxBullets; i++) {
            gameBullet[i].draw(g);
        }
        if (gamePauseB) {
            pauseSprite.paint(g);
        }
        // mTimer starts at 0, so the ready image stays up until a paint finds mTimer at 41. That
        // is 42 paints, after which mTimer is left at 1.
        if (gameReadyB) {
            drawReady(g);
            if (mTimer > 40) {
                gameReadyB = false;
                mTimer = 0;
            }
            mTimer++;
        }
        gameBlast.draw(g);
        gameBomb.draw(g);
        gamePlayer.draw(g);

        balloonLeftSprite.paint(g);
        // A hit advances this two-frame sprite to frame 1. It is painted once in that frame and
        // then set back, which gives a one-paint flash.
        if (balloonLeftSprite.getFrame() == 1) {
            balloonLeftSprite.setFrame(0);
        }

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0, 0, 0);
        // The count is drawn at half the image width, which is the right half of the sprite's
        // first frame.
        g.drawString(balloonLeft + "", balloonLeftImage.getWidth() / 2, 50 - AdsHeightDisplacement + balloonLeftSprite.getHeight() / 4, Graphics.TOP | Graphics.LEFT);

        g.drawString("SCORE " + (int) score, ScreenW / 2, 50 - AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);


        BalloonsLeft();
        // Updates run only during active play: begun, and not in the level-clear, game-over, pause
        // or ready phase.
        if (gameBeginB && !nextLevelB && !gameoverB && !gamePauseB && !gameReadyB) {
            gameBackground.repeat();
            checkBounds();
            checkCollision();
            AIOfGame();
            moveBullets();
        }
        // BalloonsLeft set mTimer to 1, so the clear image stays for the paints while mTimer
        // counts from 1 to 49 and ends when it reaches 50. The refill then uses the new stageNo:
        // after the first clear it is 40 + 1*15 = 55.
        if (nextLevelB) {
            g.drawImage(levelClearImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            if (mTimer % 50 == 0) {
                mTimer = 0;
                balloonLeft += mBalloonNo + stageNo * 15;
                nextLevelB = false;
                // When a full-screen ad image exists, updates stop and the ad screen is shown;
                // otherwise play continues at once.
                if (FullScreenAd.addImg != null) {
                    gameBeginB = false;
                    CurrentScreen = FSAScreen;
                } else {
                    gameBeginB = true;
                }
            } else {
                mTimer++;
            }
        }
        // The game-over image shows while mTimer counts from 1 to 59. At 60, exit draws the score
        // screen and mTimer is set to 0, so every later paint takes this branch again and keeps
        // the score screen up.
        if (gameoverB) {
            if (mTimer % 60 == 0) {
                exit(g);
                mTimer = 0;
            } else {
                g.drawImage(gameOver.getImage(), getWidth() / 2 - gameOver.getImage().getWidth() / 2, ScreenH / 2 - gameOver.getImage().getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                mTimer++;
            }
        }
        drawAdd(g);
        drawBack(g);
    }

    public void drawReady(Graphics g) {
        g.drawImage(imgReady, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawPause(Graphics g) {
        g.drawImage(imgPause, ScreenW / 2 - imgPause.getWidth() / 2, ScreenH / 2 - imgPause.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
    }

    public void drawTotalScore(Graphics g) {
    }

    /**
     * Spawning tries a random slot every mTimerRange frames. If that slot is already visible,
     * nothing spawns on that tick.
     */
    public void AIOfGame() {
        //Creating Balloon positions
        if (mTimer % mTimerRange == 0) {
            mBalloonRandomNo = mRandomVar.nextInt(mMaxBalloons);
            if (!gameBalloon[mBalloonRandomNo].getSprite().isVisible()) {
                gameBalloon[mBalloonRandomNo].getSprite().setVisible(true);
            }
        }
        //Moving Player Sprite and Balloons animation

        if (mTimer >= 10000) {
            mTimer = 0;
        } else {
            mTimer++;
        }
        // Sprite animations advance on every second update.
        if (mTimer % 2 == 0) {

            gamePlayer.repeatFrame();
            for (int i = 0; i < mMaxBalloons; i++) {
                if (gameBalloon[i].getSprite().isVisible()) {
                    gameBalloon[i].repeatFrame();
                }
            }
            if (gameBomb.getSprite().isVisible()) {
                gameBomb.repeatFrame();
            }
        }
        // The bomb appears every 100 frames if none is visible. The x value keeps 5-pixel margins:
        // on a 240-wide screen with a 20-wide bomb, nextInt(210) + 5 gives 5 to 214.
        if (mTimer % 100 == 0 && !gameBomb.getSprite().isVisible()) {
            gameBomb.getSprite().setVisible(true);
            gameBomb.setPosition(mRandomVar.nextInt(ScreenW - gameBomb.getSprite().getWidth() - (5 + 5)) + 5, mBoundUpY);
        }

        for (int i = 0; i < mMaxBalloons; i++) {
            if (gameBalloon[i].getSprite().isVisible()) {
                gameBalloon[i].move();
                if (mTimer % 4 == 0) {
                }
                //Invalidating object if Balloon moves out of the screen
                if (gameBalloon[i].getSprite().getY() + gameBalloon[i].getSprite().getHeight() >= ScreenH) {
                    gameBalloon[i].getSprite().setVisible(false);
                    gameBalloon[i].setPosition(i);
                }
            }
        }
        if (gameBomb.getSprite().isVisible()) {
            gameBomb.move();
            if (gameBomb.getSprite().getY() + gameBomb.getSprite().getHeight() >= mBoundDownY) {
                gameBomb.setVisibility(false);
            }
        }
    }

    /**
     * A fired slot that is still hidden is first shown at the player's position. It then moves
     * each update until its y passes above mBoundUpY, which frees the slot for the next shot.
     */
    public void moveBullets() {
        //Bullets moving
        for (i = 0; i < mMaxBullets; i++) {
            if (FireB[i]) {
                if (!gameBullet[i].getSprite().isVisible()) {
                    gameBullet[i].getSprite().setVisible(true);
                    gameBullet[i].setPosition(gamePlayer.getSprite());
                }
                if (gameBullet[i].getSprite().isVisible()) {
                    if (gameBullet[i].getSprite().getY() >= mBoundUpY) {
                        gameBullet[i].move();
                    } else {
                        gameBullet[i].getSprite().setVisible(false);
                        FireB[i] = false;
                    }
                }
            }
        }
    }

    /**
     * The !nextLevelB guard makes the stage increment once per clear, because balloonLeft stays 0
     * until the level-clear pause refills it.
     */
    public void BalloonsLeft() {
        //check for next level
        if (balloonLeft == 0) {
            if (!nextLevelB) {
                nextLevelB = true;
                mTimer = 1;
                stageNo++;
                if (mTimerRange > 2) {
                    mTimerRange -= 2;
                }
            }
        }
    }

    /**
     * MIDP collidesWith needs both sprites visible. A bullet hidden by a balloon hit therefore
     * cannot hit another balloon or the bomb in the same pass.
     */
    public void checkCollision() {
        for (int i = 0; i < mMaxBullets; i++) {
            if (gameBullet[i].getSprite().isVisible()) {
                for (int j = 0; j < mMaxBalloons; j++) {
                    //************Bullets collision with Balloons**********************************//	
                    if (gameBalloon[j].getSprite().isVisible() && gameBullet[i].getSprite().collidesWith(gameBalloon[j].getSprite(), true)) {
                        gameBlast.setPosition(gameBalloon[j].getSprite().getX(), gameBalloon[j].getSprite().getY());
                        if (gameBalloon[j].getSprite().isVisible()) {
                            gameBalloon[j].getSprite().setVisible(false);
                            // The balloon goes back to the top of its own column, as in AIOfGame.
                            gameBalloon[j].setPosition(j);
                            gameBullet[i].getSprite().setVisible(false);
                            gameBullet[i].setPosition(gamePlayer.getSprite());
                            FireB[i] = false;
                            score += 1;
                            if (balloonLeft > 0) {
                                balloonLeft--;
                            }
                            balloonLeftSprite.nextFrame();
                        }

                        gameBlast.getSprite().setVisible(true);
                    }

                    //***************************************************************//
                    //************Bullets collision with Bomb*************************//
                    if (gameBomb.getSprite().isVisible() && gameBomb.getSprite().collidesWith(gameBullet[i].getSprite(), true)) {
                        gameBomb.getSprite().setVisible(false);
                        gameoverB = true;
                        mTimer = 1;
                    }
                    //***************************************************************//
                }
            }
        }

        // The blast stays visible for 3 update frames after a hit.
        if (gameBlast.getSprite().isVisible()) {
            mBlastCounter++;
            if (mBlastCounter == 3) {
                gameBlast.getSprite().setVisible(false);
                mBlastCounter = 0;
            }
        }
    }

    /**
     * Left takes priority when both flags are set. Each move is allowed only while the sprite is
     * still inside the bounds, measured at its left or right edge.
     */
    public void checkBounds() {
        if (moveLeftB) {
            if (gamePlayer.getSprite().getX() > mBoundLeftX) {
                gamePlayer.move(-1);
            }
        } else if (moveRightB) {
            if (gamePlayer.getSprite().getX() + gamePlayer.getSprite().getWidth() < mBoundRightX) {
                gamePlayer.move(1);
            }
        }
    }

    public void loadImage() {
        try {
            // Sizes scale with the screen. At 240x320, this image is 36x25, and the pause and
            // ready images are 125x45.
            balloonLeftImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/test1.png"), 2 * (int) (ScreenW * 0.075), (int) (ScreenH * 0.078125));
            levelClearImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/levelclear.png"), ScreenW, ScreenH);
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/pause.png"), (int) (ScreenW * 0.5208333333333334), (int) (ScreenH * 0.140625));
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/ready.png"), (int) (ScreenW * 0.5208333333333334), (int) (ScreenH * 0.140625));
        } catch (IOException ex) {
            System.out.println("Exception loadImage--MyGameCanvas " + ex);
        }
        fsa.LoadImages(ScreenW, ScreenH);
        gameBackground.load();
        gamePlayer.load();
        // Slots 0 to 5 get arguments 1 to 6 and slot 6 gets 0. createSprite uses the same mapping,
        // so the two must stay in step.
        gameBalloon[0].load(1);
        gameBalloon[1].load(2);
        gameBalloon[2].load(3);
        gameBalloon[3].load(4);
        gameBalloon[4].load(5);
        gameBalloon[5].load(6);
        gameBalloon[6].load(0);
        for (int i = 0; i < mMaxBullets; i++) {
            gameBullet[i].load();
        }
        gameBlast.load();
        gameBomb.load();
        gameOver.load();
    }

    public void createSprite() {
        gamePlayer.createSprite();
        gameBalloon[0].createSprite(1);
        gameBalloon[1].createSprite(2);
        gameBalloon[2].createSprite(3);
        gameBalloon[3].createSprite(4);
        gameBalloon[4].createSprite(5);
        gameBalloon[5].createSprite(6);
        gameBalloon[6].createSprite(0);
        for (int i = 0; i < mMaxBullets; i++) {
            gameBullet[i].createSprite();
        }
        gameBlast.createSprite();
        pauseSprite = new Sprite(imgPause);
        gameBomb.createSprite();
        // The frame width is half the image width, so the image must hold two frames side by side.
        balloonLeftSprite = new Sprite(balloonLeftImage, balloonLeftImage.getWidth() / 2, balloonLeftImage.getHeight());
        balloonLeftSprite.setFrame(0);
    }

    public void keyPressedMenu(int keyCode) {
        switch (keyCode) {
            // Fires the first free slot in order 0 to 3. With all four busy, control falls through
            // into the down-key handling, which pauses and moves the selection.
            case Canvas.KEY_NUM5:
                if (!FireB[0]) {
                    FireB[0] = true;
                    break;
                }
                if (FireB[0] && !FireB[1]) {
                    FireB[1] = true;
                    break;
                }
                if (FireB[0] && FireB[1] && !FireB[2]) {
                    FireB[2] = true;
                    break;
                }
                if (FireB[0] && FireB[1] && FireB[2] && !FireB[3]) {
                    FireB[3] = true;
                    break;
                }
                // no free bullet: continues with the down key handling
            case -2:
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                HandleDown();
                break;
            case -1:
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                HandleUp();
                break;
            case -5:
                HandleOkKey();
                break;
            // Leaves to the menu screen on press; keyReleasedMenu does the same on release while
            // play is running.
            case -7:
                AppMidlet.StartMenuScreen();
                break;
            // Star pauses and stops updates; pound resumes and puts the selection back on the
            // game.
            case Canvas.KEY_STAR:
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                gameBeginB = false;
                break;
            case Canvas.KEY_POUND:
                if (gamePauseB) {
                    gamePauseB = false;
                }
                selectedMenu = 1;
                gameBeginB = true;
                break;
            case Canvas.KEY_NUM4:
                moveLeftB = true;
                break;
            case Canvas.KEY_NUM6:
                moveRightB = true;
                break;
            default:
                break;
        }
    }

    /**
     * Input is ignored while the screen size is wrong. Screens other than the game route keys to
     * the full-screen ad.
     */
    protected void keyPressed(int keyCode) {
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyPressedMenu(keyCode);
            } else {
                fsa.keyPressed(keyCode);
            }
            repaint();
        }
    }

    public void keyReleasedMenu(int key) {
        switch (key) {
            case -7:
                gameBeginB = false;
                AppMidlet.StartMenuScreen();
                break;
            case Canvas.KEY_NUM4:
                moveLeftB = false;
                break;
            case Canvas.KEY_NUM6:
                moveRightB = false;
                break;
            default:
                break;
        }
    }

    /**
     * Releases are dropped while gameBeginB is false, so movement flags set before a pause keep
     * their value until a release arrives during play.
     */
    protected void keyReleased(int keyCode) {
        if (screen_size) {
            if (gameBeginB) {
                keyReleasedMenu(keyCode);
            }
        }

    }

    /**
     * Play continues only when the selection lands on MaxMenuItem. With no ads the range is 1 to
     * 1: 1 becomes 0, which turns gameBeginB off, then wraps back to 1 and pauses, so the game is
     * left paused.
     */
    public void HandleUp() {
        selectedMenu--;
        if (selectedMenu != MaxMenuItem) {
            gameBeginB = false;
        } else if (selectedMenu == MaxMenuItem) {
            gameBeginB = true;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
        if (selectedMenu == 1 && !gamePauseB) {
            gamePauseB = true;
        }
    }

    /**
     * With both ads on, 1 becomes 2 and selects the bottom ad, stopping updates. 2 becomes 3,
     * wraps to 0 and selects the top ad.
     */
    public void HandleDown() {
        selectedMenu++;
        if (selectedMenu != MaxMenuItem) {
            gameBeginB = false;
        } else if (selectedMenu == MaxMenuItem) {
            gameBeginB = true;
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
        if (selectedMenu == 1 && !gamePauseB && !gameReadyB) {
            gamePauseB = true;
        }
    }

    /**
     * Opens the top or bottom ad when one is selected; any other selection resumes play.
     */
    public void HandleOkKey() {
        if (selectedMenu == 0) {
            openTopURL();
        } else if (selectedMenu == MaxMenuItem + 1) {
            openBottomURL();
        } else {
            if (gamePauseB) {
                gamePauseB = false;
            }
            selectedMenu = 1;
            gameBeginB = true;
        }
    }

    /**
     * Drawn at the bottom-right corner; pointerPressed treats the same rectangle as the back
     * button.
     */
    public void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void drawGameover(Graphics g) {
        g.drawImage(imgovr, ScreenW / 2, ScreenH / 3, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Paints over the whole screen with the score and a replay hint. gameDrawSection still draws
     * the ads and the back button on top afterwards.
     */
    public void exit(Graphics g) {
        g.setFont(ResultFont);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setColor(255, 255, 255);
        g.drawImage(MenuCanvas.iFScreen, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.drawString("Your Score is: " + (int) score, ScreenW / 2, ScreenH / 2 - ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);    //score
        g.drawString("Press Back to Play Again", ScreenW / 2, ScreenH / 2 + ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * A 2-pixel green line marks the selected ad. The top ad's bottom edge and the bottom ad's top
     * edge sit 50 pixels (less the displacement) from the edges: at ScreenH 320 these are y 35 and
     * y 285.
     */
    private void drawAdd(Graphics g) {
        try {

            if (selectedMenu == 0) {
                g.setColor(0, 255, 0);
                g.fillRect(0, 50 - AdsHeightDisplacement, ScreenW, 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0, 255, 0);
                g.fillRect(0, ScreenH - 50 - 2 + AdsHeightDisplacement, ScreenW, 2);
            }
            g.drawImage(MenuCanvas.addImg1, getWidth() / 2 - MenuCanvas.addImg1.getWidth() / 2, 50 - AdsHeightDisplacement,
                    Graphics.LEFT | Graphics.BOTTOM);
            g.drawImage(MenuCanvas.addImg, getWidth() / 2 - MenuCanvas.addImg.getWidth() / 2, ScreenH - 50 + AdsHeightDisplacement,
                    Graphics.LEFT | Graphics.TOP);
        } catch (Exception e) {
            System.out.println("Exception drawAdd with GameCanvas : " + e);
        }
    }

    public void startTimer() {
        // The null check ensures only one timer is ever started.
        if (timer1 == null) {
            timer1 = new Timer();
            timer1.schedule(new GameAnimation(this), 100, 50);
        }
    }

    /**
     * The bottom-right back area always returns to the menu. Other touches count only while play
     * is running or paused.
     */
    protected void pointerPressed(int x, int y) {
        if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
            AppMidlet.StartMenuScreen();
        } else {
            if (gameBeginB || gamePauseB) {
                calculateSelectionitem(x, y);
            }
        }
    }

    void calculateSelectionitem(int x, int y) {
        // Touches in the ad strips select the ad; pointerReleased opens it, once a touch. The same
        // touch can still go on to steer or fire below.
        if (y >= ScreenH - 50 + AdsHeightDisplacement) {
            selectedMenu = MaxMenuItem + 1;
        } else if (y < 50 - AdsHeightDisplacement) {
            selectedMenu = 0;
        }
        // A touch left of the player moves it left and a touch right of the player moves it right;
        // pointerReleased clears both flags.
        if (x > 0 && x < gamePlayer.getSprite().getX()) {
            moveLeftB = true;
        } else if (x > gamePlayer.getSprite().getX() + gamePlayer.getSprite().getWidth() && x < ScreenW) {
            moveRightB = true;
        }
        // A touch on the player fires the first free slot, the same as key 5.
        if (x > Player.mPlayerSprite.getX() && x < Player.mPlayerSprite.getX() + Player.mPlayerSprite.getWidth() && y > Player.mPlayerSprite.getY() && y < Player.mPlayerSprite.getY() + Player.mPlayerSprite.getHeight() && !FireB[0]) {
            FireB[0] = true;
        } else if (x > Player.mPlayerSprite.getX() && x < Player.mPlayerSprite.getX() + Player.mPlayerSprite.getWidth() && y > Player.mPlayerSprite.getY() && y < Player.mPlayerSprite.getY() + Player.mPlayerSprite.getHeight() && FireB[0] && !FireB[1]) {
            FireB[1] = true;
        } else if (x > Player.mPlayerSprite.getX() && x < Player.mPlayerSprite.getX() + Player.mPlayerSprite.getWidth() && y > Player.mPlayerSprite.getY() && y < Player.mPlayerSprite.getY() + Player.mPlayerSprite.getHeight() && FireB[0] && FireB[1] && !FireB[2]) {
            FireB[2] = true;
        } else if (x > Player.mPlayerSprite.getX() && x < Player.mPlayerSprite.getX() + Player.mPlayerSprite.getWidth() && y > Player.mPlayerSprite.getY() && y < Player.mPlayerSprite.getY() + Player.mPlayerSprite.getHeight() && FireB[0] && FireB[1] && FireB[2] && !FireB[3]) {
            FireB[3] = true;
        } else if (x > 0 && x < ScreenW && y > ScreenH / 2 - imgPause.getHeight() && y < ScreenH / 2 + imgPause.getHeight()) {
            if (gamePauseB) {
                gamePauseB = false;
            }
            selectedMenu = 1;
            gameBeginB = true;

        }

    }

    /**
     * Touches in the strips as tall as MenuCanvas.addImg at each edge open that ad straight away.
     * These bounds can differ from the 50-pixel strips used in calculateSelectionitem.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (CurrentScreen != GScreen && CurrentScreen != RScreen) {
                fsa.pointerReleased(x, y);
            } else {
                if (y < MenuCanvas.addImg.getHeight()) {
                    selectedMenu = 0;
                    openTopURL();
                } else if (y >= ScreenH - MenuCanvas.addImg.getHeight()) {
                    selectedMenu = MaxMenuItem + 1;
                    openBottomURL();
                }
                // Releasing on the pause sprite resumes play, but only when the game is paused.
                if (x > pauseSprite.getX() && x < pauseSprite.getX() + pauseSprite.getWidth() && y > ScreenH / 4 - imgPause.getHeight() && y > pauseSprite.getY() && y < pauseSprite.getY() + pauseSprite.getHeight()) {
                    if (gamePauseB) {
                        gamePauseB = false;
                        gameBeginB = true;
                        selectedMenu = 1;
                    }
                }
            }
            repaint();
        }
        // Cleared on every release, even when the screen size is wrong, so movement never outlasts
        // a touch.
        moveLeftB = false;
        moveRightB = false;
    }

    /**
     * Drags reuse the touch selection without the running-or-paused check in pointerPressed, so
     * dragging can steer and fire at any time.
     */
    protected void pointerDragged(int x, int y) {
        calculateSelectionitem(x, y);
    }
    //For ad link of bottom of Screen

    void openBottomURL() {
        gamePauseB = true;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }
    //For ad link of top of Screen

    void openTopURL() {
        gamePauseB = true;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }
}
