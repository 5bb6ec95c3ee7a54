/*
 * Drives a pickup that drifts sideways while falling along a fixed quadratic curve until it rests
 * at y 410, and applies its effect when it touches the player. update runs physics, then the
 * player overlap test, then the animation clock. frameTicks serves as both the animation clock and
 * the fall time, so updateExtra must keep advancing it for the item to fall at all. checkHit
 * always returns false, so projectiles never hit the item.
 */
package dormerix.combat;

import dormerix.core.RandomSource;
import dormerix.graphics.Sprite;

// 코인, 체력 회복, 얼음, 아드레날린 등이 화면 위에서 떨어진다.
public final class FallingItem extends Entity {
	// 아이템 종류별 프레임 이미지 배열
	private Sprite[] frames;
	// 애니메이션 프레임 경과 틱
	private int frameTicks;
	// x축 이동 속도
	private float fallSpeed;
	// 낙하 시작 시점의 y 좌표
	private float baseY;

	public FallingItem() {
		this.frameTicks = 0;
		this.baseY = 0.0f;
		this.hitboxes = new HitBox[1];
		this.hitboxes[0] = new HitBox();
	}

	@Override
	public final void init(final int type, final float posX, final float posY, final float spare, final int spareInt, int dir) {
		// An item spawned beyond -200 or 1000 is forced to drift back toward the middle, whatever
		// dir was passed.
		if (posX < -200.0f) {
			dir = 1;
		}
		if (posX > 1000.0f) {
			dir = -1;
		}
		this.type = type;
		this.x = posX;
		this.y = posY;
		this.alive = true;
		this.health = 20.0f;
		this.speed = 500.0f;
		this.baseY = this.y;
		this.fallSpeed = dir;
		// Horizontal drift is 10 to 89 pixels per second, with its sign taken from dir.
		this.fallSpeed *= 10 + RandomSource.nextInt(80);
		if (type == 12) {
			this.frames = EnemySprites.coinFrames;
			final Sprite[] array = this.frames;
			final Sprite sprite = array[0];
			this.imageAlt = sprite;
			this.image = sprite;
			this.width = 16.0f;
			this.height = 16.0f;
		} else if (type == 15) {
			this.frames = EnemySprites.iceFrames;
			final Sprite[] array2 = this.frames;
			final Sprite sprite2 = array2[0];
			this.imageAlt = sprite2;
			this.image = sprite2;
			this.width = 32.0f;
			this.height = 56.0f;
		} else if (type == 14) {
			this.frames = EnemySprites.healthFrames;
			final Sprite[] array3 = this.frames;
			final Sprite sprite3 = array3[0];
			this.imageAlt = sprite3;
			this.image = sprite3;
			this.width = 32.0f;
			this.height = 56.0f;
		} else if (type == 13) {
			this.frames = EnemySprites.adrenalineFrames;
			final Sprite[] array4 = this.frames;
			final Sprite sprite4 = array4[0];
			this.imageAlt = sprite4;
			this.image = sprite4;
			this.width = 32.0f;
			this.height = 56.0f;
		}
		this.hitboxes[0].set(-this.width / 2.0f, -this.height, this.width, this.height, -1.0f);
		this.frameTicks = 0;
	}

	@Override
	public final void updatePhysics(final int delta) {
		// Once the item rests at 410, neither axis changes any more.
		if (this.y < 410.0f) {
			final float dist = this.fallSpeed * delta / 1000.0f;
			this.x += (float)dist;
			final float seconds = this.frameTicks / 1000.0f;
			// Fall distance is 364 t²: after 500 ms the item is 91 pixels below baseY.
			this.y = this.baseY + 364.0f * seconds * seconds;
			if (this.y >= 410.0f) {
				this.y = 410.0f;
			}
		}
	}

	@Override
	public final void updateHitbox() {
		if (this.hitboxes[0].overlaps(this.x, this.y, Level.player.posX, Level.player.groundY, Level.player.hitBox)) {
			this.die();
		}
	}

	@Override
	public final void update(final int delta) {
		// A negative timer counts up toward zero by the elapsed time.
		if (this.timer < 0) {
			this.timer += delta;
		}
		if (this.alive) {
			this.updatePhysics(delta);
			this.updateHitbox();
			this.updateExtra(delta);
		}
	}

	@Override
	public final void die() {
		this.alive = false;
		if (this.type == 12) {
			Hud.addCoin(1);
		} else if (this.type == 15) {
			Level.setMode(1, 7000);
		} else if (this.type == 14) {
			Level.player.heal(20);
		} else if (this.type == 13) {
			Level.setMode(2, 7000);
		}
	}

	@Override
	public final void updateExtra(final int delta) {
		this.frameTicks += delta;
		int frame;
		final int index = (frame = this.frameTicks / 100) % this.frames.length;
		this.image = this.frames[index];
	}

	@Override
	public final boolean checkHit(final Projectile projectile) {
		return false;
	}
}
