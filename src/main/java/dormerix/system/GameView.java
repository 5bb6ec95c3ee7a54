/*
 * Wraps a full-screen GameCanvas that the game draws into and reads input from. It exposes the
 * screen size, the drawing Graphics and the frame flush. Each direction or fire query combines a
 * latched flag with the live GameCanvas key state. The hide and show callbacks pause and resume
 * Canvas2, and hiding sets the static paused flag that Application.startApp checks.
 */
package dormerix.system;

import dormerix.core.Canvas2;
import dormerix.ui.ScreenManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class GameView extends GameCanvas {

    public boolean active = true;
    public boolean visible = true;
    /**
     * These latched flags are ORed with getKeyStates in the isXHeld methods. hideNotify and
     * Application.pauseApp clear the direction flags.
     */
    protected boolean upPressed = false, downPressed = false;
    protected boolean leftPressed = false, rightPressed = false;
    protected boolean firePressed = false;

    public static boolean paused = false;

    public GameView() {
        // Passing false keeps key events delivered to the normal key handlers, in addition to the
        // polled states.
        super(false);
        setFullScreenMode(false);
        setFullScreenMode(true);
        Canvas2.pointerEvents = hasPointerEvents();
        Canvas2.pointerEvents = false;
    }

    protected void hideNotify() {
        if (Canvas2.soundPlayer != null) {
            Canvas2.soundPlayer.stopMusicPlayer();
        }

        visible = false;

        // The save condition is the same one Application.pauseApp uses: mode not 3 and the top
        // screen id 1001.
        if (3 != Canvas2.mode &&  ScreenManager.current() != null && ScreenManager.current().screenId == 1001) {
            Canvas2.saveProgress();
        }

        Canvas2.pauseGame();

        downPressed = upPressed = rightPressed = leftPressed = upPressed = false;

        // paused is static and shared with Application, whose startApp then returns early instead
        // of setting up again.
        paused = true;
    }

    protected void showNotify() {
        visible = true;

        Canvas2.resumeGame();

        // Showing sets visible back to true and resumes Canvas2, but it clears active rather than
        // setting it.
        active = false;
    }

    public final int getScreenHeight() {
        return getHeight();
    }

    public final int getScreenWidth() {
        return getWidth();
    }

    public final Graphics getDrawGraphics() {
        return getGraphics();
    }
    
    public final void flushFrame() {
        super.flushGraphics();
    }

    public final boolean isLeftHeld() {
        // Reports held when either the latched flag is set or the LEFT_PRESSED bit is in the
        // current key states. For example, the flag alone gives true even when getKeyStates
        // returns 0.
        if (leftPressed || (getKeyStates() & GameCanvas.LEFT_PRESSED) != 0) {
            return true;
        }
        return false;
    }

    public final boolean isRightHeld() {
        if (rightPressed || (getKeyStates() & GameCanvas.RIGHT_PRESSED) != 0) {
            return true;
        }
        return false;
    }

    public final boolean isFireHeld() {
        if (firePressed || (getKeyStates() & GameCanvas.FIRE_PRESSED) != 0) {
            return true;
        }
        return false;
    }

    public final boolean isUpHeld() {
        if (upPressed || (getKeyStates() & GameCanvas.UP_PRESSED) != 0) {
            return true;
        }
        return false;
    }

    public final boolean isDownHeld() {
        if (downPressed || (getKeyStates() & GameCanvas.DOWN_PRESSED) != 0) {
            return true;
        }
        return false;
    }

    public int getGameAction(int i) {
        return super.getGameAction(i);
    }

    public boolean isShown() {
        return super.isShown();
    }
}
