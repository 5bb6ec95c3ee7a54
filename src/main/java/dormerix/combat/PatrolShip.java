/*
 * Flies an enemy that eases toward a cruising height of 160, sways up and down by 15 pixels, and
 * patrols sideways between -300 and 1100. After 10 seconds of travel it hovers for 2 seconds,
 * fires once, shows its attack frames for 2 more seconds, and then resumes the direction it had.
 * updatePhysics drives the mode machine and the weapon clock, updateExtra picks frames by
 * turnState, and render draws the sprite lower while it attacks.
 */
package dormerix.combat;

import dormerix.graphics.Sprite;

// UFO 적. 화면 상단에서 좌우로 이동하다가 멈춰서 아래로 무기를 발사한다.
public final class PatrolShip extends Entity {
	// 발사 무기 오브젝트
	private Weapon shooter;
	// 이동/공격 애니메이션 프레임 배열
	private Sprite[] leftFrames;
	/**
	 * Attack sequence, played once and then held on its last frame.
	 */
	private Sprite[] rightFrames;
	// 비행 기준 높이 (이 값을 중심으로 상하로 흔들린다)
	private float baseHeight;
	// 현재 비행 모드 (2=왼쪽 이동, 1=오른쪽 이동, 3=공격 대기, 4=공격)
	private int mode;
	// 현재 모드 유지 틱 카운터
	private int modeTime;
	// 공격 완료 후 전환될 다음 이동 모드
	private int nextMode;
	// 애니메이션 상태 (0=이동, 1=공격)
	private int turnState;
	/**
	 * Milliseconds in the current animation state; reset each time turnState changes.
	 */
	private int turnTime;
	// 상하 흔들림 효과를 위한 누적 틱
	private int totalTime;

	public PatrolShip() {
		this.mode = 2;
		this.modeTime = 0;
		this.nextMode = 2;
		this.turnState = 0;
		this.turnTime = 0;
		this.totalTime = 0;
		this.hitboxes = new HitBox[2];
		this.hitboxes[0] = new HitBox();
		this.shooter = new Weapon();
	}

	@Override
	public final void init(final int type, final float posX, final float posY, final float spare, final int timer, final int dir) {
		this.type = type;
		this.x = posX;
		this.y = posY;
		this.baseHeight = this.y;
		this.alive = true;
		this.health = 20.0f;
		this.speed = 50.0f;
		this.width = 95.0f;
		this.height = 65.0f;
		this.imageAlt = EnemySprites.saucerFreeze;
		this.leftFrames = EnemySprites.saucerIdle;
		this.rightFrames = EnemySprites.saucerAttack;
		this.imageHit = EnemySprites.saucerHit;
		this.imageDeath = EnemySprites.saucerHit;
		this.hitboxes[0].set(-this.width / 2.0f, -this.height, this.width, this.height, 0.0f);
		this.shooter.setup(7, 0.0f, 1.0f);
		this.mode = ((dir > 0) ? 1 : 2);
		this.modeTime = 0;
		this.totalTime = 0;
		this.turnState = 0;
		this.turnTime = 0;
		this.cooldown = 0;
		this.timer = timer;
		this.lifeTime = 200;
	}

	@Override
	public final void updateAnimation(final int delta) {
	}

	@Override
	public final void updatePhysics(final int delta) {
		// baseHeight moves toward 160 at speed (50 pixels per second) from either side and is
		// clamped so it never overshoots.
		if (this.baseHeight < 160.0f) {
			final float dist = this.speed * delta / 1000.0f;
			this.baseHeight += dist;
			if (this.baseHeight > 160.0f) {
				this.baseHeight = 160.0f;
			}
		} else if (this.baseHeight > 160.0f) {
			final float dist = this.speed * delta / 1000.0f;
			this.baseHeight -= dist;
			if (this.baseHeight < 160.0f) {
				this.baseHeight = 160.0f;
			}
		}
		this.modeTime += delta;
		this.totalTime += delta;
		final float dist = this.speed * delta / 1000.0f;
		if (this.mode == 2) {
			this.x -= dist;
			if (this.x < -300.0f) {
				this.x = -300.0f;
				this.mode = 1;
				this.modeTime = 0;
			}
			// A wall turn also resets modeTime, so the 10 second travel count restarts after each
			// bounce.
			if (this.modeTime > 10000) {
				this.mode = 3;
				this.modeTime = 0;
				this.nextMode = 2;
			}
		} else if (this.mode == 1) {
			this.x += dist;
			if (this.x > 1100.0f) {
				this.x = 1100.0f;
				this.mode = 2;
				this.modeTime = 0;
			}
			if (this.modeTime > 10000) {
				this.mode = 3;
				this.modeTime = 0;
				this.nextMode = 1;
			}
		} else if (this.mode == 3) {
			if (this.modeTime > 2000) {
				this.mode = 4;
				this.modeTime = 0;
				this.turnState = 1;
				this.turnTime = 0;
				this.image = this.rightFrames[0];
				// The weapon fires once on entering mode 4; shooter.tick below keeps updating it
				// every frame.
				this.shooter.fire(this.x, this.y);
			}
		} else if (this.mode == 4 && this.modeTime > 2000) {
			// Travel resumes in the direction saved in nextMode when the hover began.
			this.mode = this.nextMode;
			this.modeTime = 0;
			this.turnState = 0;
			this.turnTime = 0;
			this.image = this.leftFrames[0];
		}
		// The sway has an amplitude of 15 pixels and a period of 2π × 800, about 5027 ms.
		this.y = this.baseHeight + 15.0f * (float)Math.sin(this.totalTime / 800.0f);
		if (this.shooter != null) {
			this.shooter.tick(delta, this.x, this.y);
		}
	}

	@Override
	public final void updateExtra(final int delta) {
		this.turnTime += delta;
		if (this.turnState == 0) {
			final int frame;
			final int index = (frame = this.turnTime / 100) % this.leftFrames.length;
			this.image = this.leftFrames[index];
			return;
		}
		if (this.turnState == 1) {
			int frame;
			// Frames advance every 100 ms and stop on the last one instead of wrapping.
			if ((frame = this.turnTime / 100) >= this.rightFrames.length - 1) {
				frame = this.rightFrames.length - 1;
			}
			this.image = this.rightFrames[frame];
		}
	}

	@Override
	public final void render() {
		if (this.alive && this.timer >= 0) {
			final float savedY = this.y;
			if (this.turnState == 1) {
				// The y shift of height/5 (13 pixels) applies only while drawing. savedY is
				// restored afterwards, so physics and hit tests keep the real y.
				this.y += this.height / 5.0f;
			}
			// While cooldown is positive the hit sprite replaces the current frame.
			if (this.cooldown > 0) {
				EnemySprites.drawEntity(this, this.imageHit);
			} else {
				EnemySprites.drawEntity(this, this.image);
			}
			if (this.shooter != null) {
				this.shooter.draw(this.x, this.y);
			}
			this.y = savedY;
		}
	}
}
