/*
 * Loads the combat scene's background, enemy and pickup images into public static fields, and
 * draws sprites by mapping world positions to screen pixels. loadSprites fills every field from
 * fixed resource paths and must run before the fields are read; until then they hold null, and
 * drawBackground falls back to clearing the screen. Apart from drawBackground, which uses fixed
 * coordinates, each draw method subtracts Level.scrollX from the world x, multiplies both axes by
 * Level.scale, adds the shared offsetX and offsetY, and truncates the result to int. When the
 * screen is narrower than it is tall, the point is rotated before drawing; otherwise it is used as
 * is. Every method passes Renderer.drawSprite a fixed integer, which differs between methods and
 * sometimes between the two orientations.
 */
package dormerix.combat;

import dormerix.core.Canvas2;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;
import dormerix.graphics.Sprite;

public final class EnemySprites {

    /**
     * Screen-space shift added after scaling in every draw method, and shared by all of them. Both
     * start at 0 and nothing in this class changes them. For example, offsetX 20 with scale 2 and
     * a relative x of 50 gives a screen x of 120.
     */
    public static float offsetX = 0, offsetY = 0;
    /**
     * Private and set only by loadSprites, through ImageLoader.load rather than loadSprite. It
     * stays null until then, and drawBackground checks for that.
     */
    private static Sprite background = null;

    /**
     * Single images are held in Sprite fields and frame sequences in Sprite arrays whose length is
     * the frame count. Every field is null until loadSprites assigns it.
     */
    public static Sprite saucerFreeze;
    public static Sprite[] saucerIdle;
    public static Sprite[] saucerAttack;
    public static Sprite saucerHit;

    public static Sprite billiardFreeze;
    public static Sprite[] billiardIdle;
    public static Sprite billiardHitLeft;
    public static Sprite billiardHitRight;

    /**
     * Pickup animations: coinFrames holds six different images, while each of the other three
     * holds two slots loaded from one path.
     */
    public static Sprite[] coinFrames;
    public static Sprite[] iceFrames;
    public static Sprite[] healthFrames;
    public static Sprite[] adrenalineFrames;

    public static Sprite containerFreeze;
    public static Sprite[] containerIdle;
    public static Sprite[] containerBounce;
    public static Sprite containerHit;

    public static Sprite busterFreeze;
    public static Sprite[] busterIdle;
    public static Sprite[] busterBounce;
    public static Sprite busterHit;

    public static Sprite snailFreeze;
    /**
     * Holds both walking directions in one array; see where it is filled in loadSprites.
     */
    public static Sprite[] snailWalk;
    public static Sprite[] snailIdle;
    public static Sprite snailHitLeft;
    public static Sprite snailHitRight;

    /**
     * There are four splitter sets, numbered 3 down to 0, each with the same four fields. Their
     * idle arrays have 10 slots; the bounce arrays have 14 slots for sets 3 and 2 and 12 slots for
     * sets 1 and 0.
     */
    public static Sprite splitter3Freeze;
    public static Sprite[] splitter3Idle;
    public static Sprite[] splitter3Bounce;
    public static Sprite splitter3Hit;

    public static Sprite splitter2Freeze;
    public static Sprite[] splitter2Idle;
    public static Sprite[] splitter2Bounce;
    public static Sprite splitter2Hit;

    public static Sprite splitter1Freeze;
    public static Sprite[] splitter1Idle;
    public static Sprite[] splitter1Bounce;
    public static Sprite splitter1Hit;

    public static Sprite splitter0Freeze;
    public static Sprite[] splitter0Idle;
    public static Sprite[] splitter0Bounce;
    public static Sprite splitter0Hit;

    /**
     * Assigns every field from absolute resource paths under /gameplay. No field depends on
     * another, so the order here does not matter. Calling it again replaces every array with a new
     * one, so arrays taken earlier by callers keep their old contents.
     */
    public static void loadSprites() {
        background = ImageLoader.load("/gameplay/background.png");
        saucerFreeze = ImageLoader.loadSprite("/gameplay/Enemies/Saucer/freez/skeleton-Freez_0.png");

        // Array of 6 images
        saucerIdle = new Sprite[6];
        // Slots 1, 2, 4 and 5 share Beforeattack_4, so that image fills four of the six idle
        // slots.
        saucerIdle[0] = ImageLoader.loadSprite("/gameplay/Enemies/Saucer/idle/skeleton-Beforeattack_2.png");
        saucerIdle[1] = ImageLoader.loadSprite("/gameplay/Enemies/Saucer/idle/skeleton-Beforeattack_4.png");
        saucerIdle[2] = ImageLoader.loadSprite("/gameplay/Enemies/Saucer/idle/skeleton-Beforeattack_4.png");
        saucerIdle[3] = ImageLoader.loadSprite("/gameplay/Enemies/Saucer/idle/skeleton-Beforeattack_5.png");
        saucerIdle[4] = ImageLoader.loadSprite("/gameplay/Enemies/Saucer/idle/skeleton-Beforeattack_4.png");
        saucerIdle[5] = ImageLoader.loadSprite("/gameplay/Enemies/Saucer/idle/skeleton-Beforeattack_4.png");

        // Array of 4 images
        saucerAttack = new Sprite[4];
        saucerAttack[0] = ImageLoader.loadSprite("/gameplay/Enemies/Saucer/attack/skeleton-Atak_0.png");
        saucerAttack[1] = ImageLoader.loadSprite("/gameplay/Enemies/Saucer/attack/skeleton-Atak_1.png");
        saucerAttack[2] = ImageLoader.loadSprite("/gameplay/Enemies/Saucer/attack/skeleton-Atak_2.png");
        saucerAttack[3] = ImageLoader.loadSprite("/gameplay/Enemies/Saucer/attack/skeleton-Atak_3.png");

        saucerHit = ImageLoader.loadSprite("/gameplay/Enemies/Saucer/hit.png");

        billiardFreeze = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/freez/enemy1.png");

        // Array of 12 images
        billiardIdle = new Sprite[12];
        // Runs waszka0 to 3 and back through 2 and 1, then waszka6 to 9 and back through 8 and 7.
        // This gives 12 slots from eight distinct files.
        billiardIdle[0] = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/waszka0.png");
        billiardIdle[1] = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/waszka1.png");
        billiardIdle[2] = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/waszka2.png");
        billiardIdle[3] = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/waszka3.png");
        billiardIdle[4] = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/waszka2.png");
        billiardIdle[5] = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/waszka1.png");
        billiardIdle[6] = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/waszka6.png");
        billiardIdle[7] = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/waszka7.png");
        billiardIdle[8] = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/waszka8.png");
        billiardIdle[9] = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/waszka9.png");
        billiardIdle[10] = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/waszka8.png");
        billiardIdle[11] = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/waszka7.png");

        billiardHitLeft = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/hitl.png");
        billiardHitRight = ImageLoader.loadSprite("/gameplay/Enemies/Billiard/idle/hitr.png");

        // Array of 6 images
        coinFrames = new Sprite[6];
        for (int i = 0; i < 6; ++i) {
            // The path is built from the loop index; for example, i = 3 gives
            // "/gameplay/Items/Coin/Coin-Coin_3.png". Files Coin-Coin_0 through Coin-Coin_5 must
            // therefore exist.
            coinFrames[i] = ImageLoader.loadSprite(new StringBuffer("/gameplay/Items/Coin/Coin-Coin_").append(i).append(".png").toString());
        }

        // Array of 2 same images
        iceFrames = new Sprite[2];
        // Both slots come from one file, so this two-slot array shows a single still image. The
        // health and adrenaline arrays below follow the same pattern.
        for (int i = 0; i < 2; ++i) {
            iceFrames[i] = ImageLoader.loadSprite("/gameplay/Items/Ice/Ice-item-Ice-pickup_0.png");
        }

        // Array of 2 same images
        healthFrames = new Sprite[2];
        for (int i = 0; i < 2; ++i) {
            healthFrames[i] = ImageLoader.loadSprite("/gameplay/Items/Health/skeleton-Health-pickup_0.png");
        }

        // Array of 2 same images
        adrenalineFrames = new Sprite[2];
        for (int i = 0; i < 2; ++i) {
            adrenalineFrames[i] = ImageLoader.loadSprite("/gameplay/Items/Adrenaline/adrenalin-animation_0.png");
        }

        // Paths are used exactly as written, including folder spellings such as freez. Renaming a
        // resource file means editing the string here.
        containerFreeze = ImageLoader.loadSprite("/gameplay/Enemies/Container/freez/Splitter_0-Freez_0.png");

        // Array of 2 same images
        containerIdle = new Sprite[2];
        // Idle takes Goingdown_0 from the bounce folder for both of its slots.
        containerIdle[0] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_0.png");
        containerIdle[1] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_0.png");

        // Array of 14 images
        containerBounce = new Sprite[14];
        // Frames run 1,1,12,12, then 10 six times, then 12,12,0,0. Repeating a path keeps that
        // image on screen for several of the 14 slots.
        containerBounce[0] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_1.png");
        containerBounce[1] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_1.png");
        containerBounce[2] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_12.png");
        containerBounce[3] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_12.png");
        containerBounce[4] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_10.png");
        containerBounce[5] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_10.png");
        containerBounce[6] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_10.png");
        containerBounce[7] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_10.png");
        containerBounce[8] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_10.png");
        containerBounce[9] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_10.png");
        containerBounce[10] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_12.png");
        containerBounce[11] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_12.png");
        containerBounce[12] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_0.png");
        containerBounce[13] = ImageLoader.loadSprite("/gameplay/Enemies/Container/bounce/Splitter_0-Goingdown_0.png");

        containerHit = ImageLoader.loadSprite("/gameplay/Enemies/Container/hit.png");

        // The Burster folder feeds the buster fields. Its bounce files are spelled Goingdiwn, and
        // the paths must match those names exactly.
        busterFreeze = ImageLoader.loadSprite("/gameplay/Enemies/Burster/freez/skeleton-Freez_0.png");

        // Array of 8 images
        busterIdle = new Sprite[8];
        // Four slots of Atak_0 are followed by four of Atak_1, giving an eight-slot cycle built
        // from two images.
        busterIdle[0] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/idle/skeleton-Atak_0.png");
        busterIdle[1] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/idle/skeleton-Atak_0.png");
        busterIdle[2] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/idle/skeleton-Atak_0.png");
        busterIdle[3] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/idle/skeleton-Atak_0.png");
        busterIdle[4] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/idle/skeleton-Atak_1.png");
        busterIdle[5] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/idle/skeleton-Atak_1.png");
        busterIdle[6] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/idle/skeleton-Atak_1.png");
        busterIdle[7] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/idle/skeleton-Atak_1.png");

        // Array of 14 images
        busterBounce = new Sprite[14];
        // A symmetric sequence over 14 slots: 1,1,4,4, then 8 six times, then 4,4,1,1.
        busterBounce[0] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_1.png");
        busterBounce[1] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_1.png");
        busterBounce[2] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_4.png");
        busterBounce[3] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_4.png");
        busterBounce[4] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_8.png");
        busterBounce[5] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_8.png");
        busterBounce[6] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_8.png");
        busterBounce[7] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_8.png");
        busterBounce[8] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_8.png");
        busterBounce[9] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_8.png");
        busterBounce[10] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_4.png");
        busterBounce[11] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_4.png");
        busterBounce[12] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_1.png");
        busterBounce[13] = ImageLoader.loadSprite("/gameplay/Enemies/Burster/bounce/skeleton-Goingdiwn_1.png");

        busterHit = ImageLoader.loadSprite("/gameplay/Enemies/Burster/hit.png");

        snailFreeze = ImageLoader.loadSprite("/gameplay/Enemies/Snail/freez/skeleton-Freez_0.png");

        // Array of 12 images
        snailWalk = new Sprite[12];
        // Slots 0 to 5 come from the Right folder and slots 6 to 11 from the Left folder, each
        // running 0,1,2,2,1,0. Each half is one direction's cycle, so the index picks the
        // direction as well as the frame.
        snailWalk[0] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Right/skeleton-Goingdwon_0.png");
        snailWalk[1] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Right/skeleton-Goingdwon_1.png");
        snailWalk[2] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Right/skeleton-Goingdwon_2.png");
        snailWalk[3] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Right/skeleton-Goingdwon_2.png");
        snailWalk[4] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Right/skeleton-Goingdwon_1.png");
        snailWalk[5] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Right/skeleton-Goingdwon_0.png");

        snailWalk[6] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Left/skeleton-Goingdwon_0.png");
        snailWalk[7] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Left/skeleton-Goingdwon_1.png");
        snailWalk[8] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Left/skeleton-Goingdwon_2.png");
        snailWalk[9] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Left/skeleton-Goingdwon_2.png");
        snailWalk[10] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Left/skeleton-Goingdwon_1.png");
        snailWalk[11] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Left/skeleton-Goingdwon_0.png");

        // Array of 8 images
        snailIdle = new Sprite[8];
        // Slots 0 to 3 come from Right and slots 4 to 7 from Left, each stepping through frames 0,
        // 7, 11 and 15. Like snailWalk, the index also picks the direction.
        snailIdle[0] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Right/skeleton-Goingdwon_0.png");
        snailIdle[1] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Right/skeleton-Goingdwon_7.png");
        snailIdle[2] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Right/skeleton-Goingdwon_11.png");
        snailIdle[3] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Right/skeleton-Goingdwon_15.png");
        snailIdle[4] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Left/skeleton-Goingdwon_0.png");
        snailIdle[5] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Left/skeleton-Goingdwon_7.png");
        snailIdle[6] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Left/skeleton-Goingdwon_11.png");
        snailIdle[7] = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Left/skeleton-Goingdwon_15.png");

        snailHitLeft = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Left/hit.png");
        snailHitRight = ImageLoader.loadSprite("/gameplay/Enemies/Snail/Right/hit.png");

        splitter3Freeze = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/freez/Splitter_0-Freez_0.png");

        // Array of 10 same images
        splitter3Idle = new Sprite[10];
        // All ten idle slots share one path, so the splitter idle animation is one still image
        // held across ten slots. The same holds for splitters 2, 1 and 0 below.
        for (int i = 0; i < 10; ++i) {
            splitter3Idle[i] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/idle/Splitter_0-Natural_0.png");
        }

        // Array of 14 images
        splitter3Bounce = new Sprite[14];
        // The order is 1,1,4,4, then 8 four times, then 10,10,1,1,12,12. Unlike the container and
        // buster sequences, it does not mirror back to its first frame.
        splitter3Bounce[0] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_1.png");
        splitter3Bounce[1] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_1.png");
        splitter3Bounce[2] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_4.png");
        splitter3Bounce[3] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_4.png");
        splitter3Bounce[4] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_8.png");
        splitter3Bounce[5] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_8.png");
        splitter3Bounce[6] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_8.png");
        splitter3Bounce[7] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_8.png");
        splitter3Bounce[8] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_10.png");
        splitter3Bounce[9] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_10.png");
        splitter3Bounce[10] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_1.png");
        splitter3Bounce[11] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_1.png");
        splitter3Bounce[12] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_12.png");
        splitter3Bounce[13] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/bounce/Splitter_0-Goingdown_12.png");

        splitter3Hit = ImageLoader.loadSprite("/gameplay/Enemies/Splitter3/hit.png");

        splitter2Freeze = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/freez/Splitter_0-Freez_0.png");

        // Array of 10 same images
        splitter2Idle = new Sprite[10];
        for (int i = 0; i < 10; ++i) {
            splitter2Idle[i] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/idle/Splitter_0-Natural_0.png");
        }

        // Array of 14 images
        splitter2Bounce = new Sprite[14];
        // Same shape as splitter3, but slots 8 and 9 use frame 4 and the last pair uses frame 14.
        splitter2Bounce[0] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_1.png");
        splitter2Bounce[1] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_1.png");
        splitter2Bounce[2] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_4.png");
        splitter2Bounce[3] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_4.png");
        splitter2Bounce[4] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_8.png");
        splitter2Bounce[5] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_8.png");
        splitter2Bounce[6] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_8.png");
        splitter2Bounce[7] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_8.png");
        splitter2Bounce[8] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_4.png");
        splitter2Bounce[9] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_4.png");
        splitter2Bounce[10] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_1.png");
        splitter2Bounce[11] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_1.png");
        splitter2Bounce[12] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_14.png");
        splitter2Bounce[13] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/bounce/Splitter_0-Goingdown_14.png");

        splitter2Hit = ImageLoader.loadSprite("/gameplay/Enemies/Splitter2/hit.png");

        splitter1Freeze = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/freez/Splitter_0-Freez_0.png");

        // Array of 10 same images
        splitter1Idle = new Sprite[10];
        for (int i = 0; i < 10; ++i) {
            splitter1Idle[i] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/idle/Splitter_0-Natural_0.png");
        }

        // Array of 12 images
        splitter1Bounce = new Sprite[12];
        // Twelve slots in mirrored order: 1,1,4,4, then 7 four times, then 4,4,1,1.
        splitter1Bounce[0] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/bounce/Splitter_0-Goingdown_1.png");
        splitter1Bounce[1] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/bounce/Splitter_0-Goingdown_1.png");
        splitter1Bounce[2] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/bounce/Splitter_0-Goingdown_4.png");
        splitter1Bounce[3] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/bounce/Splitter_0-Goingdown_4.png");
        splitter1Bounce[4] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/bounce/Splitter_0-Goingdown_7.png");
        splitter1Bounce[5] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/bounce/Splitter_0-Goingdown_7.png");
        splitter1Bounce[6] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/bounce/Splitter_0-Goingdown_7.png");
        splitter1Bounce[7] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/bounce/Splitter_0-Goingdown_7.png");
        splitter1Bounce[8] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/bounce/Splitter_0-Goingdown_4.png");
        splitter1Bounce[9] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/bounce/Splitter_0-Goingdown_4.png");
        splitter1Bounce[10] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/bounce/Splitter_0-Goingdown_1.png");
        splitter1Bounce[11] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/bounce/Splitter_0-Goingdown_1.png");

        splitter1Hit = ImageLoader.loadSprite("/gameplay/Enemies/Splitter1/hit.png");

        splitter0Freeze = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/freez/Splitter_0-Freez_0.png");

        // Array of 10 same images
        splitter0Idle = new Sprite[10];
        for (int i = 0; i < 10; ++i) {
            splitter0Idle[i] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/idle/Splitter_0-Natural_0.png");
        }

        // Array of 12 images
        splitter0Bounce = new Sprite[12];
        // Twelve slots that start with a single slot of frame 1, then run 3,3,9,9,8,8,8,9,9,10,10.
        splitter0Bounce[0] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/bounce/Splitter_0-Goingdown_1.png");
        splitter0Bounce[1] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/bounce/Splitter_0-Goingdown_3.png");
        splitter0Bounce[2] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/bounce/Splitter_0-Goingdown_3.png");
        splitter0Bounce[3] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/bounce/Splitter_0-Goingdown_9.png");
        splitter0Bounce[4] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/bounce/Splitter_0-Goingdown_9.png");
        splitter0Bounce[5] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/bounce/Splitter_0-Goingdown_8.png");
        splitter0Bounce[6] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/bounce/Splitter_0-Goingdown_8.png");
        splitter0Bounce[7] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/bounce/Splitter_0-Goingdown_8.png");
        splitter0Bounce[8] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/bounce/Splitter_0-Goingdown_9.png");
        splitter0Bounce[9] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/bounce/Splitter_0-Goingdown_9.png");
        splitter0Bounce[10] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/bounce/Splitter_0-Goingdown_10.png");
        splitter0Bounce[11] = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/bounce/Splitter_0-Goingdown_10.png");

        splitter0Hit = ImageLoader.loadSprite("/gameplay/Enemies/Splitter0/hit.png");
    }

    /**
     * Draws the background at a position that depends only on scroll, scale and the offsets. If
     * background is still null because loadSprites has not run, it calls clearRect with zeros and
     * the full screen size instead, and returns.
     */
    public static void drawBackground() {
        if (background == null) {
            Renderer.clearRect(0, 0, 0, Canvas2.screenWidth, Canvas2.screenHeight);
            return;
        }
        // Multiplying by 1.0f and casting gives a float scale. It is read fresh on each call, so a
        // change to Level.scale shows on the next draw.
        float scale = (float) (Level.scale * 1.0f);
        float originX = offsetX;
        float originY = offsetY;
        // The two constants net to 400, so worldX = 400 - Level.scrollX. With scrollX 100, scale
        // 1.5 and offsetX 0, the screen x is 1.5 times 300, which is 450.
        float worldX = -442.5f - Level.scrollX + 842.5f;
        float scaledWorldX = scale * worldX;
        float shiftX = scaledWorldX;
        float sumX = originX + shiftX;
        float screenX = (float) sumX;
        // The background's world y is fixed at 240, so it moves vertically only with scale and
        // offsetY. Scale 2 with offsetY 10 gives 490.
        float worldY = (float) 240.0f;
        float scaledWorldY = scale * worldY;
        float shiftY = (float) scaledWorldY;
        float sumY = originY + shiftY;
        float screenY = (float) sumY;
        // The casts truncate toward zero: 450.9 becomes 450 and -3.7 becomes -3, so negative
        // positions move toward zero rather than down.
        int drawX = (int) screenX;
        int drawY = (int) screenY;
        // Square screens count as landscape, because the test uses >=.
        if (Canvas2.screenWidth >= Canvas2.screenHeight) {
            Sprite image = EnemySprites.background;
            // Both orientations pass 3 for the background.
            Renderer.drawSprite(image, drawX, drawY, 3);
        } else {
            // Portrait screen: draw rotated
            Sprite image = EnemySprites.background;
            int width = Canvas2.screenWidth;
            // Portrait rotation turns the screen y into the draw x, measured from the right edge,
            // and the screen x becomes the draw y. With screenWidth 480, drawX 50 and drawY 100,
            // the sprite is drawn at (380, 50). Every draw method below uses the same mapping.
            int rotatedX = width - drawY;
            Renderer.drawSprite(image, rotatedX, drawX, 3);
        }
        return;
    }

    /**
     * The body is empty, so calling it leaves all sprite fields, offsetX and offsetY as they are.
     */
    public static void reset() {

    }

    /**
     * Draws one explosion frame, picked from Explosion.frames by the explosion's kind and
     * frameIndex. Both indices must be in range for that table, or the lookup throws
     * ArrayIndexOutOfBoundsException; a null slot just skips drawing.
     */
    public static void drawExplosion(Explosion explosion) {

        int kind = explosion.kind;
        int frameIndex = explosion.frameIndex;
        Sprite frame = Explosion.frames[kind][frameIndex];
        boolean hasFrame = frame != null;
        if (!hasFrame) {
            return;
        }
        // Screen x = offsetX + scale times (posX - scrollX), and screen y = offsetY + scale times
        // posY, so only x scrolls. For example, posX 500, scrollX 200, scale 2 and offsetX 0 give
        // 600.
        float scale = (float) (Level.scale * 1.0f);
        float posX = explosion.posX;
        float relativeX = (float) (posX - Level.scrollX);
        float posY = explosion.posY;
        float originX = (float) offsetX;
        float originY = (float) offsetY;
        float scaledX = (float) (scale * relativeX);
        float screenX = (float) ((float) originX + scaledX);
        float scaledY = (float) (scale * posY);
        float screenY = (float) ((float) originY + scaledY);
        boolean landscape = Canvas2.screenWidth >= Canvas2.screenHeight;
        int drawX = (int) screenX;
        int drawY = (int) screenY;
        // Uses the same rotation as drawBackground, and both orientations pass 3.
        if (!landscape) {
            int width = Canvas2.screenWidth;
            int rotatedX = width - drawY;
            Renderer.drawSprite(frame, rotatedX, drawX, 3);
        } else {
            Renderer.drawSprite(frame, drawX, drawY, 3);
        }
    }

    /**
     * Draws the frame the caller supplies at the player's posX and groundY; the player provides
     * only the position. Scale and offsets are read first, but a null sprite returns before player
     * is touched, so a null player with a null sprite does not throw.
     */
    public static void drawPlayer(Player2 player, Sprite sprite) {

        float scale = (float) (Level.scale * 1.0f);
        float originX = (float) EnemySprites.offsetX;
        float originY = (float) EnemySprites.offsetY;
        boolean hasSprite = (sprite != null);
        if (!hasSprite) {
            return;
        }
        float posX = player.posX;
        float relativeX = (float) (posX - Level.scrollX);
        float scaledX = (float) (scale * relativeX);
        float screenX = (float) ((float) originX + scaledX);
        float groundY = player.groundY;
        float scaledY = (float) (scale * groundY);
        float screenY = (float) ((float) originY + scaledY);
        int screenWidth = Canvas2.screenWidth;
        int screenHeight = Canvas2.screenHeight;
        boolean landscape = screenWidth >= screenHeight;
        int drawX = (int) screenX;
        int drawY = (int) screenY;
        // Portrait passes 6 and landscape passes 33. drawEntity and drawAt pass the same pair.
        if (!landscape) {

            int width = Canvas2.screenWidth;
            int rotatedX = width - drawY;
            Renderer.drawSprite(sprite, rotatedX, drawX, 6);
        } else {

            Renderer.drawSprite(sprite, drawX, drawY, 33);
        }
    }

    /**
     * Draws the projectile's own image at its x and y, and draws nothing when that image is null.
     */
    public static void drawProjectile(Projectile projectile) {

        Sprite image = projectile.image;
        boolean hasImage = (image != null);
        if (!hasImage) {

            return;
        }
        float width = (float) projectile.width;
        float height = (float) projectile.height;
        float scale = (float) (Level.scale * 1.0f);
        float scrollX = Level.scrollX;
        // Only x is shifted by Level.scrollX; y is scaled directly, as in every other draw method.
        float relativeX = (float) (projectile.x - scrollX);
        float originX = (float) offsetX;
        float originY = (float) offsetY;
        float scaledX = (float) (scale * relativeX);
        float screenX = (float) ((float) originX + scaledX);
        float scaledY = (float) (scale * projectile.y);
        float screenY = (float) ((float) originY + scaledY);
        boolean landscape = Canvas2.screenWidth >= Canvas2.screenHeight;
        int drawX = (int) screenX;
        int drawY = (int) screenY;
        // Both orientations pass 3, as in drawExplosion and drawPortal.
        if (!landscape) {

            int screenWidth = Canvas2.screenWidth;
            int rotatedX = screenWidth - drawY;
            Renderer.drawSprite(projectile.image, rotatedX, drawX, 3);
        } else {

            Renderer.drawSprite(projectile.image, drawX, drawY, 3);
        }
    }

    /**
     * Same mapping and flags as drawPlayer, but with entity.x and entity.y as the position. A null
     * sprite returns before entity is read.
     */
    public static void drawEntity(Entity entity, Sprite sprite) {

        float scale = (float) (Level.scale * 1.0f);
        float originX = (float) EnemySprites.offsetX;
        float originY = (float) EnemySprites.offsetY;
        boolean hasSprite = (sprite != null);
        if (!hasSprite) {

            return;
        }
        float posX = entity.x;
        float relativeX = (float) (posX - Level.scrollX);
        float scaledX = (float) (scale * relativeX);
        float screenX = (float) ((float) originX + scaledX);
        float posY = entity.y;
        float scaledY = (float) (scale * posY);
        float screenY = (float) ((float) originY + scaledY);
        int screenWidth = Canvas2.screenWidth;
        int screenHeight = Canvas2.screenHeight;
        boolean landscape = screenWidth >= screenHeight;
        int drawX = (int) screenX;
        int drawY = (int) screenY;
        if (!landscape) {

            int width = Canvas2.screenWidth;
            int rotatedX = width - drawY;
            Renderer.drawSprite(sprite, rotatedX, drawX, 6);
        } else {

            Renderer.drawSprite(sprite, drawX, drawY, 33);
        }
    }

    /**
     * Takes a bare world point instead of an object, with the same mapping and the same 6 or 33 as
     * drawEntity. A null sprite draws nothing.
     */
    public static void drawAt(float worldX, float worldY, Sprite sprite) {

        float scale = (float) (Level.scale * 1.0f);
        float originX = (float) EnemySprites.offsetX;
        float originY = (float) EnemySprites.offsetY;
        boolean hasSprite = (sprite != null);
        if (!hasSprite) {

            return;
        }
        float relativeX = (float) (worldX - Level.scrollX);
        float scaledX = (float) (scale * relativeX);
        float screenX = (float) ((float) originX + scaledX);
        float scaledY = (float) (scale * worldY);
        float screenY = (float) ((float) originY + scaledY);
        int screenWidth = Canvas2.screenWidth;
        int screenHeight = Canvas2.screenHeight;
        boolean landscape = screenWidth >= screenHeight;
        int drawX = (int) screenX;
        int drawY = (int) screenY;
        if (!landscape) {

            int width = Canvas2.screenWidth;
            int rotatedX = width - drawY;
            Renderer.drawSprite(sprite, rotatedX, drawX, 6);
        } else {

            Renderer.drawSprite(sprite, drawX, drawY, 33);
        }
    }

    /**
     * Identical to drawAt except for the value passed to drawSprite: 10 in portrait and 17 in
     * landscape, instead of 6 and 33.
     */
    public static void drawAtFlipped(float worldX, float worldY, Sprite sprite) {

        float scale = (float) (Level.scale * 1.0f);
        float originX = (float) EnemySprites.offsetX;
        float originY = (float) EnemySprites.offsetY;
        boolean hasSprite = (sprite != null);
        if (!hasSprite) {

            return;
        }
        float relativeX = (float) (worldX - Level.scrollX);
        float scaledX = (float) (scale * relativeX);
        float screenX = (float) ((float) originX + scaledX);
        float scaledY = (float) (scale * worldY);
        float screenY = (float) ((float) originY + scaledY);
        int screenWidth = Canvas2.screenWidth;
        int screenHeight = Canvas2.screenHeight;
        boolean landscape = screenWidth >= screenHeight;
        int drawX = (int) screenX;
        int drawY = (int) screenY;
        if (!landscape) {

            int width = Canvas2.screenWidth;
            int rotatedX = width - drawY;
            Renderer.drawSprite(sprite, rotatedX, drawX, 10);
        } else {

            Renderer.drawSprite(sprite, drawX, drawY, 17);
        }
    }

    /**
     * Takes the world position from the AnimationData's own offsetX and offsetY. The class fields
     * offsetX and offsetY are still added after scaling as the screen origin. Both orientations
     * pass 3.
     */
    public static void drawPortal(AnimationData data, Sprite sprite) {

        float scale = (float) (Level.scale * 1.0f);
        float originX = (float) EnemySprites.offsetX;
        float originY = (float) EnemySprites.offsetY;
        boolean hasSprite = (sprite != null);
        if (!hasSprite) {

            return;
        }
        // data.offsetX is the world x that gets scrolled and scaled, while EnemySprites.offsetX,
        // read above, is the screen shift. Mixing the two up would misplace the portal.
        float posX = data.offsetX;
        float relativeX = (float) (posX - Level.scrollX);
        float scaledX = (float) (scale * relativeX);
        float screenX = (float) ((float) originX + scaledX);
        float posY = data.offsetY;
        float scaledY = (float) (scale * posY);
        float screenY = (float) ((float) originY + scaledY);
        int screenWidth = Canvas2.screenWidth;
        int screenHeight = Canvas2.screenHeight;
        boolean landscape = screenWidth >= screenHeight;
        int drawX = (int) screenX;
        int drawY = (int) screenY;
        if (!landscape) {

            int width = Canvas2.screenWidth;
            int rotatedX = width - drawY;
            Renderer.drawSprite(sprite, rotatedX, drawX, 3);
        } else {

            Renderer.drawSprite(sprite, drawX, drawY, 3);
        }
    }
}
