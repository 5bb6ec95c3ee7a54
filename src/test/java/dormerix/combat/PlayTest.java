/*
 * Plays one game from the main menu by keys and by setting the player's drag input and health
 * directly, then checks the score screen and the career. The loop holds 5 and walks the player
 * under creatures of type 10 until something is scored, then under type-12 entities until a coin
 * is counted. The player is then damaged until dead, and the score screen must add the game's
 * coins to the career and store its score.
 */
package dormerix.combat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dormerix.core.Canvas2;
import dormerix.core.Phone;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.ScoreScreen;

/** A whole game from the keys: a wave, a kill, a coin picked up, death and the score. */
public class PlayTest {
    @Test
    public void aGameRunsFromLoadingToTheScore() {
        Phone.bootToMainMenu();
        Phone.play();
        assertEquals( 4, Canvas2.mode );
        assertEquals( 1, Level.wave );

        // 5 stays held through the whole loop and is released only after it; the loop ends early
        // once both a score and a coin are counted, or gives up after 1500 steps of 20 ms, about
        // 30 s.
        Phone.down( Phone.KEY_5 );
        for ( int i = 0; i < 1500 && ( Hud.score == 0 || Hud.coinCount == 0 ); i++ ) {
            steerTo( Hud.score == 0 ? 10 : 12 );
            Phone.sleep( 20 );
        }
        Phone.up( Phone.KEY_5 );
        assertTrue( "a creature was shot", Hud.score > 0 );
        assertTrue( "a coin was picked up", Hud.coinCount > 0 );

        int coins = CareerProgress.getCoins();
        // 1000 damage a try, with up to 100 tries 50 ms apart, so the loop stops as soon as health
        // is no longer above zero.
        for ( int i = 0; i < 100 && Level.player.health > 0.0F; i++ ) {
            Level.player.takeDamage( 1000.0F );
            Phone.sleep( 50 );
        }
        Phone.waitFor( ScoreScreen.class );
        // The career gains exactly this game's coins: with 40 coins saved and 3 picked up, it must
        // read 43.
        assertEquals( coins + Hud.coinCount, CareerProgress.getCoins() );
        assertEquals( Hud.score, CareerProgress.getLevelState( 0 ) );
        Phone.press( Phone.RIGHT_SOFT );
        Phone.waitFor( MainMenuScreen.class );
        assertEquals( 3, Canvas2.mode );
    }

    /** Walks the player, through its drag input, under the nearest entity of the type. */
    private static void steerTo( int type ) {
        Entity nearest = null;
        for ( int i = 0; i < Entity.active.size(); i++ ) {
            Entity entity = (Entity) Entity.active.elementAt( i );
            // Only live entities with a timer not below zero are chosen; of these the one nearest
            // the player along x wins.
            if ( entity.type == type && entity.alive && entity.timer >= 0
                    && ( nearest == null || Math.abs( entity.x - Level.player.posX ) < Math.abs( nearest.x - Level.player.posX ) ) ) {
                nearest = entity;
            }
        }
        // Within 8 units the drag input is left as it was, so a player already close is not pushed
        // back and forth.
        if ( nearest != null && Math.abs( nearest.x - Level.player.posX ) > 8.0F ) {
            Level.player.dragInput = nearest.x < Level.player.posX ? -1.0F : 1.0F;
        }
    }
}
