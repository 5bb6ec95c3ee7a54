/*
 * Runs the pooled enemies and drops of a combat level, and initPools must run before anything else
 * here. spawn takes an instance from the free list that matches its type (1, 10, 2 to 8, or 12 to
 * 15), or builds one when that list is empty, then re-initialises it and appends it to active.
 * updateAll moves every dead entity back to its list, so objects are reused rather than
 * reallocated. die awards score and spawns type 12 and type 13 to 15 drops.
 */
package dormerix.combat;

import dormerix.core.RandomSource;
import dormerix.graphics.Sprite;

import java.util.Vector;

public class Entity {
    /**
     * On a kill, the pickup threshold is basePickupChance plus pickupChanceStep for each level of
     * upgrade 6; die holds the roll.
     */
    public static int basePickupChance = 20;
    public static int pickupChanceStep = 10;
    public static float globalScale;

    static Vector active = null;
    private static Vector smallPool = null;
    private static Vector largePool = null;
    private static Vector midPool = null;
    private static Vector tinyPool = null;

    public boolean alive = true;
    public int timer = 0;
    public int type = -1;
    public float x;
    public float y;
    public float speed;
    public Sprite image;
    public Sprite imageAlt;
    public Sprite imageHit;
    public Sprite imageDeath;
    public float width;
    public float height;
    public float health;
    public Weapon[] parts;
    Entity parent;
    public HitBox[] hitboxes;
    public int cooldown;
    /**
     * Starts at 200 and counts down in update; takeDamage ignores all damage until it reaches 0.
     */
    public int lifeTime;

    private float touchDamage = 15.0F;
    /**
     * True while the hitbox overlaps the player, so touch damage lands once per contact.
     */
    private boolean hitting;

    public Entity() {
        this.health = 100.0F;
        this.parent = null;
        this.cooldown = 0;
        this.lifeTime = 200;
        this.hitting = false;
    }

    public static void initPools() {
        smallPool = new Vector();
        for ( int i = 0; i < 3; ++i ) {
            smallPool.addElement( new PatrolShip() );
        }

        largePool = new Vector();
        for ( int i = 0; i < 30; ++i ) {
            largePool.addElement( new BouncingBall() );
        }

        midPool = new Vector();
        for ( int i = 0; i < 30; ++i ) {
            midPool.addElement( new Hopper() );
        }

        tinyPool = new Vector();
        for ( int i = 0; i < 10; ++i ) {
            tinyPool.addElement( new FallingItem() );
        }

        active = new Vector();
    }

    /**
     * Only types 1, 10, 2 to 8 and 12 to 15 have a pool; any other type leaves entity null, and
     * the next line then throws NullPointerException.
     */
    public static Entity spawn( int type, float x, float y, float speed, int timer, int direction ) {
        Entity entity = null;
        if ( type == 1 ) {
            if ( smallPool.size() > 0 ) {
                entity = (PatrolShip) smallPool.elementAt( 0 );
                smallPool.removeElementAt( 0 );
            } else {
                entity = new PatrolShip();
            }
        } else if ( type == 10 ) {
            if ( largePool.size() > 0 ) {
                entity = (BouncingBall) largePool.elementAt( 0 );
                largePool.removeElementAt( 0 );
            } else {
                entity = new BouncingBall();
            }
        } else if ( type >= 2 && type <= 8 ) {
            if ( midPool.size() > 0 ) {
                entity = (Hopper) midPool.elementAt( 0 );
                midPool.removeElementAt( 0 );
            } else {
                entity = new Hopper();
            }
        } else if ( type >= 12 && type <= 15 ) {
            if ( tinyPool.size() > 0 ) {
                entity = (FallingItem) tinyPool.elementAt( 0 );
                tinyPool.removeElementAt( 0 );
            } else {
                entity = new FallingItem();
            }
        }

        // A reused instance may still carry the contact flag from its last life, so it is cleared
        // before init.
        entity.hitting = false;
        entity.init( type, x, y, speed, timer, direction );
        active.addElement( entity );
        return entity;
    }

    public static void updateAll( int deltaTime ) {
        // Walks backwards so that removing the dead entry at i doesn't skip the next one; entities
        // spawned while the loop runs are appended past i and get their first update next frame.
        for ( int i = active.size() - 1; i >= 0; --i ) {
            Entity entity = (Entity) active.elementAt( i );
            entity.update( deltaTime );
            if ( !entity.alive ) {
                if ( entity.type == 1 ) {
                    smallPool.addElement( entity );
                } else if ( entity.type == 10 ) {
                    largePool.addElement( entity );
                } else if ( entity.type >= 2 && entity.type <= 8 ) {
                    midPool.addElement( entity );
                } else if ( entity.type >= 12 && entity.type <= 15 ) {
                    tinyPool.addElement( entity );
                }

                active.removeElementAt( i );
            }
        }

    }

    public static void renderAll() {
        for ( int i = 0; i < active.size(); ++i ) {
            Entity entity = (Entity) active.elementAt( i );
            entity.render();
        }

    }

    /**
     * Only entities of type 10 or lower keep this false; active ones of types 12 to 15 don't.
     */
    public static boolean allDead() {
        for ( int i = active.size() - 1; i >= 0; --i ) {
            Entity entity = (Entity) active.elementAt( i );
            if ( entity.type <= 10 ) {
                return false;
            }
        }

        return true;
    }

    public static void damageArea( float x, float y, float radius, float damage ) {
        // Special mode replaces the passed damage with 75 before falloff.
        if ( Level.isSpecialMode() ) {
            damage = 75.0F;
        }

        for ( int i = active.size() - 1; i >= 0; --i ) {
            Entity entity = (Entity) active.elementAt( i );
            float dx = entity.x - x;
            float dy = entity.y - y;
            float distSq = dx * dx + dy * dy;
            // The blast reach is fixed at 120 units; the radius argument is not used
            if ( distSq <= 14400.0F ) {
                // Falloff is linear in squared distance: at 60 units distSq is 3600 and scale is
                // 0.75, so 40 damage becomes 30; at 120 units it is 0.
                float scale = 1.0F - distSq / 14400.0F;
                entity.takeDamage( damage * scale );
            }
        }

    }

    public void init( int type, float x, float y, float speed, int timer, int direction ) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.speed = speed;
        this.alive = true;
        this.timer = timer;
        this.cooldown = 0;
        this.lifeTime = 200;
    }

    public void update( int deltaTime ) {
        // A negative timer is a spawn delay that counts up to 0; until it gets there, the entity
        // is neither updated nor drawn.
        if ( timer < 0 ) {
            timer += deltaTime;
        }

        cooldown -= deltaTime;
        lifeTime -= deltaTime;
        if ( alive && timer >= 0 ) {
            // In bonus mode the entity only swaps to imageAlt and stays put; physics, animation,
            // contact damage and extras are skipped.
            if ( Level.isBonusMode() ) {
                image = imageAlt;
            } else {
                updatePhysics( deltaTime );
                updateAnimation( deltaTime );
                updateHitbox();
                updateExtra( deltaTime );
            }
        }
    }

    public void updatePhysics( int deltaTime ) {
    }

    public void updateAnimation( int deltaTime ) {
    }

    public void updateExtra( int deltaTime ) {
    }

    /**
     * Damage counts only after lifeTime has run out. Special mode multiplies by 1.5 first, then
     * upgrade 3 scales the result: at level 2 the multiplier is 2.2, so 40 damage removes 132
     * health in special mode and 88 otherwise.
     */
    public void takeDamage( float amount ) {
        if ( lifeTime <= 0 ) {
            if ( Level.isSpecialMode() ) {
                amount *= 1.5F;
            }

            float multiplier = Upgrades.multipliers[ Upgrades.getLevel( 3 ) ];
            health -= amount * multiplier;
            cooldown = 100;
            if ( health <= 0.0F ) {
                die();
                cooldown = 0;
            }

        }
    }

    public boolean checkHit( Projectile proj ) {
        // Only the first hitbox is tested. With radius 0 or less it is a rectangle whose corner is
        // offset by left and top from the entity position; otherwise it is a circle centred at
        // that offset.
        if ( hitboxes != null && hitboxes[ 0 ] != null ) {
            HitBox hb = hitboxes[ 0 ];
            float ex = x;
            float ey = y;
            float px = proj.x;
            float py = proj.y;
            boolean collided = false;
            if ( hb.radius <= 0.0F ) {
                collided = px >= hb.left + ex && px <= hb.left + ex + hb.width &&
                        py >= hb.top + ey && py <= hb.top + ey + hb.height;
            } else {
                float dx = hb.left + ex - px;
                float dy = hb.top + ey - py;
                collided = dx * dx + dy * dy <= hb.radius * hb.radius;
            }

            if ( collided ) {
                // A type 4 projectile still returns true but deals no damage here.
                if ( proj.type != 4 ) {
                    takeDamage( proj.damage );
                }

                return true;
            }
        }

        return false;
    }

    public void updateHitbox() {
        // Unlike checkHit, this assumes hitboxes[0] is set. Touch damage is dealt only on the
        // frame the overlap begins.
        if ( hitboxes[ 0 ].overlaps( x, y, Level.player.posX, Level.player.groundY, Level.player.hitBox ) ) {
            if ( !hitting ) {
                Level.player.takeDamage( touchDamage );
            }

            hitting = true;
        } else {
            hitting = false;
        }
    }

    public void die() {
        // Guards against a second call awarding score and drops twice.
        if ( !alive )
            return;

        alive = false;
        if ( Level.isBonusMode() ) {
            Explosion.spawn( 1, x, y - height / 2.0F );
        } else {
            Explosion.spawn( 0, x, y - height / 2.0F );
        }

        if ( type == 10 ) {
            // Type 10 and type 1 differ only in score and pickup odds. With upgrade 6 at level 2
            // the threshold is 40, rolled against 200 for type 10 and against 100 for type 1.
            Hud.addScore( Hud.billiardPoints );
            spawn( 12, x, y - height / 2.0F, 100.0F, -200,
                    RandomSource.nextInt( 10 ) > 5 ? 1 : -1 );
            // Each level of upgrade 5 adds 33 to the threshold for a second type 12 drop, so level
            // 3 gives 99 of 100.
            int coinChance = Upgrades.getLevel( 5 ) * 33;
            if ( RandomSource.nextInt( 100 ) < coinChance ) {
                spawn( 12, x, y - height / 2.0F, 100.0F, -200,
                        RandomSource.nextInt( 10 ) > 5 ? 1 : -1 );
            }

            if ( !Level.isModeActive() ) {
                int pickupChance = basePickupChance + Upgrades.getLevel( 6 ) * pickupChanceStep;
                if ( RandomSource.nextInt( 200 ) < pickupChance ) {
                    int pickupType = 13 + RandomSource.nextInt( 3 );
                    spawn( pickupType, x, y - height / 2.0F, 105.0F, -250,
                            RandomSource.nextInt( 10 ) > 5 ? 1 : -1 );
                }
            }
        } else if ( type == 1 ) {
            Hud.addScore( Hud.saucerPoints );
            spawn( 12, x, y - height / 2.0F, 100.0F, -200,
                    RandomSource.nextInt( 10 ) > 5 ? 1 : -1 );
            int coinChance = Upgrades.getLevel( 5 ) * 33;
            if ( RandomSource.nextInt( 100 ) < coinChance ) {
                spawn( 12, x, y - height / 2.0F, 100.0F, -200,
                        RandomSource.nextInt( 10 ) > 5 ? 1 : -1 );
            }

            if ( !Level.isModeActive() ) {
                int pickupChance = basePickupChance + Upgrades.getLevel( 6 ) * pickupChanceStep;
                if ( RandomSource.nextInt( 100 ) < pickupChance ) {
                    int pickupType = 13 + RandomSource.nextInt( 3 );
                    spawn( pickupType, x, y - height / 2.0F, 105.0F, -250,
                            RandomSource.nextInt( 10 ) > 5 ? 1 : -1 );
                }
            }
        }

        Level.increaseMultiplier();
    }

    public void render() {
        if ( alive && timer >= 0 ) {
            EnemySprites.drawEntity( this, image );
        }

    }
}
