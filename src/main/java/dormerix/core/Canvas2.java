package dormerix.core;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import dormerix.combat.Achievements;
import dormerix.combat.CareerProgress;
import dormerix.combat.GameLogic;
import dormerix.combat.Level;
import dormerix.combat.Upgrades;
import dormerix.graphics.Renderer;
import dormerix.screens.InGameMenuScreen;
import dormerix.screens.LanguageMenu;
import dormerix.screens.LogoScreen;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.PauseScreen;
import dormerix.screens.ScoreScreen;
import dormerix.screens.SplashScreen;
import dormerix.system.Application;
import dormerix.system.GameView;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.system.SoundPlayer;
import dormerix.ui.ScreenManager;

/**
 * The game's engine: the screen size, the texts, the sound, the mode (3 in the menus,
 * 4 in a game) and the loop that hands key events to the current screen, ticks it and
 * paints it.
 */
public final class Canvas2 {
    /**
     * Key codes of the left and right soft keys, the same numbers the tests' Phone presses as
     * LEFT_SOFT and RIGHT_SOFT.
     */
    public static final int ACTION_CONFIRM = -6;
    public static final int ACTION_CANCEL = -7;

    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static boolean running = true;
    public static boolean looping = true;
    public static boolean pointerEvents = false;

    public static Texts texts = null;
    public static TextRenderer font = new TextRenderer();
    public static SoundPlayer soundPlayer = null;
    public static ActorBase levelLoader = null;

    /**
     * Read every tick. After changing it, call onStateChanged so the tune and the level or main
     * menu follow.
     */
    public static int mode = 3;
    public static int frameCounter = 0;
    public static int frameLimit = 10;
    public static int lastLevel = 0;
    public static int lastScore = 0;

    public static boolean demoMode = false;
    /**
     * Milliseconds of play left. update counts it down only while a level runs unpaused.
     */
    public static int demoTimeLimit = -1;
    public static boolean demoTimeLimited = false;
    /**
     * Games left. onStateChanged takes one off at each game start and ends a game that takes it
     * below zero.
     */
    public static int demoGameLimit = -1;
    public static boolean demoGameLimited = false;

    /**
     * Keys queued by keyEvent, handed out oldest first at the next update.
     */
    private static Vector events = new Vector();
    private static long lastTick = 0;
    /**
     * The screen current at the last key press. A release reaches a screen only if it is this one.
     */
    private static ScreenManager pressedOn = null;

    public static boolean isRotated() {
        return false;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static void start() {
        texts = Texts.load( "/gameTexts.EEE", OptionsMenu.languageIndex );
        soundPlayer = new SoundPlayer();
        levelLoader = new GameLogic();
        mode = 3;
        looping = true;
        ImageBank.loadImages();
        // lastTick starts at 0, so without this the first delta would span all the milliseconds
        // since 1970.
        resetGame();
        ScreenManager.show( new LanguageMenu() );
    }

    /** Called with each key the phone reports; the event waits for the next tick. */
    public static void keyEvent( int keyCode, int gameAction, boolean pressed ) {
        int key = gameAction;
        // The soft keys travel as their own key codes. Any other key travels as its game action.
        if ( keyCode == ACTION_CONFIRM || keyCode == ACTION_CANCEL ) {
            key = keyCode;
        }
        events.addElement( new KeyEvent( keyCode, key, pressed ) );
    }

    public static void update() {
        // A tick with running false first resumes, see resumeGame.
        if ( !running ) {
            resumeGame();
        }
        long time = now();
        // Milliseconds since the last tick: ticks at 1000 and 1040 give 40.
        int delta = (int) ( time - lastTick );
        lastTick = time;
        while ( events.size() > 0 ) {
            KeyEvent event = (KeyEvent) events.elementAt( 0 );
            events.removeElementAt( 0 );
            ScreenManager screen = ScreenManager.current();
            if ( event.pressed ) {
                pressedOn = screen;
            }
            // a screen acts on a key let go only if it saw the key go down
            if ( screen != null && !screen.closed && screen == pressedOn ) {
                screen.onEvent( event );
            }
            // In a game the level gets every key too, whichever screen took it.
            if ( mode == 4 ) {
                levelLoader.onKey( event );
            }
        }
        ScreenManager screen = ScreenManager.current();
        if ( screen != null ) {
            screen.update( delta );
        }
        if ( mode == 4 ) {
            frameCounter++;
            levelLoader.onTick( delta );
            // The trial clock runs, and is subtracted from, only while the level plays unpaused.
            // At 40 ms a tick, a 1500 limit ends after 38 ticks, at -20.
            if ( demoTimeLimited && Level.running && !ActorBase.paused && ( demoTimeLimit -= delta ) <= 0 ) {
                endTrialGame();
            }
        }
        paint();
    }

    private static void paint() {
        // The whole screen is cleared black first. Then come the screen's background, the level
        // and achievements, the screen's content and widgets, and its overlay on top.
        Renderer.setClip( 0, 0, screenWidth, screenHeight );
        Renderer.setColor( 0 );
        Renderer.fillRect( 0, 0, screenWidth, screenHeight );
        ScreenManager screen = ScreenManager.current();
        if ( screen != null ) {
            screen.drawBackground();
        }
        if ( mode == 4 ) {
            levelLoader.render();
            Achievements.update();
        }
        if ( screen != null ) {
            screen.paint();
            screen.paintWidgets();
            screen.drawOverlay();
        }
        Renderer.refresh();
    }

    /** Starts the clock afresh and drops keys pressed before, e.g. after a pause. */
    public static void resetGame() {
        // Without this the next delta would count all the time since the last tick.
        lastTick = now();
        events.removeAllElements();
    }

    /** Applies a change of {@link #mode}: its tune, and the game or the main menu. */
    public static void onStateChanged() {
        if ( mode == 4 ) {
            frameCounter = 0;
            levelLoader.enter();
            soundPlayer.playMusic( "/galaxy_3.mid" );
            // Counted only when limited. A limit of 1 lets the first game start, leaving 0, and
            // ends the second, at -1.
            if ( demoGameLimited && --demoGameLimit < 0 ) {
                endTrialGame();
            }
        } else {
            // Only when no screen is up, so a screen already shown stays.
            if ( ScreenManager.current() == null ) {
                ScreenManager.show( new MainMenuScreen() );
            }
            soundPlayer.playMusic( "/mainmenu.mid" );
        }
    }

    /** The trial is spent: the game ends as at the player's death. */
    private static void endTrialGame() {
        ActorBase.paused = true;
        Level.transitioning = true;
        Level.running = false;
        ScreenManager.show( new ScoreScreen() );
    }

    public static boolean useMainMusic() {
        return mode != 4;
    }

    public static void refreshTexts() {
        ScreenManager.show( new dormerix.screens.OptionsMenu() );
    }

    public static void onLogoFinished() {
        ScreenManager.show( new SplashScreen() );
    }

    /** A trial build is one whose MIDlet properties set a time or a game limit. */
    public static void updateLoader() {
        Application midlet = Application.getInstance();
        // Either property, read with -1 as its default, makes a trial. The limits themselves are
        // not set here.
        demoMode = midlet.getIntProperty( "DemoTimeLimit", -1 ) != -1 || midlet.getIntProperty( "DemoGameLimit", -1 ) != -1;
    }

    public static void finishLoading() {
        OptionsMenu.loadConfig();
        ImageBank.loadImages();
    }

    public static void startSession() {
        mode = 3;
        onStateChanged();
    }

    public static void saveProgress() {
        OptionsMenu.saveConfig();
        CareerProgress.save();
        Upgrades.save();
    }

    /** Brings the pause menu over a running game, and saves. */
    public static void pauseGame() {
        ScreenManager screen = ScreenManager.current();
        // Only in a game and over the screen whose screenId is 1001. Otherwise nothing is shown
        // and nothing saved.
        if ( mode == 4 && screen != null && screen.screenId == 1001 ) {
            saveProgress();
            // Landscape or square screens get the in-game menu, portrait ones the pause screen.
            // The cast gives both arms one type.
            ScreenManager menu = screenWidth >= screenHeight ? (ScreenManager) new InGameMenuScreen() : new PauseScreen();
            menu.setParent( screen );
            ScreenManager.show( menu );
        }
    }

    /**
     * Back from a pause of the phone's (showNotify, or startApp, which leaves {@link #running}
     * false for the next tick): the loop runs again and, after a pause, the tune plays again.
     */
    public static void resumeGame() {
        running = true;
        if ( GameView.paused ) {
            // Only after a pause. The clock restarts so the pause is not one long tick, and keys
            // from before it are dropped.
            resetGame();
            soundPlayer.playMusic( useMainMusic() ? "/mainmenu.mid" : "/galaxy_3.mid" );
        }
    }

    public static void quit() {
        // Progress is saved before the loop is told to end.
        saveProgress();
        looping = false;
    }

    public static void shutdown() {
        // Null until start has run.
        if ( soundPlayer != null ) {
            soundPlayer.stopAll();
        }
    }

    public static boolean isLeftHeld() {
        return Application.canvas.isLeftHeld();
    }

    public static boolean isRightHeld() {
        return Application.canvas.isRightHeld();
    }

    public static boolean isUpHeld() {
        return Application.canvas.isUpHeld();
    }

    public static boolean isDownHeld() {
        return Application.canvas.isDownHeld();
    }

    public static boolean isFireHeld() {
        return Application.canvas.isFireHeld();
    }

    /** Pressed, as the phone's key events tell, not its polled key states. */
    public static boolean isLeftPressed() {
        return Application.canvas.isPressed( Canvas.LEFT );
    }

    public static boolean isRightPressed() {
        return Application.canvas.isPressed( Canvas.RIGHT );
    }
}
