/*
 * Keeps the firing state of one gun. setup fixes the type, its delays and the projectile offsets.
 * fire spawns projectiles and starts a cooldown, and tick, called every frame, runs that cooldown
 * down faster with each level of upgrade 2. LASER and type 7 are beams: they use ammo as
 * milliseconds of beam left, hit targets directly in tick and are drawn by draw.
 */
package dormerix.combat;

import dormerix.core.RandomSource;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;

public final class Weapon {
	// === Weapon Types ===
	static final int PISTOL = 0;
	static final int SHOTGUN = 1;
	static final int MACHINE_GUN = 2;
	static final int RIFLE = 3;
	static final int GRENADE = 4;
	static final int LASER = 5;

	int type = 0;
	/**
	 * Passed to Projectile.spawn with each shot; the shotgun and machine gun jitter offsetX.
	 */
	float offsetX;
	float offsetY;

	// === State ===
	private int reloadTime;
	private int fireDelay;
	private int ammo;
	private int cooldown;
	private boolean firing = false;

	private Sprite[] frames;

	public final void setup( int type, float x, float y ) {
		this.type = type;

		if ( this.type == PISTOL ) {
			this.reloadTime = 10;
			this.fireDelay = 800;
		} else if ( this.type == RIFLE ) {
			this.reloadTime = 10;
			this.fireDelay = 900;
		} else if ( this.type == SHOTGUN ) {
			this.reloadTime = 10;
			this.fireDelay = 900;
		} else if ( this.type == GRENADE ) {
			this.reloadTime = 10;
			this.fireDelay = 800;
		} else if ( this.type == MACHINE_GUN ) {
			this.reloadTime = 50;
			this.fireDelay = 1000;
		} else if ( this.type == LASER ) {
			this.reloadTime = 7000;
			this.fireDelay = 1000;
			this.firing = false;
			this.ammo = this.reloadTime;
			this.frames = new Sprite[ 4 ];
			this.frames[ 0 ] = ImageLoader.loadSprite( "/gameplay/Projectiles/beam0.png" );
			this.frames[ 1 ] = ImageLoader.loadSprite( "/gameplay/Projectiles/beam1.png" );
			this.frames[ 2 ] = ImageLoader.loadSprite( "/gameplay/Projectiles/beam0.png" );
			this.frames[ 3 ] = ImageLoader.loadSprite( "/gameplay/Projectiles/beam1.png" );
		} else if ( this.type == 7 ) {
			this.reloadTime = 700;
			this.firing = false;
			this.ammo = this.reloadTime;
			this.frames = new Sprite[ 4 ];
			this.frames[ 0 ] = ImageLoader.loadSprite( "/gameplay/Projectiles/enemyBeam0.png" );
			this.frames[ 1 ] = ImageLoader.loadSprite( "/gameplay/Projectiles/enemyBeam1.png" );
			this.frames[ 2 ] = this.frames[ 0 ];
			this.frames[ 3 ] = this.frames[ 1 ];
		}

		this.offsetX = x;
		this.offsetY = y;
	}

	public final boolean canFire() {
		return cooldown <= 0;
	}

	public final void fire( float x, float y ) {
		if ( type == PISTOL ) {
			if ( cooldown <= 0 ) {
				ammo = 1;
				Projectile.spawn( type, x, y, offsetX, offsetY );
				cooldown = fireDelay;
				ammo = -1;
				return;
			}
		} else if ( type == RIFLE ) {
			if ( cooldown <= 0 ) {
				ammo = 1;
				Projectile.spawn( type, x, y, offsetX, offsetY );
				cooldown = fireDelay;
				ammo = -1;
				return;
			}
		} else if ( type == SHOTGUN ) {
			if ( cooldown <= 0 ) {
				ammo = 1;
				for ( int i = 0; i < 5; ++i ) {
					// Each of the five pellets jitters offsetX by up to 0.1 either way and y by up
					// to 3; a roll of 75 gives dx 0.2 * 0.25 = 0.05.
					float dx = 0.2F * ( RandomSource.nextInt( 100 ) / 100.0F - 0.5F );
					float dy = 3.0F * ( RandomSource.nextInt( 100 ) / 100.0F );
					Projectile.spawn( type, x, y + dy, offsetX + dx, offsetY );
				}
				cooldown = fireDelay;
				ammo = -1;
			}
		}

		if ( type == GRENADE ) {
			if ( cooldown <= 0 ) {
				ammo = 1;
				Projectile.spawn( type, x, y, offsetX, offsetY );
				cooldown = fireDelay;
				ammo = -1;
			}
		} else if ( type == MACHINE_GUN ) {
			if ( cooldown <= 0 ) {
				float dx = 0.1F * ( RandomSource.nextInt( 100 ) / 100.0F - 0.5F );
				float dy = 3.0F * ( RandomSource.nextInt( 100 ) / 100.0F );
				Projectile.spawn( type, x, y + dy, offsetX + dx, offsetY );
				// The gun keeps firing with no cooldown until ammo reaches 0, then waits fireDelay
				// for tick to refill the magazine.
				--ammo;
				if ( ammo <= 0 ) {
					cooldown = fireDelay;
				}
			}
		} else if ( type == LASER ) {
			if ( cooldown <= 0 && ammo > 0 ) {
				firing = true;
				return;
			}
		} else if ( type == 7 ) {
			// Every call restarts the enemy beam with 700 ms, even while it is already on.
			ammo = 700;
			firing = true;
		}
	}

	public final void tick( int deltaTime, float playerX, float laneY ) {
		if ( type == PISTOL ) {
			if ( cooldown > 0 ) {
				// Upgrade 2 speeds up the cooldown: at level 3 each tick removes 1.5 times
				// deltaTime, so 20 ms takes 30 off. The cast truncates, so level 1 with 16 ms
				// takes off 18.
				int dt = (int) ( deltaTime * ( 1.0F + Upgrades.getLevel( 2 ) / 6.0F ) );
				cooldown -= dt;
				return;
			}
		} else if ( type == RIFLE ) {
			if ( cooldown > 0 ) {
				int dt = (int) ( deltaTime * ( 1.0F + Upgrades.getLevel( 2 ) / 6.0F ) );
				cooldown -= dt;
				return;
			}
		} else if ( type == SHOTGUN ) {
			if ( cooldown > 0 ) {
				int dt = (int) ( deltaTime * ( 1.0F + Upgrades.getLevel( 2 ) / 6.0F ) );
				cooldown -= dt;
				return;
			}
		} else if ( type == GRENADE ) {
			if ( cooldown > 0 ) {
				int dt = (int) ( deltaTime * ( 1.0F + Upgrades.getLevel( 2 ) / 6.0F ) );
				cooldown -= dt;
				return;
			}
		} else if ( type == MACHINE_GUN ) {
			if ( cooldown > 0 ) {
				int dt = (int) ( deltaTime * ( 1.0F + Upgrades.getLevel( 2 ) / 6.0F ) );
				cooldown -= dt;
				if ( cooldown <= 0 ) {
					ammo = reloadTime;
				}
				return;
			}
		} else if ( type == LASER ) {
			if ( cooldown > 0 ) {
				firing = false;
				int dt = (int) ( deltaTime * ( 1.0F + Upgrades.getLevel( 2 ) / 6.0F ) );
				cooldown -= dt;
				if ( cooldown <= 0 ) {
					ammo = reloadTime;
				}
				return;
			}

			// The beam drains while the player holds shoot in the shooting state; releasing it
			// keeps the remaining ammo for later.
			if ( Level.player.shootInput > 0.0F && Level.player.state == Player2.STATE_SHOOT ) {
				firing = true;
				// The drain uses raw deltaTime, so upgrade 2 shortens only the cooldown, not the
				// beam.
				ammo -= deltaTime;
				int dt = deltaTime;
				float laneX = playerX;
				for ( int i = Entity.active.size() - 1; i >= 0; --i ) {
					Entity entity = (Entity) Entity.active.elementAt( i );
					// The beam hits every active entity whose width, widened by 8 on each side,
					// spans playerX. It deals 50 damage per second, so a 20 ms tick passes 1.0 to
					// takeDamage.
					if ( laneX >= entity.x - entity.width / 2.0F - 8.0F &&
							laneX <= entity.x + entity.width / 2.0F + 8.0F ) {
						entity.takeDamage( 50.0F * dt / 1000.0F );
					}
				}

				if ( ammo <= 0 ) {
					firing = false;
					cooldown = fireDelay;
				}
			} else {
				firing = false;
			}
		} else if ( type == 7 ) {
			if ( ammo > 0 ) {
				firing = true;
				ammo -= deltaTime;
				int dt = deltaTime;
				// Here playerX is the beam's x. The player is hurt at 30 per second while that x
				// lies within the horizontal span of the player's hitbox.
				if ( playerX >= Level.player.posX + Level.player.hitBox.left &&
						playerX <= Level.player.posX + Level.player.hitBox.left + Level.player.hitBox.width ) {
					Level.player.takeDamage( 30.0F * dt / 1000.0F );
				}

				if ( ammo > 0 ) {
					return;
				}
			}

			firing = false;
		}

	}

	public final void draw( float laneX, float laneY ) {
		if ( type == LASER && firing && ammo > 0 ) {
			// The frame changes every 100 ms of ammo: 6850 gives 68 % 4 = 0.
			int idx = ( ammo / 100 ) % 4;
			EnemySprites.drawAt( laneX, laneY, frames[ idx ] );
			return;
		}

		if ( type == 7 && firing && ammo > 0 ) {
			int idx = ( ammo / 100 ) % 4;
			EnemySprites.drawAtFlipped( laneX, laneY, frames[ idx ] );
			return;
		}

	}
}
