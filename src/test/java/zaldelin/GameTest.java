/*
 * Plays the game in the emulator through Phone, checking movement, shots, scoring, game over, the
 * level change with its ad, pause keys, banners, the platform pause and the wrong-size warning.
 * All tests share one MIDlet and MyGameCanvas's static state, so each begins a fresh game through
 * Phone.play or Phone.playing. frozen stops the game's logic while a test moves sprites, so a
 * running tick does not undo the change.
 */
package zaldelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static zaldelin.Phone.current;
import static zaldelin.Phone.display;
import static zaldelin.Phone.pixel;
import static zaldelin.Phone.press;
import static zaldelin.Phone.tap;
import static zaldelin.Phone.waitFor;
import static zaldelin.Phone.waitForLink;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * Games played in one MIDlet, each started from the menu.
 */
public class GameTest {

    /**
     * Colours read at pixel (2, 100) to tell the game from the menu-coloured screens.
     */
    static final int GAME_BACKGROUND = 0x87CEEB;
    static final int MENU_BACKGROUND = 0x141E50;

    /**
     * Pauses the game's logic, lets test set sprites, and resumes it.
     */
    static void frozen(Runnable change) {
        MyGameCanvas.gamePauseB = true;
        // The wait lets a tick already under way finish before sprites are changed.
        Phone.pause(150);
        change.run();
        MyGameCanvas.gamePauseB = false;
    }

    @Test
    public void readyBannerThenBalloonsFallAndPlayerMovesAndFires() {
        MyGameCanvas gc = Phone.play();
        assertTrue(gc.gameReadyB);
        waitFor("a balloon falls", () -> {
            for (int i = 0; i < gc.mMaxBalloons; i++) {
                Sprite b = gc.gameBalloon[i].getSprite();
                if (b.isVisible() && b.getY() > 0) {
                    return true;
                }
            }
            return false;
        });
        Sprite player = gc.gamePlayer.getSprite();
        int x = player.getX();
        press("6");
        assertTrue(player.getX() > x);
        // Holding the pointer on the left side keeps the player walking left until release.
        display().pointerPressed(5, player.getY() + 5);
        waitFor("player reaches the left edge", () -> player.getX() <= 0);
        Phone.pause(200);
        // One step is ScreenW / 40, 6 pixels on a 240-wide screen, so the player may stand up to
        // that far past the edge but no further.
        assertTrue("stops within a step of it", player.getX() > -gc.ScreenW / 40);
        display().pointerReleased(5, player.getY() + 5);
        press("5");
        waitFor("a shot flies", () -> gc.gameBullet[0].getSprite().isVisible());
        // A tap just over the player fires a shot as key 5 does.
        tap(player.getX() + 25, player.getY() + 20);
        waitFor("a second shot flies", () -> gc.gameBullet[1].getSprite().isVisible());
    }

    @Test
    public void shotPopsBalloonOnAnyFrameAndShotAtBombEndsGame() {
        MyGameCanvas gc = Phone.playing();
        press("5");
        press("5");
        press("5");
        waitFor("three shots fly", () -> gc.gameBullet[2].getSprite().isVisible());
        Sprite balloon = gc.gameBalloon[5].getSprite();
        frozen(() -> {
            for (int i = 0; i < gc.mMaxBalloons; i++) {
                gc.gameBalloon[i].setVisibility(false);
            }
            gc.gameBomb.setVisibility(false);
            balloon.setVisible(true);
            // Frame 1 makes the hit rely on a frame other than the first.
            balloon.setFrame(1);
            balloon.setPosition(170, 150);
            // The shot at 180, 160 overlaps the balloon at 170, 150.
            gc.gameBullet[2].getSprite().setPosition(180, 160);
        });
        waitFor("the balloon pops", () -> MyGameCanvas.score == 1);
        assertEquals(39, gc.balloonLeft);
        assertEquals("back in its own column", 150, balloon.getX());
        assertEquals(170, gc.gameBlast.getSprite().getX());
        assertEquals(150, gc.gameBlast.getSprite().getY());
        int t = gc.mTimer;
        waitFor("the game goes on", () -> gc.mTimer > t + 5);

        // Waiting for shots 0 and 1 to leave lets the next key 5 use shot 0.
        waitFor("the other shots are gone", () -> !gc.gameBullet[0].getSprite().isVisible() && !gc.gameBullet[1].getSprite().isVisible());
        press("5");
        waitFor("a shot flies", () -> gc.gameBullet[0].getSprite().isVisible());
        frozen(() -> {
            gc.gameBomb.setVisibility(true);
            // Putting the bomb on the flying shot ends the game.
            gc.gameBomb.setPosition(gc.gameBullet[0].getSprite().getX(), gc.gameBullet[0].getSprite().getY());
        });
        waitFor("game over", () -> gc.gameoverB);
        waitFor("score screen", () -> pixel(2, 100) == MENU_BACKGROUND);
        // SOFT2 on the score screen leads back to the menu.
        press("SOFT2");
        waitFor("menu", () -> current() instanceof MenuCanvas);
    }

    @Test
    public void clearedLevelShowsAdThenNextStageWithMoreBalloonsComingFaster() {
        MyGameCanvas gc = Phone.playing();
        press("5");
        press("5");
        waitFor("two shots fly", () -> gc.gameBullet[1].getSprite().isVisible());
        frozen(() -> {
            for (int i = 0; i < gc.mMaxBalloons; i++) {
                gc.gameBalloon[i].setVisibility(false);
            }
            gc.gameBomb.setVisibility(false);
            // One balloon left yet two are hit together: the level must still count as cleared.
            gc.balloonLeft = 1;
            for (int i = 0; i < 2; i++) {
                gc.gameBalloon[i].getSprite().setVisible(true);
                gc.gameBalloon[i].getSprite().setPosition(20 + 150 * i, 150);
                gc.gameBullet[i].getSprite().setPosition(30 + 150 * i, 160);
            }
        });
        waitFor("two shots pop two balloons with one left, and the level is clear", () -> gc.nextLevelB);
        waitFor("between-levels ad", () -> MyGameCanvas.CurrentScreen == MyGameCanvas.FSAScreen);
        // The next stage: 55 balloons and a timer range of 18.
        assertEquals(55, gc.balloonLeft);
        assertEquals(18, gc.mTimerRange);
        // SELECT opens the ad's link; SOFT1 is FullScreenAd's Skip, which sets CurrentScreen and
        // gameBeginB.
        press("SELECT");
        waitForLink(gc.fsa.addURL);
        press("SOFT1");
        assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
        assertTrue(MyGameCanvas.gameBeginB);
    }

    @Test
    public void pauseKeysAndBannersAndBack() {
        MyGameCanvas gc = Phone.playing();
        // ASTERISK pauses and POUND resumes; mTimer standing still shows the pause.
        press("ASTERISK");
        int t = gc.mTimer;
        Phone.pause(300);
        assertEquals("paused", t, gc.mTimer);
        press("POUND");
        waitFor("resumed", () -> gc.mTimer != t);
        // UP pauses and focuses the top banner; DOWN moves to OK, then to the bottom banner, and
        // UP back to OK.
        press("UP");
        assertTrue(MyGameCanvas.gamePauseB);
        press("SELECT");
        waitForLink(MenuCanvas.addURL);
        press("DOWN");
        press("DOWN");
        press("SELECT");
        waitForLink(MenuCanvas.addURL1);
        press("UP");
        press("SELECT");
        assertFalse("OK resumes", MyGameCanvas.gamePauseB);
        int links = Phone.links;
        // A press, a small drag and a release on the top banner must open its link just once.
        display().pointerPressed(120, 10);
        display().pointerDragged(125, 12);
        display().pointerReleased(125, 12);
        waitForLink(MenuCanvas.addURL);
        Phone.pause(200);
        assertEquals("a touch on a banner opens it once", links + 1, Phone.links);
        // The back button's bottom right corner.
        tap(235, 315);
        waitFor("back to the menu", () -> current() instanceof MenuCanvas);
    }

    @Test
    public void platformPauseBringsBackSameGamePaused() {
        MyGameCanvas gc = Phone.playing();
        MyGameCanvas.score = 7;
        // Drives the platform's pause and start directly through MicroEmulator.
        MIDletAccess access = MIDletBridge.getMIDletAccess(ZaldeLin.instance);
        access.pauseApp();
        try {
            access.startApp();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Same canvas, paused, with the score kept; POUND then resumes it.
        assertSame(gc, current());
        assertTrue(MyGameCanvas.gamePauseB);
        assertEquals(7, (int) MyGameCanvas.score);
        press("POUND");
        int t = gc.mTimer;
        waitFor("resumed", () -> gc.mTimer != t);
    }

    @Test
    public void otherScreenSizeShowsWarningInsteadOfGame() {
        MyGameCanvas gc = Phone.playing();
        waitFor("game", () -> pixel(2, 100) == GAME_BACKGROUND);
        // A landscape size shows the warning colour; the original size brings the game back.
        gc.sizeChanged(320, 240);
        waitFor("warning", () -> pixel(2, 100) == 0x191919);
        gc.sizeChanged(240, 320);
        waitFor("game again", () -> pixel(2, 100) == GAME_BACKGROUND);
    }
}
