/*
 * Drives the main menu and the options reached from it by keys. The phone boots once, and each
 * test starts from a main menu, shown anew if the last test left another screen. Private fields of
 * the options and help screens are read by reflection to check their items, text area and page.
 */
package dormerix.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import dormerix.combat.CareerProgress;
import dormerix.combat.Upgrades;
import dormerix.core.Canvas2;
import dormerix.core.Phone;
import dormerix.ui.ScreenManager;

public class MenuTest {
    @BeforeClass
    public static void boot() {
        Phone.bootToMainMenu();
    }

    @Before
    public void atTheMainMenu() {
        // Keeps the menu already shown, otherwise shows a fresh one.
        if ( !( ScreenManager.current() instanceof MainMenuScreen ) ) {
            ScreenManager.show( new MainMenuScreen() );
        }
    }

    @Test
    public void upAndDownChooseWhatTheLeftSoftKeyAndSelectOpen() {
        // The second item opens the upgrades.
        Phone.press( Phone.DOWN );
        Phone.press( Phone.FIRE );
        Phone.waitFor( UpgradeScreen.class );
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( MainMenuScreen.class );
        // Two DOWNs from the top, as in openOptions, so the menu shown again starts at its first
        // item; LEFT_SOFT opens it as FIRE does.
        Phone.press( Phone.DOWN );
        Phone.press( Phone.DOWN );
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( dormerix.system.OptionsMenu.class );
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( MainMenuScreen.class );
        // UP from the top reaches exit, as in the exit test.
        Phone.press( Phone.UP );
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( ExitConfirmScreen.class );
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( MainMenuScreen.class );
        Phone.press( Phone.FIRE );
        Phone.waitFor( WeaponSelectScreen.class );
    }

    @Test
    public void theSoundItemSwitchesTheSoundAndItsText() {
        ScreenManager options = openOptions();
        // Off, since booting answered no to sound.
        assertFalse( Canvas2.soundPlayer.isSoundEnabled() );
        Phone.press( Phone.FIRE );
        // 500 ms give the menu time to act on the key before the checks.
        Phone.sleep( 500 );
        assertTrue( Canvas2.soundPlayer.isSoundEnabled() );
        // The first item's text follows the sound state.
        assertEquals( "Sound: on", ( (java.util.Vector) Phone.field( options, "items" ) ).elementAt( 0 ) );
        Phone.press( Phone.LEFT_SOFT );
        Phone.sleep( 500 );
        assertFalse( Canvas2.soundPlayer.isSoundEnabled() );
        assertEquals( "Sound: off", ( (java.util.Vector) Phone.field( options, "items" ) ).elementAt( 0 ) );
    }

    @Test
    public void creditsShowAndBackReturnsToTheOptions() {
        openOptions();
        // The second options item opens the credits.
        Phone.press( Phone.DOWN );
        Phone.press( Phone.FIRE );
        Phone.waitFor( CreditsInfoScreen.class );
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( dormerix.system.OptionsMenu.class );
    }

    @Test
    public void helpTurnsItsFivePagesAndScrollsALongOne() {
        openOptions();
        // The third options item opens the help.
        Phone.press( Phone.DOWN );
        Phone.press( Phone.DOWN );
        Phone.press( Phone.FIRE );
        ScreenManager help = Phone.waitFor( HelpScreen.class );
        dormerix.ui.TextArea text = (dormerix.ui.TextArea) Phone.field( help, "textBox" );
        // The landscape screen is wider than tall, so the text area is not turned and UP and DOWN
        // scroll it.
        assertFalse( "page 1 opens at its first line", text.canScrollUp() );
        assertTrue( text.canScrollDown() );
        // At 150 ms a step, a 400 ms hold moves a few lines; the equal UP hold below brings it
        // back to the first line.
        Phone.hold( Phone.DOWN, 400 );
        assertTrue( text.canScrollUp() );
        Phone.hold( Phone.UP, 400 );
        assertFalse( text.canScrollUp() );
        // LEFT from page 0 goes round to page 4, the last of five; two RIGHTs then give 0, then 1.
        Phone.press( Phone.LEFT );
        assertEquals( 4, Phone.field( help, "index" ) );
        Phone.press( Phone.RIGHT );
        Phone.press( Phone.RIGHT );
        assertEquals( 1, Phone.field( help, "index" ) );
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( dormerix.system.OptionsMenu.class );
    }

    @Test
    public void resetDataAsksAndOnlyOkResets() {
        // Coins, gun 1 and upgrade 0 at level 1 give the reset something to undo.
        CareerProgress.addCoins( 500 );
        CareerProgress.purchase( 1 );
        Upgrades.upgrade( 0 );
        openOptions();
        // The fourth options item opens the reset dialog.
        for ( int i = 0; i < 3; i++ ) {
            Phone.press( Phone.DOWN );
        }
        Phone.press( Phone.FIRE );
        Phone.waitFor( ResetGameDialog.class );
        // RIGHT_SOFT cancels and leaves upgrade 0 at level 1.
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( dormerix.system.OptionsMenu.class );
        assertEquals( 1, Upgrades.getLevel( 0 ) );
        for ( int i = 0; i < 3; i++ ) {
            Phone.press( Phone.DOWN );
        }
        Phone.press( Phone.FIRE );
        Phone.waitFor( ResetGameDialog.class );
        // LEFT_SOFT confirms: coins 0, gun 1 unowned again, upgrade 0 back to level 0.
        Phone.press( Phone.LEFT_SOFT );
        Phone.waitFor( dormerix.system.OptionsMenu.class );
        assertEquals( 0, CareerProgress.getCoins() );
        assertEquals( -1, CareerProgress.getLevelState( 1 ) );
        assertEquals( 0, Upgrades.getLevel( 0 ) );
    }

    private static ScreenManager openOptions() {
        // The third main-menu item opens the options.
        Phone.press( Phone.DOWN );
        Phone.press( Phone.DOWN );
        Phone.press( Phone.FIRE );
        return Phone.waitFor( dormerix.system.OptionsMenu.class );
    }
}
