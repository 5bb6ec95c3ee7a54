/*
 * Drives one play session as an actor. enter seeds the random source and enters the level. load
 * advances a staged setup by one step per call, and finish shows the game screen. Each tick
 * updates the level, then maps held or pressed directions and the fire state onto the player's
 * input fields. The static fireHeld flag is set by onKey when key code 53 goes down, is cleared on
 * any key release, and is read each tick along with the canvas fire state. unload clears the image
 * cache and rewinds the stage, so the setup can run again.
 */
package dormerix.combat;

import java.io.DataInputStream;
import dormerix.core.ActorBase;
import dormerix.core.Canvas2;
import dormerix.core.Logger;
import dormerix.core.KeyEvent;
import dormerix.core.RandomSource;
import dormerix.ui.ScreenManager;
import dormerix.graphics.ImageLoader;
import dormerix.screens.GameScreen;

public final class GameLogic extends ActorBase
{
    private DataInputStream input;
    private int stage;


    public static boolean fireHeld;


    static {
        GameLogic.fireHeld = false;
    }

    public GameLogic() {
        this.input = null;
        this.stage = 0;
    }

    public final int enter() {
        Achievements.show();
        RandomSource.reset();
        // The cast binds before %, so the millisecond count is truncated to int first, and the
        // seed can range from -999 to 999.
        RandomSource.seed((int)System.currentTimeMillis() % 1000);
        return Level.onEnter();
    }

    public final int unload() {
        ImageLoader.clearCache();
        EnemySprites.loadSprites();
        this.input = null;
        this.stage = 0;
        return 1;
    }

    // loads the game in steps, one per call
    public final int load(final String map) {
        // Stages 0 and 1 only advance the counter, stage 2 updates the layout, and stage 3 starts
        // the game. Once the stage is 4, further calls change nothing and still return 1.
        try {
            if (this.stage == 0) {
                this.stage = 1;
            }
            else if (this.stage == 1) {
                this.stage = 2;
            }
            else if (this.stage == 2) {
                Level.updateLayout();
                this.stage = 3;
            }
            else if (this.stage == 3) {
                Level.startGame();
                this.stage = 4;
            }
            return 1;
        }
        catch (Exception ex) {
            // An exception in a step returns 0 and leaves the stage unchanged, so the same step
            // runs again on the next call.
            Logger.log(16, "Engine " + map + " loading error!!!");
            return 0;
        }
    }

    public final int finish() {
        // The new screen is stored in Level.gameScreen before it is shown.
        ScreenManager.show(Level.gameScreen = new GameScreen());
        Canvas2.mode = 4;
        Canvas2.onStateChanged();
        // Clears any fire flag set before the session, so it does not carry over into play.
        GameLogic.fireHeld = false;
        return 1;
    }

    public final void onTick(final long elapsed) {
        Level.update((int)elapsed);
        // Once frameCounter reaches frameLimit, held-key checks drive movement, and any held
        // direction also clears fireHeld. Before that, pressed-key checks are used and fireHeld is
        // left alone.
        if (Canvas2.frameCounter >= Canvas2.frameLimit) {
            if (Canvas2.isLeftHeld()) {
                Level.player.horizontalInput = -1.0f;
                GameLogic.fireHeld = false;
            }
            else if (Canvas2.isRightHeld()) {
                Level.player.horizontalInput = 1.0f;
                GameLogic.fireHeld = false;
            }
            else {
                // resetToIdle is called only when the input was nonzero, so it runs once on
                // release rather than on every idle tick.
                if (Level.player.horizontalInput != 0.0f) {
                    Level.player.resetToIdle();
                }
                Level.player.horizontalInput = 0.0f;
            }
            // Shoot input is cleared each tick and set to 1 only while fire is held through either
            // fireHeld or the canvas.
            Level.player.shootInput = 0.0f;
            if (GameLogic.fireHeld || Canvas2.isFireHeld()) {
                Level.player.shootInput = 1.0f;
            }
        }
        else {
            if (Canvas2.isLeftPressed()) {
                Level.player.horizontalInput = -1.0f;
            }
            else if (Canvas2.isRightPressed()) {
                Level.player.horizontalInput = 1.0f;
            }
            else {
                if (Level.player.horizontalInput != 0.0f) {
                    Level.player.resetToIdle();
                }
                Level.player.horizontalInput = 0.0f;
            }
            Level.player.shootInput = 0.0f;
            if (GameLogic.fireHeld || Canvas2.isFireHeld()) {
                Level.player.shootInput = 1.0f;
            }
        }
    }

    public final void render() {
        EnemySprites.drawBackground();
        Level.render();
        EnemySprites.reset();
    }

    public final void onEvent(final KeyEvent event) {
        if (Level.running) {
            if (Level.dying) {
                return;
            }
            if (event.type != 1 && event.type != 3) {
                final int type = event.type;
            }
        }
    }

    public final void onKey(final KeyEvent keyEvent) {
        // Both branches set fireHeld the same way for key 53. A release of any key clears it.
        if (keyEvent.pressed) {
            if (Canvas2.frameCounter >= Canvas2.frameLimit) {
                if (keyEvent.keyCode == 53) {
                    GameLogic.fireHeld = true;
                }
            }
            else if (keyEvent.keyCode == 53) {
                GameLogic.fireHeld = true;
            }
        }
        else {
            GameLogic.fireHeld = false;
        }
    }
}
