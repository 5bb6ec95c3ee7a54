/*
 * Checks combat rules by calling the level, entity and projectile code directly rather than
 * through keys. Each test starts a fresh game with upgrades at zero and the first gun. The spawn
 * and shoot helpers put a creature at a fixed place and hit it with a first-gun projectile in a
 * single 1 ms update.
 */
package dormerix.combat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import dormerix.core.Phone;

/** The rules of play, on a level started as the loading screen starts it. */
public class RulesTest {
    /**
     * Boots landscape once and loads the enemy sprites, which every test below spawns.
     */
    @BeforeClass
    public static void boot() {
        Phone.boot( 400, 240 );
        EnemySprites.loadSprites();
    }

    /**
     * Runs before every test, so upgrades, the gun and the level state of one test do not carry
     * into the next.
     */
    @Before
    public void newGame() {
        Upgrades.resetLevels();
        Level.playerWeapon = 0;
        Level.startGame();
        Level.setMode( 0, 0 );
    }

    private static Entity spawn( int type ) {
        // Every spawned creature stands at x 400, y 300, with lifeTime cleared as the tests need
        // it.
        Entity entity = Entity.spawn( type, 400.0F, 300.0F, 100.0F, 0, 1 );
        entity.lifeTime = 0;
        return entity;
    }

    private static void shoot( Entity entity ) {
        // Fires from the middle of the entity's height with direction (0, -1), and one 1 ms update
        // is enough for the hit to register.
        Projectile.spawn( 0, entity.x, entity.y - entity.height / 2.0F, 0.0F, -1.0F );
        Projectile.updateAll( 1 );
    }

    @Test
    public void shotsHurtByTheDamageUpgradeAndKillsScoreWithAGrowingMultiplier() {
        Entity splitter = spawn( 3 );
        shoot( splitter );
        // A type-3 creature starts at 70, as the blast check below shows, so one first-gun shot of
        // 10 leaves 60.
        assertEquals( 60.0F, splitter.health, 0.01F );
        CareerProgress.addCoins( 300 );
        // The 300 coins pay for damage upgrade 3, after which a shot takes 16: 60 - 16 = 44.
        Upgrades.upgrade( 3 );
        shoot( splitter );
        assertEquals( 44.0F, splitter.health, 0.01F );

        shoot( spawn( 10 ) );
        shoot( spawn( 10 ) );
        // Two kills bring the multiplier to 2.
        assertEquals( 2, Level.multiplier );
        assertEquals( "the second kill scores at x1", Hud.billiardPoints, Hud.score );
        int coins = 0;
        for ( int i = 0; i < Entity.active.size(); i++ ) {
            coins += ( (Entity) Entity.active.elementAt( i ) ).type == 12 ? 1 : 0;
        }
        assertTrue( "killed creatures drop coins", coins >= 2 );
    }

    @Test
    public void eachGunFiresAsItsWeaponSays() {
        // Gun 1 fires five projectiles at once and gun 5 none; damage has only five entries
        // because it is read only for guns that fired.
        int[] shots = { 1, 5, 1, 1, 1, 0 };
        float[] damage = { 10.0F, 6.0F, 6.0F, 100.0F, 6.0F };
        for ( int gun = 0; gun < 6; gun++ ) {
            Level.playerWeapon = gun;
            // Each gun gets a fresh game, so the count is of that gun's shots.
            Level.startGame();
            Level.player.shootInput = 1.0F;
            Level.update( 60 );
            assertEquals( "shots of gun " + gun, shots[ gun ], Projectile.activeProjectiles.size() );
            if ( shots[ gun ] > 0 ) {
                assertEquals( damage[ gun ], ( (Projectile) Projectile.activeProjectiles.elementAt( 0 ) ).damage, 0.01F );
            }
        }
        // Gun 5 is still selected and firing from the loop, and this creature stands straight
        // above the player.
        Entity above = Entity.spawn( 3, Level.player.posX, 200.0F, 100.0F, 0, 1 );
        above.lifeTime = 0;
        Level.update( 500 );
        assertTrue( "the laser's beam burns what stands above", above.health < 60.0F );
    }

    @Test
    public void creaturesHurtThePlayerByTouchAndByTheirShots() {
        // A type-10 creature placed 20 above the player's ground touches the player on its first
        // update and takes 15, leaving 85.
        Entity ball = Entity.spawn( 10, Level.player.posX, Level.player.groundY - 20.0F, 0.0F, 0, 1 );
        ball.update( 20 );
        assertEquals( 85.0F, Level.player.health, 0.01F );
        ball.update( 20 );
        assertEquals( "once, until it lets go", 85.0F, Level.player.health, 0.01F );
        // 1300 ms pass before the enemy projectile of kind 6, which then takes 5: 85 - 5 = 80.
        Level.player.update( 1300 );
        Projectile.spawn( 6, Level.player.posX, Level.player.groundY - 30.0F, 0.0F, 1.0F );
        Projectile.updateAll( 1 );
        assertEquals( 80.0F, Level.player.health, 0.01F );
    }

    @Test
    public void aSplitterSplitsInTwoAndABlastFallsOffWithDistance() {
        Entity splitter = spawn( 3 );
        // Dying, a type-3 creature leaves two type-4 halves.
        splitter.die();
        int halves = 0;
        for ( int i = 0; i < Entity.active.size(); i++ ) {
            halves += ( (Entity) Entity.active.elementAt( i ) ).type == 4 ? 1 : 0;
        }
        assertEquals( 2, halves );
        Entity near = spawn( 3 );
        // The blast centre is 60 away, half of the 120 radius; the creature takes 75% of 50, so 70
        // - 37.5 = 32.5.
        Entity.damageArea( near.x + 60.0F, near.y, 120.0F, 50.0F );
        assertEquals( 70.0F - 50.0F * 0.75F, near.health, 0.01F );
    }

    @Test
    public void pickupsHealFreezeAndSpeedUpForSevenSeconds() {
        // From 50, a type-14 pickup heals 20 to 70.
        Level.player.health = 50.0F;
        spawn( 14 ).die();
        assertEquals( 70.0F, Level.player.health, 0.01F );
        spawn( 12 ).die();
        assertEquals( 1, Hud.coinCount );

        spawn( 15 ).die();
        assertTrue( Level.isBonusMode() );
        Entity frozen = spawn( 10 );
        float x = frozen.x;
        frozen.update( 100 );
        assertEquals( "frozen creatures stand still", x, frozen.x, 0.01F );

        // Under the type-13 pickup a first-gun shot does 15 instead of 10: 70 - 15 = 55.
        spawn( 13 ).die();
        assertTrue( Level.isSpecialMode() );
        Entity splitter = spawn( 3 );
        shoot( splitter );
        assertEquals( "adrenaline hits harder", 55.0F, splitter.health, 0.01F );
        // After 7000 ms neither pickup mode is active any more.
        Level.update( 7000 );
        assertFalse( Level.isModeActive() );
    }

    @Test
    public void wavesFollowTheirPatternsAndCycleAfterSeventeen() throws Exception {
        // Wave 1 sets portals 2 and 7 to last index 10 and leaves portal 0 at -1.
        assertEquals( 10, portal( 2 ).lastIndex );
        assertEquals( 10, portal( 7 ).lastIndex );
        assertEquals( -1, portal( 0 ).lastIndex );
        // configureWave is private, so it is called by reflection after setting wave 21 by hand.
        Method configure = Level.class.getDeclaredMethod( "configureWave" );
        configure.setAccessible( true );
        Level.wave = 21;
        configure.invoke( null );
        assertEquals( 4, portal( 1 ).lastIndex );
        assertEquals( 2, portal( 5 ).lastIndex );
        assertEquals( -1, portal( 3 ).lastIndex );
    }

    @Test
    public void aClearedWaveBringsTheNext() {
        Level.update( 5000 );
        assertFalse( Entity.allDead() );
        // Walking from the end keeps the remaining indices valid if die() removes an entity from
        // the list.
        for ( int i = Entity.active.size() - 1; i >= 0; i-- ) {
            ( (Entity) Entity.active.elementAt( i ) ).die();
        }
        // 1000 ms after the clear the wave is still 1; 1100 ms more (2100 in all) bring wave 2.
        Level.update( 1000 );
        assertEquals( 1, Level.wave );
        Level.update( 1100 );
        assertEquals( 2, Level.wave );
    }

    private static AnimationData portal( int index ) {
        // portals is a private static array of the level, read through reflection.
        return ( (AnimationData[]) Phone.field( Level.class, "portals" ) )[ index ];
    }
}
