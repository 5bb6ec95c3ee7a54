package dormerix.core;

import dormerix.system.Application;
import dormerix.ui.ScreenManager;

/** Boots the real MIDlet in MicroEmulator, headless, and presses its keys as a player would. */
public final class Phone {
    /**
     * MIDP key codes. -6 and -7 are the soft keys, matching Canvas2's ACTION_CONFIRM and
     * ACTION_CANCEL, and 53 is the 5 key.
     */
    public static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, KEY_5 = 53;

    public static void boot( int width, int height ) {
        // A headless, resizable device of the given size. The system class loader makes the game's
        // static fields the ones the tests read.
        org.microemu.app.Headless.main( new String[] { "--usesystemclassloader", "--resizableDevice", "" + width, "" + height,
                "dormerix.system.Application" } );
        waitFor( dormerix.screens.LanguageMenu.class );
    }

    /** Boots landscape, answers the language menu (English) and the sound question (no), skips the logo. */
    public static void bootToMainMenu() {
        bootToMainMenu( 400, 240, RIGHT_SOFT );
    }

    public static void bootToMainMenu( int width, int height, int soundAnswer ) {
        boot( width, height );
        press( FIRE );
        waitFor( dormerix.screens.OptionsMenu.class );
        press( soundAnswer );
        waitFor( dormerix.screens.LogoScreen.class );
        press( FIRE );
        waitFor( dormerix.screens.MainMenuScreen.class );
    }

    /** From the main menu, plays the first gun: the loading screen, then 5. */
    public static void play() {
        press( FIRE );
        waitFor( dormerix.screens.WeaponSelectScreen.class );
        press( LEFT_SOFT );
        sleep( 1500 );
        press( KEY_5 );
        waitFor( dormerix.screens.GameScreen.class );
    }

    public static void press( int keyCode ) {
        // With up's 80 ms pause, each press takes 140 ms.
        hold( keyCode, 60 );
    }

    public static void hold( int keyCode, int millis ) {
        down( keyCode );
        sleep( millis );
        up( keyCode );
    }

    /** A key goes in where the phone's own keys do, so the canvas's key states see it too. */
    public static void down( int keyCode ) {
        org.microemu.MIDletBridge.getMIDletAccess( Application.getInstance() ).getDisplayAccess().keyPressed( keyCode );
    }

    public static void up( int keyCode ) {
        org.microemu.MIDletBridge.getMIDletAccess( Application.getInstance() ).getDisplayAccess().keyReleased( keyCode );
        // Lets the game tick past the release before the next key.
        sleep( 80 );
    }

    public static void sleep( int millis ) {
        try {
            Thread.sleep( millis );
        } catch ( InterruptedException e ) {
            throw new RuntimeException( e );
        }
    }

    /** A private field of the game's, read as a test looks into a screen. */
    public static Object field( Object owner, String name ) {
        try {
            Class type = owner instanceof Class ? (Class) owner : owner.getClass();
            // Climbs superclasses to the one declaring the field. A name none declares ends in an
            // AssertionError.
            while ( !java.util.Arrays.stream( type.getDeclaredFields() ).anyMatch( f -> f.getName().equals( name ) ) ) {
                type = type.getSuperclass();
            }
            java.lang.reflect.Field field = type.getDeclaredField( name );
            field.setAccessible( true );
            return field.get( owner instanceof Class ? null : owner );
        } catch ( Exception e ) {
            throw new AssertionError( e );
        }
    }

    /** Waits up to 15 s for a screen of the class to be shown, and returns it. */
    public static ScreenManager waitFor( Class screenClass ) {
        // 300 tries of 50 ms: 15 s.
        for ( int i = 0; i < 300; i++ ) {
            ScreenManager screen = ScreenManager.current();
            if ( screenClass.isInstance( screen ) ) {
                // Gives the screen a few ticks before the test goes on.
                sleep( 60 );
                return screen;
            }
            sleep( 50 );
        }
        throw new AssertionError( "no " + screenClass.getSimpleName() + ", but " + ScreenManager.current() );
    }
}
