/*
 * Pools 64 projectiles created by init, moving them between a free list and an active list. spawn
 * takes the last free one, sets its kind-specific size, speed and damage, and adds it to the
 * active list. updateAll then moves, hit-tests and recycles projectiles each frame, and drawAll
 * draws the live ones. Kind 4 follows a timed arc and can attach to an entity before exploding,
 * kind 6 can hit only the player, and the other kinds stop at the first entity they hit. init must
 * run before spawn or updateAll, because both lists start null.
 */
package dormerix.combat;

import java.util.Vector;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;

public final class Projectile 
{
    /**
     * Indexed by kind, 0 to 6, and filled by init.
     */
    private static Sprite[] projectileImages;
    private static Vector freeProjectiles;
    /**
     * Package-visible. It is scanned from the end so that removals during a pass do not skip
     * entries.
     */
    static Vector activeProjectiles;


    private boolean alive;
    public float x;
    public float y;
    private Vector2D velocity;
    public int type;


    public Sprite image;


    public float width;
    public float height;


    private float speed;
    public float damage;


    private int age;
    private float startY;
    private Entity target;
    private float offsetX;
    private float offsetY;


    static
    {
        Projectile.projectileImages = null;
        Projectile.freeProjectiles = null;
        Projectile.activeProjectiles = null;
    }

    public Projectile() {
        this.alive = true;
        this.velocity = new Vector2D();
        this.type = -1;
    }

    public static void init() {
        Projectile.projectileImages = new Sprite[7];
        Projectile.projectileImages[0] = ImageLoader.load("/gameplay/Projectiles/player_projectile.png");
        Projectile.projectileImages[3] = ImageLoader.load("/gameplay/Projectiles/player_projectile.png");
        Projectile.projectileImages[1] = ImageLoader.load("/gameplay/Projectiles/player_projectile.png");
        Projectile.projectileImages[2] = ImageLoader.load("/gameplay/Projectiles/player_projectile.png");
        Projectile.projectileImages[4] = ImageLoader.load("/gameplay/Projectiles/grenade.png");
        Projectile.projectileImages[5] = ImageLoader.load("/gameplay/Projectiles/player_projectile.png");
        Projectile.projectileImages[6] = ImageLoader.load("/gameplay/Projectiles/bullet_red.png");
        Projectile.freeProjectiles = new Vector();
        Projectile.activeProjectiles = new Vector();
        // The pool is fixed at 64, so spawn does nothing while all of them are active.
        for (int i = 0; i < 64; ++i) {
            final Projectile projectile = new Projectile();
            Projectile.freeProjectiles.addElement(projectile);
        }
    }

    /**
     * The direction need not be unit length, because it is normalised: (3,4) becomes (0.6,0.8),
     * and a zero direction leaves the velocity at zero.
     */
    public static void spawn(final int kind, final float startX, final float startY, final float directionX, final float directionY) {
        final int availableCount = Projectile.freeProjectiles.size();
        if (availableCount > 0) {
            // Taking the last element avoids shifting the rest of the vector.
            final Projectile projectile = (Projectile)Projectile.freeProjectiles.elementAt(availableCount - 1);
            Projectile.freeProjectiles.removeElementAt(availableCount - 1);
            final float y = directionY;
            final float x = directionX;
            final float y2 = startY;
            final float x2 = startX;
            final int type = kind;
            final Projectile projectile2 = projectile;
            projectile2.type = type;
            projectile2.x = x2;
            projectile2.y = y2;
            projectile2.alive = true;
            projectile2.velocity.x = x;
            projectile2.velocity.y = y;
            projectile2.velocity.normalize();
            // A kind outside 0, 1, 2, 3, 4 and 6 keeps the size, speed, damage and image from the
            // projectile's previous use.
            if (projectile2.type == 0) {
                projectile2.width = 26.0f;
                projectile2.height = 26.0f;
                projectile2.speed = 1000.0f;
                projectile2.damage = 10.0f;
                projectile2.image = Projectile.projectileImages[projectile2.type];
            }
            else if (projectile2.type == 3) {
                projectile2.width = 32.0f;
                projectile2.height = 32.0f;
                projectile2.speed = 1000.0f;
                projectile2.damage = 100.0f;
                projectile2.image = Projectile.projectileImages[projectile2.type];
            }
            else if (projectile2.type == 1) {
                projectile2.width = 16.0f;
                projectile2.height = 32.0f;
                projectile2.speed = 1000.0f;
                projectile2.damage = 6.0f;
                projectile2.image = Projectile.projectileImages[projectile2.type];
            }
            else if (projectile2.type == 2) {
                projectile2.width = 26.0f;
                projectile2.height = 32.0f;
                projectile2.speed = 1000.0f;
                projectile2.damage = 6.0f;
                projectile2.image = Projectile.projectileImages[projectile2.type];
            }
            else if (projectile2.type == 4) {
                projectile2.width = 30.0f;
                projectile2.height = 30.0f;
                projectile2.speed = 1100.0f;
                projectile2.damage = 6.0f;
                projectile2.image = Projectile.projectileImages[projectile2.type];
                // Only kind 4 resets age, start height and target. The other kinds leave these
                // fields over from earlier use, and updateAll reads them only for kind 4.
                projectile2.age = 0;
                projectile2.startY = projectile2.y;
                projectile2.target = null;
            }
            else if (projectile2.type == 6) {
                projectile2.width = 48.0f;
                projectile2.height = 48.0f;
                projectile2.speed = 400.0f;
                projectile2.damage = 5.0f;
                projectile2.image = Projectile.projectileImages[projectile2.type];
            }
            Projectile.activeProjectiles.addElement(projectile);
        }
    }

    /**
     * Walks the active list backwards, so removing the current element shifts only entries that
     * have already been visited.
     */
    public static void updateAll(final int deltaMilliseconds) {
        int index = Projectile.activeProjectiles.size() - 1;
        while (index >= 0) {
            final Projectile projectile = (Projectile)Projectile.activeProjectiles.elementAt(index);
            final Projectile p = projectile;
            final int delta = deltaMilliseconds;
            final Projectile p2 = projectile;
            if (projectile.type == 4) {
                // grenade: flies in an arc, sticks to the first entity it hits and explodes later
                if (p2.alive) {
                    p2.age += delta;
                    final float seconds = p2.age / 1000.0f;
                    if (p2.target == null) {
                        // Height follows startY minus speed times t plus 1000 times t squared, and
                        // x stays fixed. At speed 1100 the grenade rises until t is 0.55 s,
                        // peaking 302.5 above startY, and at 0.7 s it is 280 above startY.
                        p2.y = p2.startY - p2.speed * seconds + 1000.0f * seconds * seconds;
                        if (p2.age <= 700) {
                            final Projectile projectile2 = p2;
                            // Only alive entities can catch a grenade. The stored offset keeps it
                            // on the same spot of the entity as the entity moves.
                            for (int i = Entity.active.size() - 1; i >= 0; --i) {
                                final Entity entity;
                                if ((entity = (Entity)Entity.active.elementAt(i)).alive && entity.checkHit(projectile2)) {
                                    projectile2.target = entity;
                                    projectile2.offsetX = projectile2.x - entity.x;
                                    projectile2.offsetY = projectile2.y - entity.y;
                                    break;
                                }
                            }
                        }
                        else {
                            // A grenade that catches nothing within 700 ms explodes where it is
                            // and applies area damage there.
                            p2.alive = false;
                            Explosion.spawn(2, p2.x, p2.y);
                            Entity.damageArea(p2.x, p2.y, 120.0f, 50.0f);
                        }
                    }
                    else if (!p2.target.alive) {
                        // If the entity dies first, the grenade disappears without exploding.
                        p2.alive = false;
                    }
                    else {
                        p2.x = p2.target.x + p2.offsetX;
                        p2.y = p2.target.y + p2.offsetY;
                        // Age counts from spawn, so an attached grenade explodes once 1000 ms have
                        // passed in total. It kills its target outright before applying the area
                        // damage.
                        if (p2.age > 1000) {
                            p2.alive = false;
                            Explosion.spawn(2, p2.x, p2.y);
                            p2.target.die();
                            Entity.damageArea(p2.x, p2.y, 120.0f, 50.0f);
                        }
                    }
                }
            }
            else if (p2.alive) {
                // Distance is speed times elapsed seconds; kind 0 at speed 1000 over 16 ms moves
                // 16 units along the unit velocity.
                final float distance = p2.speed * delta / 1000.0f;
                p2.x = (float)(p2.x + distance * p2.velocity.x);
                p2.y = (float)(p2.y + distance * p2.velocity.y);
                final Projectile projectile2 = p2;
                if (p2.type != 6) {
                    // The scan stops at the first entity whose checkHit reports a hit, so one shot
                    // counts against one entity.
                    for (int i = Entity.active.size() - 1; i >= 0; --i) {
                        final Entity entity;
                        if ((entity = (Entity)Entity.active.elementAt(i)).checkHit(projectile2)) {
                            projectile2.alive = false;
                            Level.triggerFlash();
                            break;
                        }
                    }
                }
                // type 6 is fired at the player
                else if (Level.player.alive && Level.player.overlaps(projectile2)) {
                    projectile2.alive = false;
                    Level.player.takeDamage(projectile2.damage);
                    Level.triggerFlash();
                }
            }
            // Projectiles outside the vertical band from -40 to 410 are recycled along with dead
            // ones; horizontal position is not checked.
            if (p.y < -40.0f || p.y > 410.0f || !p.alive) {
                Projectile.activeProjectiles.removeElementAt(index);
                // Goes back to the free list with its fields as they are; spawn later overwrites
                // position, velocity and alive.
                Projectile.freeProjectiles.addElement(p);
            }
            --index;
        }
    }

    public static void drawAll() {
        // Walks the list from newest to oldest, drawing only projectiles still marked alive.
        int i = Projectile.activeProjectiles.size() - 1;
        while (i >= 0) {
            final Projectile projectile;
            if ((projectile = (Projectile)Projectile.activeProjectiles.elementAt(i)).alive) {
                EnemySprites.drawProjectile(projectile);
            }
            --i;
        }
    }
}
