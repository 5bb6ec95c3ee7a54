/*
 * Runs a family of bouncing enemies selected by type. init loads each type's size, health, sprites
 * and jump constants, and updatePhysics cycles a jump state machine of falling, a landing pause,
 * rising and hovering near the top, with the ground at y 410 and side walls near -300 and 1100. On
 * landing, selectSprite switches to the landing frames; updateExtra plays them once and then
 * returns to the looping idle frames. takeDamage and die handle health, scoring and drops, where
 * larger types spawn smaller ones and coins or random pickups through Entity.spawn.
 */
package dormerix.combat;

import dormerix.core.RandomSource;
import dormerix.graphics.Sprite;

// 튀어 오르며 좌우로 이동하는 적. 포물선 궤적을 그리며 이동한다.
public final class Hopper extends Entity {
	// 낙하 가속도 계수 (y = 기준 + 계수 * t²)
	private float gravity = 200.20001f;
	// 점프할 때의 초기 상승 속도
	private float jumpSpeed = 450.0f;
	// 착지 후 다시 뛰어오르기까지의 시간 (ms)
	private int riseTicks = 400;
	// 점프 정점 부근에서 머무는 시간 (ms)
	private int fallTicks = 250;
	// 이동/착지 애니메이션 프레임 배열
	private Sprite[] leftFrames;
	/**
	 * Landing sequence, played once per landing. For type 7 the first half is used while moving
	 * right and the second half while moving left.
	 */
	private Sprite[] rightFrames;
	// 현재 애니메이션 상태 (0=이동, 1=착지)
	private int animState;
	/**
	 * Milliseconds since the current animation state began; selectSprite resets it.
	 */
	private int animTime;
	/**
	 * Milliseconds per animation frame. init derives riseTicks from it, so the landing pause lasts
	 * one full play of the landing frames.
	 */
	private int frameDuration;
	// x축 이동 속도 (좌우 왕복)
	private Vector2D velocity;
	// 현재 점프 단계 (2=하강, 4=정점 체공, 3=착지, 1=상승)
	private int phase;
	// 현재 단계의 경과 시간
	private int phaseTime;
	// 단계 시작 시점의 y 좌표
	private float phaseBaseY;
	// 무기 발사 타이머
	private int shotTimer;

	public Hopper() {
		this.frameDuration = 60;
		this.velocity = new Vector2D();
		this.hitboxes = new HitBox[2];
		this.hitboxes[0] = new HitBox();
	}

	// 애니메이션 상태 전환 (0=이동, 1=착지)
	private void selectSprite(int state) {
		// Resetting animTime makes updateExtra start the new state's sequence from its first
		// frame, and the first frame is set here so the sprite changes on this same tick.
		this.animState = state;
		this.animTime = 0;
		if (this.animState == 0) {
			if (this.type == 7) {
				if (this.velocity.x > 0.0) {
					this.image = leftFrames[0];
				} else {
					this.image = leftFrames[0 + leftFrames.length / 2];
				}
			} else {
				this.image = leftFrames[0];
			}
		} else if (this.animState == 1) {
			if (this.type == 7 && !(this.velocity.x > 0.0)) {
				this.image = rightFrames[0 + rightFrames.length / 2];
			} else {
				this.image = rightFrames[0];
			}
		}
	}

	@Override
	public final void init(final int type, final float posX, final float posY, final float speed, final int timer, final int dir) {
		this.type = type;
		this.x = posX;
		this.y = posY;
		this.alive = true;
		this.speed = speed;
		this.animState = 0;
		this.animTime = 0;
		if (this.type == 2) {
			this.width = 80.0f;
			this.height = 80.0f;
			this.imageAlt = EnemySprites.containerFreeze;
			this.leftFrames = EnemySprites.containerIdle;
			this.rightFrames = EnemySprites.containerBounce;
			this.imageHit = EnemySprites.containerHit;
			this.imageDeath = EnemySprites.containerHit;
			this.health = 50.0f;
			this.frameDuration = 60;
			this.gravity = 291.2f;
			this.jumpSpeed = 550.0f;
			// The landing pause equals one play of the bounce frames: with 8 frames at 60 ms it is
			// 480 ms.
			this.riseTicks = this.frameDuration * this.rightFrames.length;
			this.fallTicks = 50;
		}
		if (this.type == 8) {
			this.width = 70.0f;
			this.height = 80.0f;
			this.imageAlt = EnemySprites.busterFreeze;
			this.leftFrames = EnemySprites.busterIdle;
			this.rightFrames = EnemySprites.busterBounce;
			this.imageHit = EnemySprites.busterHit;
			this.imageDeath = EnemySprites.busterHit;
			this.health = 55.0f;
			this.frameDuration = 60;
			this.gravity = 300.30002f;
			this.jumpSpeed = 575.0f;
			this.riseTicks = this.frameDuration * this.rightFrames.length;
			this.fallTicks = 200;
			this.shotTimer = 2000;
			this.parts = new Weapon[3];
			this.parts[0] = new Weapon();
			this.parts[1] = new Weapon();
			this.parts[2] = new Weapon();
			this.parts[0].setup(6, -1.0f, 1.0f);
			this.parts[1].setup(6, 0.0f, 1.0f);
			this.parts[2].setup(6, 1.0f, 1.0f);
		}
		if (this.type == 7) {
			this.width = 80.0f;
			this.height = 80.0f;
			this.imageAlt = EnemySprites.snailFreeze;
			this.leftFrames = EnemySprites.snailWalk;
			this.rightFrames = EnemySprites.snailIdle;
			this.imageHit = EnemySprites.snailHitLeft;
			this.imageDeath = EnemySprites.snailHitRight;
			this.health = 70.0f;
			this.frameDuration = 100;
			this.gravity = 345.80002f;
			this.jumpSpeed = 550.0f;
			// Type 7 keeps both facings in one array, so one play is only half of its length.
			this.riseTicks = this.frameDuration * this.rightFrames.length / 2;
			// A 3000 ms hover lets the phase 4 spawn checks at 1000 and 2000 ms fire. The hover
			// lengths set here for the other types all end before 1000 ms.
			this.fallTicks = 3000;
		} else if (this.type == 3) {
			this.width = 80.0f;
			this.height = 80.0f;
			this.imageAlt = EnemySprites.splitter3Freeze;
			this.leftFrames = EnemySprites.splitter3Idle;
			this.rightFrames = EnemySprites.splitter3Bounce;
			this.imageHit = EnemySprites.splitter3Hit;
			this.imageDeath = EnemySprites.splitter3Hit;
			this.health = 70.0f;
			this.frameDuration = 50;
			this.gravity = 345.80002f;
			this.jumpSpeed = 600.0f;
			this.riseTicks = this.frameDuration * this.rightFrames.length;
			this.fallTicks = 150;
		} else if (this.type == 4) {
			this.width = 60.0f;
			this.height = 60.0f;
			this.imageAlt = EnemySprites.splitter2Freeze;
			this.leftFrames = EnemySprites.splitter2Idle;
			this.rightFrames = EnemySprites.splitter2Bounce;
			this.imageHit = EnemySprites.splitter2Hit;
			this.imageDeath = EnemySprites.splitter2Hit;
			this.health = 50.0f;
			this.frameDuration = 50;
			this.gravity = 354.90002f;
			this.jumpSpeed = 600.0f;
			this.riseTicks = this.frameDuration * this.rightFrames.length;
			this.fallTicks = 150;
		} else if (this.type == 5) {
			this.width = 45.0f;
			this.height = 45.0f;
			this.imageAlt = EnemySprites.splitter1Freeze;
			this.leftFrames = EnemySprites.splitter1Idle;
			this.rightFrames = EnemySprites.splitter1Bounce;
			this.imageHit = EnemySprites.splitter1Hit;
			this.imageDeath = EnemySprites.splitter1Hit;
			this.health = 30.0f;
			this.frameDuration = 50;
			this.gravity = 359.45f;
			this.jumpSpeed = 600.0f;
			this.riseTicks = this.frameDuration * this.rightFrames.length;
			this.fallTicks = 150;
		} else if (this.type == 6) {
			this.width = 32.0f;
			this.height = 32.0f;
			this.imageAlt = EnemySprites.splitter0Freeze;
			this.leftFrames = EnemySprites.splitter0Idle;
			this.rightFrames = EnemySprites.splitter0Bounce;
			this.imageHit = EnemySprites.splitter0Hit;
			this.imageDeath = EnemySprites.splitter0Hit;
			this.health = 10.0f;
			this.frameDuration = 50;
			this.gravity = 364.0f;
			this.jumpSpeed = 600.0f;
			this.riseTicks = this.frameDuration * this.rightFrames.length;
			this.fallTicks = 150;
		}
		this.timer = timer;
		this.lifeTime = 200;
		// With dir 1 or -1, the sideways speed is 70 percent of speed.
		this.velocity.x = 0.7f * dir;
		this.velocity.y = 0.0;
		// Every type starts in phase 2, falling from rest at its spawn height, so a freshly
		// spawned hopper drops to the ground before its first jump.
		this.phase = 2;
		this.phaseTime = 0;
		this.phaseBaseY = this.y;
		this.hitboxes[0].set(-this.width / 2.0f, -this.height, this.width, this.height, 0.0f);
	}

	/**
	 * Fires only when parts exists and the hopper is above y 150. shotTimer counts down only while
	 * both hold, and it reloads to 2000 after each volley.
	 */
	@Override
	public final void updateAnimation(final int delta) {
		if (this.parts != null && this.y < 150.0f) {
			this.shotTimer -= delta;
			if (this.shotTimer <= 0) {
				for (int index = 0; index < this.parts.length; ++index) {
					final Weapon weapon = this.parts[index];
					final float spawnX = this.x + 0.0f;
					final float spawnY = this.y + 0.0f;
					final float projX = spawnX;
					final Weapon shot = weapon;
					// Each weapon spawns one projectile at the hopper's anchor with its own type
					// and offsets. The three weapons set up in init differ only in their second
					// setup value: -1, 0 and 1.
					Projectile.spawn(weapon.type, projX, spawnY, shot.offsetX, shot.offsetY);
				}
				this.shotTimer = 2000;
			}
		}
	}

	@Override
	public final void updatePhysics(final int delta) {
		// Phase 3, the landed pause, only waits riseTicks with no sideways motion, then starts a
		// rise from the current y.
		if (this.phase == 3) {
			this.phaseTime += delta;
			if (this.phaseTime > this.riseTicks) {
				this.phase = 1;
				this.phaseTime = 0;
				this.phaseBaseY = this.y;
			}
			return;
		}
		// Sideways motion applies in phases 4, 2 and 1. The walls are inset by half the width, so
		// the whole body stays within -300 to 1100.
		final float dist = this.speed * delta / 1000.0f;
		this.x = (float)(this.x + this.velocity.x * dist);
		if (this.x > 1100.0f - this.width / 2.0f) {
			this.x = 1100.0f - this.width / 2.0f;
			this.velocity.x = -this.velocity.x;
		} else if (this.x < -300.0f + this.width / 2.0f) {
			this.x = -300.0f + this.width / 2.0f;
			this.velocity.x = -this.velocity.x;
		}
		if (this.phase == 4) {
			this.phaseTime += delta;
			if (this.phaseTime > this.fallTicks) {
				this.phase = 2;
				this.phaseTime = 0;
				this.phaseBaseY = this.y;
			}
			// Comparing against the previous time (phaseTime - delta) makes each spawn fire on
			// exactly one tick as the hover clock crosses 1000 and 2000 ms. The spawned type 6
			// gets timer -200, and nextInt(10) < 5 gives each direction 5 chances in 10.
			if ((this.phaseTime - delta < 1000 && this.phaseTime >= 1000) || (this.phaseTime - delta < 2000 && this.phaseTime >= 2000)) {
				Entity.spawn(6, this.x, this.y - 0.75f * this.height, 100.0f, -200, (RandomSource.nextInt(10) < 5) ? -1 : 1);
			}
			return;
		}
		if (this.phase == 2) {
			// The fall clock stands still while cooldown is positive, so a hit holds the hopper in
			// midair for the length of the flash.
			if (this.cooldown <= 0) {
				this.phaseTime += delta;
			}
			final float seconds = this.phaseTime / 1000.0f;
			// Falls from rest at phaseBaseY: for type 6 (gravity 364), after 0.5 s it has dropped
			// 91 pixels.
			this.y = this.phaseBaseY + this.gravity * seconds * seconds;
			if (this.y > 410.0f) {
				this.y = 410.0f;
				// Landing clamps to the ground, starts the phase 3 pause, spawns a ground
				// explosion and switches to the landing frames.
				this.phase = 3;
				this.phaseTime = 0;
				this.phaseBaseY = this.y;
				Explosion.spawn(3, this.x, 390.0f);
				this.selectSprite(1);
			}
			return;
		}
		if (this.phase == 1) {
			this.phaseTime += delta;
			final float seconds = this.phaseTime / 1000.0f;
			// Rise curve: base + g t² - jumpSpeed t. Screen y grows downward, so y falls until t =
			// jumpSpeed / (2g); for type 6 that is 600/728, about 0.82 s, about 247 pixels above
			// the start.
			final float curveY = this.phaseBaseY + this.gravity * seconds * seconds - this.jumpSpeed * seconds;
			// Once the curve turns back down, the hopper holds its top y and hovers. The later
			// descent is handled by phase 2, which falls from rest.
			if (curveY > this.y) {
				this.phase = 4;
				this.phaseTime = 0;
				this.phaseBaseY = this.y;
			} else {
				this.y = curveY;
			}
		}
	}

	/**
	 * Ignores damage while lifeTime is above zero. Otherwise damage is raised by half in special
	 * mode and then scaled by the multiplier for upgrade 3's level: 10 damage in special mode
	 * becomes 15 times that factor.
	 */
	@Override
	public final void takeDamage(float amount) {
		if (this.lifeTime <= 0) {
			if (Level.isSpecialMode()) {
				amount *= 1.5f;
			}
			final float factor = Upgrades.multipliers[Upgrades.getLevel(3)];
			this.health -= amount * factor;
			if (this.health <= 0.0f) {
				this.die();
			}
			// Cooldown is set only when it is not already running, so rapid hits do not extend the
			// hit flash.
			if (this.cooldown <= 0) {
				this.cooldown = 100;
			}
		}
	}

	@Override
	public final void die() {
		// The alive guard runs scoring and drops only once, even though takeDamage calls die on
		// every hit that leaves health at or below zero.
		if (!this.alive) {
			return;
		}
		this.alive = false;
		this.cooldown = 0;
		// Every kill raises the level multiplier and spawns an explosion at the body's centre,
		// kind 1 in bonus mode and kind 0 otherwise.
		Level.increaseMultiplier();
		if (Level.isBonusMode()) {
			Explosion.spawn(1, this.x, this.y - this.height / 2.0f);
		} else {
			Explosion.spawn(0, this.x, this.y - this.height / 2.0f);
		}
		if (this.type == 8) {
			Hud.addScore(Hud.busterPoints);
			// Type 8 releases two type 6 hoppers, 15 pixels to each side, heading in opposite
			// directions.
			Entity.spawn(6, this.x + 15.0f, this.y - this.height / 2.0f, 110.0f, -200, 1);
			Entity.spawn(6, this.x - 15.0f, this.y - this.height / 2.0f, 115.0f, -200, -1);
			// The extra-coin chance is 33 percent per level of upgrade 5: level 2 wins on a roll
			// under 66 out of 100. nextInt(10) > 5 picks direction 1 for rolls 6 to 9, so 4 drops
			// in 10 move right.
			final int chance = Upgrades.getLevel(5) * 33;
			if (RandomSource.nextInt(100) < chance) {
				Entity.spawn(12, this.x, this.y - this.height / 2.0f, 100.0f, -200, (RandomSource.nextInt(10) > 5) ? 1 : -1);
			}
			if (!Level.isModeActive()) {
				// Pickups are rolled only when no level mode is active. 13 + nextInt(3) yields 13,
				// 14 or 15, the adrenaline, health and ice kinds that FallingItem handles.
				final int bonus = Entity.basePickupChance + Upgrades.getLevel(6) * Entity.pickupChanceStep;
				if (RandomSource.nextInt(100) < bonus) {
					final int kind;
					Entity.spawn(kind = 13 + RandomSource.nextInt(3), this.x, this.y - this.height / 2.0f, 105.0f, -250, (RandomSource.nextInt(10) > 5) ? 1 : -1);
				}
			}
		}
		if (this.type == 2) {
			Hud.addScore(Hud.containerPoints);
			// Five type 10 spawns share one position and differ only in their timers: 0, -200,
			// -400, -600 and -800.
			Entity.spawn(10, this.x, this.y - this.height / 2.0f, 200.0f, 0, -1);
			Entity.spawn(10, this.x, this.y - this.height / 2.0f, 200.0f, -200, -1);
			Entity.spawn(10, this.x, this.y - this.height / 2.0f, 200.0f, -400, -1);
			Entity.spawn(10, this.x, this.y - this.height / 2.0f, 200.0f, -600, -1);
			Entity.spawn(10, this.x, this.y - this.height / 2.0f, 200.0f, -800, -1);
			final int chance = Upgrades.getLevel(5) * 33;
			if (RandomSource.nextInt(100) < chance) {
				Entity.spawn(12, this.x, this.y - this.height / 2.0f, 100.0f, -200, (RandomSource.nextInt(10) > 5) ? 1 : -1);
			}
			if (!Level.isModeActive()) {
				final int bonus = Entity.basePickupChance + Upgrades.getLevel(6) * Entity.pickupChanceStep;
				// Types 2, 5 and 6 roll their pickup out of 200 instead of 100, which halves their
				// chance.
				if (RandomSource.nextInt(200) < bonus) {
					final int kind;
					Entity.spawn(kind = 13 + RandomSource.nextInt(3), this.x, this.y - this.height / 2.0f, 105.0f, -250, (RandomSource.nextInt(10) > 5) ? 1 : -1);
				}
			}
			return;
		}
		if (this.type == 3) {
			Hud.addScore(Hud.splitter3Points);
			// Each splitter size releases two of the next smaller type just above itself, one
			// heading each way: 3 gives 4, 4 gives 5 and 5 gives 6.
			Entity.spawn(4, this.x + 25.0f, this.y - this.height, 99.0f, -200, 1);
			Entity.spawn(4, this.x - 25.0f, this.y - this.height, 101.0f, -200, -1);
			final int chance = Upgrades.getLevel(5) * 33;
			if (RandomSource.nextInt(100) < chance) {
				Entity.spawn(12, this.x, this.y - this.height / 2.0f, 100.0f, -200, (RandomSource.nextInt(10) > 5) ? 1 : -1);
			}
			if (!Level.isModeActive()) {
				final int bonus = Entity.basePickupChance + Upgrades.getLevel(6) * Entity.pickupChanceStep;
				if (RandomSource.nextInt(100) < bonus) {
					final int kind;
					Entity.spawn(kind = 13 + RandomSource.nextInt(3), this.x, this.y - this.height / 2.0f, 105.0f, -250, (RandomSource.nextInt(10) > 5) ? 1 : -1);
				}
			}
			return;
		}
		if (this.type == 4) {
			Hud.addScore(Hud.splitter2Points);
			Entity.spawn(5, this.x + 15.0f, this.y - this.height, 105.0f, -200, 1);
			Entity.spawn(5, this.x - 15.0f, this.y - this.height, 104.0f, -200, -1);
			final int chance = Upgrades.getLevel(5) * 33;
			if (RandomSource.nextInt(100) < chance) {
				Entity.spawn(12, this.x, this.y - this.height / 2.0f, 100.0f, -200, (RandomSource.nextInt(10) > 5) ? 1 : -1);
			}
			if (!Level.isModeActive()) {
				final int bonus = Entity.basePickupChance + Upgrades.getLevel(6) * Entity.pickupChanceStep;
				if (RandomSource.nextInt(100) < bonus) {
					final int kind;
					Entity.spawn(kind = 13 + RandomSource.nextInt(3), this.x, this.y - this.height / 2.0f, 105.0f, -250, (RandomSource.nextInt(10) > 5) ? 1 : -1);
				}
			}
			return;
		}
		if (this.type == 5) {
			Hud.addScore(Hud.splitter1Points);
			Entity.spawn(6, this.x + 10.0f, this.y - this.height, 115.0f, -200, 1);
			Entity.spawn(6, this.x - 10.0f, this.y - this.height, 115.0f, -200, -1);
			final int chance = Upgrades.getLevel(5) * 33;
			if (RandomSource.nextInt(100) < chance) {
				Entity.spawn(12, this.x, this.y - this.height / 2.0f, 100.0f, -200, (RandomSource.nextInt(10) > 5) ? 1 : -1);
			}
			if (!Level.isModeActive()) {
				final int bonus = Entity.basePickupChance + Upgrades.getLevel(6) * Entity.pickupChanceStep;
				if (RandomSource.nextInt(200) < bonus) {
					final int kind;
					Entity.spawn(kind = 13 + RandomSource.nextInt(3), this.x, this.y - this.height / 2.0f, 105.0f, -250, (RandomSource.nextInt(10) > 5) ? 1 : -1);
				}
			}
			return;
		}
		if (this.type == 6) {
			Hud.addScore(Hud.splitter0Points);
			// The smallest splitter always leaves one coin, plus the chance-based extra coin; type
			// 7 below does the same.
			Entity.spawn(12, this.x, this.y - this.height / 2.0f, 100.0f, -200, (RandomSource.nextInt(10) > 5) ? 1 : -1);
			final int chance = Upgrades.getLevel(5) * 33;
			if (RandomSource.nextInt(100) < chance) {
				Entity.spawn(12, this.x, this.y - this.height / 2.0f, 100.0f, -200, (RandomSource.nextInt(10) > 5) ? 1 : -1);
			}
			if (!Level.isModeActive()) {
				final int bonus = Entity.basePickupChance + Upgrades.getLevel(6) * Entity.pickupChanceStep;
				if (RandomSource.nextInt(200) < bonus) {
					final int kind;
					Entity.spawn(kind = 13 + RandomSource.nextInt(3), this.x, this.y - this.height / 2.0f, 105.0f, -250, (RandomSource.nextInt(10) > 5) ? 1 : -1);
				}
			}
			return;
		}
		if (this.type == 7) {
			Hud.addScore(Hud.snailPoints);
			Entity.spawn(12, this.x, this.y - this.height / 2.0f, 100.0f, -200, (RandomSource.nextInt(10) > 5) ? 1 : -1);
			final int chance = Upgrades.getLevel(5) * 33;
			if (RandomSource.nextInt(100) < chance) {
				Entity.spawn(12, this.x, this.y - this.height / 2.0f, 100.0f, -200, (RandomSource.nextInt(10) > 5) ? 1 : -1);
			}
			if (!Level.isModeActive()) {
				final int bonus = Entity.basePickupChance + Upgrades.getLevel(6) * Entity.pickupChanceStep;
				if (RandomSource.nextInt(100) < bonus) {
					final int kind;
					Entity.spawn(kind = 13 + RandomSource.nextInt(3), this.x, this.y - this.height / 2.0f, 105.0f, -250, (RandomSource.nextInt(10) > 5) ? 1 : -1);
				}
			}
		}
	}

	/**
	 * Type 7 splits each array into a first half used while moving right and a second half used
	 * while moving left; the other types use the whole array in either direction. The landing
	 * state plays once, then selectSprite(0) returns to the looping frames.
	 */
	@Override
	public final void updateExtra(final int delta) {
		this.animTime += delta;
		if (this.type == 7) {
			if (this.animState == 0) {
				final int frame;
				final int index = (frame = this.animTime / this.frameDuration) % (this.leftFrames.length / 2);
				if (this.velocity.x > 0.0) {
					this.image = this.leftFrames[index];
				} else {
					this.image = this.leftFrames[index + this.leftFrames.length / 2];
				}
			} else if (this.animState == 1) {
				final int frame;
				// With 100 ms frames and an 8-frame landing array, frames 0 to 3 show over 400 ms,
				// which matches the riseTicks set in init.
				if ((frame = this.animTime / this.frameDuration) >= this.rightFrames.length / 2) {
					this.selectSprite(0);
				} else if (this.velocity.x > 0.0) {
					this.image = this.rightFrames[frame];
				} else {
					this.image = this.rightFrames[frame + this.rightFrames.length / 2];
				}
			}
			// Hit sprites override the animation while cooldown is positive: imageDeath while
			// moving right and imageHit while moving left. For the other types both fields hold
			// the same sprite.
			if (this.cooldown > 0) {
				if (this.velocity.x > 0.0) {
					this.image = this.imageDeath;
				} else {
					this.image = this.imageHit;
				}
			}
		} else {
			if (this.animState == 0) {
				final int frame;
				final int index = (frame = this.animTime / this.frameDuration) % this.leftFrames.length;
				this.image = this.leftFrames[index];
			} else if (this.animState == 1) {
				final int frame;
				if ((frame = this.animTime / this.frameDuration) >= this.rightFrames.length) {
					this.selectSprite(0);
				} else {
					this.image = this.rightFrames[frame];
				}
			}
			if (this.cooldown > 0) {
				if (this.velocity.x > 0.0) {
					this.image = this.imageDeath;
				} else {
					this.image = this.imageHit;
				}
			}
		}
	}
}
