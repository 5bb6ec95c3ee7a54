/*
 * Moves a small enemy in a straight line at a fixed speed and bounces it off the edges of the play
 * area by clamping its position and flipping one velocity component. init sets a normalized
 * diagonal direction, updatePhysics advances and reflects it, and updateExtra picks the animation
 * frame that matches the direction, or a hit sprite while cooldown is positive.
 */
package dormerix.combat;

import dormerix.core.RandomSource;
import dormerix.graphics.Sprite;

// 탄성 볼 적. 포물선 대신 직선으로 움직이며 화면 경계에서 반사된다.
public final class BouncingBall extends Entity {
	// x/y축 이동 방향 벡터
	private Vector2D velocity;
	// 앞 절반은 오른쪽, 뒤 절반은 왼쪽 방향 프레임
	private Sprite[] frames;
	// 현재 재생 중인 애니메이션 프레임 인덱스
	private int frameIndex;
	/**
	 * Animation clock in milliseconds. init seeds it with a random value, so balls spawned
	 * together start on different frames.
	 */
	private int animTicks;
	// 프레임 하나의 표시 시간
	private int frameTicks;

	public BouncingBall() {
		this.velocity = new Vector2D();
		this.frameTicks = 60;
		this.hitboxes = new HitBox[2];
		this.hitboxes[0] = new HitBox();
	}

	@Override
	public final void init(final int type, final float posX, final float posY, final float speed, final int timer, final int dir) {
		this.type = type;
		this.x = posX;
		this.y = posY;
		this.alive = true;
		this.cooldown = 0;
		this.health = 10.0f;
		this.speed = speed;
		this.width = 30.0f;
		this.height = 30.0f;
		this.imageAlt = EnemySprites.billiardFreeze;
		this.frames = EnemySprites.billiardIdle;
		this.imageHit = EnemySprites.billiardHitLeft;
		this.imageDeath = EnemySprites.billiardHitRight;
		this.frameIndex = 0;
		this.animTicks = RandomSource.nextInt(this.frameTicks * this.frames.length);
		this.image = this.frames[0];
		// For dir 1, the vector (1, -1.2) normalizes to about (0.64, -0.77), so the ball starts
		// heading up and to the right at speed pixels per second.
		this.velocity.x = 1.0f * dir;
		this.velocity.y = -1.2000000476837158;
		this.velocity.normalize();
		// The box sits above the anchor: with a height of 30 it spans y-37.5 to y-7.5.
		this.hitboxes[0].set(-this.width / 2.0f, -1.25f * this.height, this.width, this.height, 0.0f);
		this.timer = timer;
		this.lifeTime = 200;
	}

	@Override
	public final void updateExtra(final int delta) {
		this.animTicks += delta;
		final int frame;
		// The index counts within one half of the array; for leftward motion it is shifted into
		// the second half.
		final int index = (frame = this.animTicks / this.frameTicks) % (this.frames.length / 2);
		if (this.cooldown > 0) {
			if (this.velocity.x > 0.0) {
				this.image = this.imageDeath;
			} else {
				this.image = this.imageHit;
			}
		} else if (this.velocity.x > 0.0) {
			this.image = this.frames[index];
		} else {
			this.image = this.frames[this.frames.length / 2 + index];
		}
	}

	@Override
	public final void updatePhysics(final int delta) {
		final float dist = this.speed * delta / 1000.0f;
		this.x = (float)(this.x + this.velocity.x * dist);
		this.y = (float)(this.y + this.velocity.y * dist);
		// The top test uses the ball's bottom edge, so with a height of 30 a ball that goes too
		// high is put back at y 30.
		if (this.y + this.height < 60.0f) {
			this.y = 60.0f - this.height;
			this.velocity.y = -this.velocity.y;
		} else if (this.y > 410.0f) {
			this.y = 410.0f;
			this.velocity.y = -this.velocity.y;
		}
		if (this.x < -300.0f) {
			this.x = -300.0f;
			this.velocity.x = -this.velocity.x;
		} else if (this.x > 1100.0f) {
			this.x = 1100.0f;
			this.velocity.x = -this.velocity.x;
		}
	}
}
