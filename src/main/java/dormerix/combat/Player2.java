/*
 * Models an input-driven player character that holds position, health, animation state and an
 * equipped weapon. setWeaponType must run before update, because it loads every sprite set, builds
 * the hitbox and weapon, and resets position, health and inputs; calling it again re-arms the
 * player from scratch. Each tick the caller writes the public input fields and then calls update
 * with elapsed milliseconds. update advances the idle, move, shoot and dead state machine, fires
 * the weapon at fixed times inside the shoot animation, ticks the weapon and moves the player
 * within horizontal bounds. takeDamage and heal change health, and the hit cooldown both blocks
 * further damage and makes draw blink the sprite.
 */
package dormerix.combat;

import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;

public final class Player2
{
	private static boolean enabled = false;
	/**
	 * Shrinks the collision box relative to the sprite size, so a 60-wide body gets a 48-wide
	 * hitbox.
	 */
	private static float hitboxScale = 0.8f;
	private float startX = 400.0f;
	/**
	 * Y of the player's feet; the sprite box, hitbox and muzzle all extend upward from it, which
	 * is why their vertical offsets are negative.
	 */
	public float groundY = 410.0f;
	/**
	 * Base speed in units per second before upgrades; update multiplies it by dt / 1000 to get the
	 * distance for one tick.
	 */
	private float walkSpeed = 450.0f;
	private float width = 60;
	private float height = 65;
	private float muzzleOffsetX = 5.0f;
	/**
	 * Computed from height's initial value of 65, giving -32.5; every weapon branch in
	 * setWeaponType overwrites it.
	 */
	private float muzzleOffsetY = -0.5f * height;
	public boolean alive = true;
	/**
	 * Public and read by overlaps-style checks elsewhere; takeDamage clamps it at 0, and heal
	 * keeps it at or below maxHealth.
	 */
	public float health = 100.0f;
	private float maxHealth = 100.0f;
	private int weaponType = 0;
	/**
	 * Written by the caller before each update. horizontalInput and shootInput are read as held
	 * levels, while dragInput and secondaryInput are cleared once update consumes them, so each
	 * write acts for only one tick.
	 */
	public float horizontalInput = 0.0f;
	public float shootInput = 0.0f;
	public float dragInput = 0.0f;
	public float secondaryInput = 0.0f;
	/**
	 * Horizontal centre of the player; overlaps spans width / 2 on each side of it, and the muzzle
	 * is offset from it.
	 */
	public float posX;
	private Sprite currentFrame;
	private Sprite[] idleFrames;
	private Sprite[] moveLeftFrames;
	private Sprite[] moveRightFrames;
	private Sprite[] shootFrames;
	private Sprite[] deathFrames;
	public HitBox hitBox;
	static final int STATE_IDLE  	 = 0;
	static final int STATE_MOVE = 1;
	static final int STATE_SHOOT 	 = 2;
	static final int STATE_DEAD 	 = 3;
	/**
	 * Holds one of the STATE_ constants. update can set STATE_MOVE directly without setState, so
	 * stateTime keeps running from the previous state.
	 */
	int state;
	/**
	 * Milliseconds since the last setState; it selects animation frames and times the weapon
	 * shots.
	 */
	private int stateTime;
	private Weapon weapon;
	/**
	 * Remaining invulnerability in milliseconds after a hit. update can push it below zero, and
	 * every check treats that the same as zero.
	 */
	private int hitCooldown = 0;

	/**
	 * Fully re-initializes the player for a weapon code. It reloads sprites, resizes the body and
	 * hitbox, rebuilds the weapon, recenters at startX, recomputes health and clears all inputs.
	 * For codes outside 0 to 5, size, frames, hitbox and weapon stay as they were. On a first
	 * call, the type must therefore be one of those codes, because setState at the end reads
	 * idleFrames[0].
	 */
	public final void setWeaponType(int type)
	{
		posX = startX;
		health = 100.0f;
		// Health bonus is 20 per level of upgrade 0: at level 2, 100 * 2 / 5 = 40, so health and
		// maxHealth both become 140.
		float bHealth = (100.0f * (Upgrades.getLevel(0)) / 5.0f);
		health += bHealth;
		maxHealth = health;

		weaponType = type;
		if (weaponType == 0)
		{
			width = 60.0f;
			height = 65.0f;
			hitBox = new HitBox();
			// Box is given as offsets from the anchor: x = -60 * 0.5 * 0.8 = -24, y = -65 * 0.8 =
			// -52, size 48 by 52, so it is centred on posX and sits on groundY.
			hitBox.set(-width * 0.5f * hitboxScale, -height * hitboxScale, width * hitboxScale, height * hitboxScale, -1.0f);
			// Shots spawn at (posX + 7.2, groundY - 64.35), that is 60 * 0.12 and -0.99 * 65, near
			// the top of the sprite.
			muzzleOffsetX = width * 0.12f;
			muzzleOffsetY = -0.99f * height;
			// Eight idle frames play forward and then backward (0, 7, 14, 20, 20, 14, 7, 0), so
			// the 2-second loop at 250 ms per frame ends where it started.
			idleFrames = new Sprite[8];
			idleFrames[0] = ImageLoader.load("/gameplay/Player/Pistol/idle/Player-Pistol idle_0.png");
			idleFrames[1] = ImageLoader.load("/gameplay/Player/Pistol/idle/Player-Pistol idle_7.png");
			idleFrames[2] = ImageLoader.load("/gameplay/Player/Pistol/idle/Player-Pistol idle_14.png");
			idleFrames[3] = ImageLoader.load("/gameplay/Player/Pistol/idle/Player-Pistol idle_20.png");
			idleFrames[4] = ImageLoader.load("/gameplay/Player/Pistol/idle/Player-Pistol idle_20.png");
			idleFrames[5] = ImageLoader.load("/gameplay/Player/Pistol/idle/Player-Pistol idle_14.png");
			idleFrames[6] = ImageLoader.load("/gameplay/Player/Pistol/idle/Player-Pistol idle_7.png");
			idleFrames[7] = ImageLoader.load("/gameplay/Player/Pistol/idle/Player-Pistol idle_0.png");
			// Six move frames (0, 2, 4, 6, 4, 2) form a seamless ping-pong loop of 600 ms at 100
			// ms per frame.
			moveLeftFrames = new Sprite[6];
			moveLeftFrames[0] = ImageLoader.load("/gameplay/Player/Pistol/move/left/Player-Pistol move_0.png");
			moveLeftFrames[1] = ImageLoader.load("/gameplay/Player/Pistol/move/left/Player-Pistol move_2.png");
			moveLeftFrames[2] = ImageLoader.load("/gameplay/Player/Pistol/move/left/Player-Pistol move_4.png");
			moveLeftFrames[3] = ImageLoader.load("/gameplay/Player/Pistol/move/left/Player-Pistol move_6.png");
			moveLeftFrames[4] = ImageLoader.load("/gameplay/Player/Pistol/move/left/Player-Pistol move_4.png");
			moveLeftFrames[5] = ImageLoader.load("/gameplay/Player/Pistol/move/left/Player-Pistol move_2.png");
			moveRightFrames = new Sprite[6];
			moveRightFrames[0] = ImageLoader.load("/gameplay/Player/Pistol/move/right/Player-Pistol move_0.png");
			moveRightFrames[1] = ImageLoader.load("/gameplay/Player/Pistol/move/right/Player-Pistol move_2.png");
			moveRightFrames[2] = ImageLoader.load("/gameplay/Player/Pistol/move/right/Player-Pistol move_4.png");
			moveRightFrames[3] = ImageLoader.load("/gameplay/Player/Pistol/move/right/Player-Pistol move_6.png");
			moveRightFrames[4] = ImageLoader.load("/gameplay/Player/Pistol/move/right/Player-Pistol move_4.png");
			moveRightFrames[5] = ImageLoader.load("/gameplay/Player/Pistol/move/right/Player-Pistol move_2.png");
			// Five shoot frames make the shoot animation last 500 ms; update leaves the shoot
			// state, or restarts it, only when the frame index reaches this length.
			shootFrames = new Sprite[5];
			shootFrames[0] = ImageLoader.load("/gameplay/Player/Pistol/shooting/Player-Pistol shooting_0.png");
			shootFrames[1] = ImageLoader.load("/gameplay/Player/Pistol/shooting/Player-Pistol shooting_2.png");
			shootFrames[2] = ImageLoader.load("/gameplay/Player/Pistol/shooting/Player-Pistol shooting_4.png");
			shootFrames[3] = ImageLoader.load("/gameplay/Player/Pistol/shooting/Player-Pistol shooting_7.png");
			shootFrames[4] = ImageLoader.load("/gameplay/Player/Pistol/shooting/Player-Pistol shooting_9.png");
			weapon = new Weapon();
			weapon.setup(0, 0.0f, -1.0f);
		} else if (weaponType == 3) 
		{
			width = 50.0f;
			height = 65.0f;
			hitBox = new HitBox();
			// The 0.6 factor shifts the box left of centre: x = -50 * 0.6 * 0.8 = -24 with width
			// 40, so it spans posX - 24 to posX + 16.
			hitBox.set(-width * 0.6f * hitboxScale, -height * hitboxScale, width * hitboxScale, height * hitboxScale, -1.0f);
			muzzleOffsetX = width * 0.1f;
			muzzleOffsetY = -0.9f * height;
			idleFrames = new Sprite[8];
			idleFrames[0] = ImageLoader.load("/gameplay/Player/Rifle/idle/Player-Rifle idle_0.png");
			idleFrames[1] = ImageLoader.load("/gameplay/Player/Rifle/idle/Player-Rifle idle_7.png");
			idleFrames[2] = ImageLoader.load("/gameplay/Player/Rifle/idle/Player-Rifle idle_14.png");
			idleFrames[3] = ImageLoader.load("/gameplay/Player/Rifle/idle/Player-Rifle idle_20.png");
			idleFrames[4] = ImageLoader.load("/gameplay/Player/Rifle/idle/Player-Rifle idle_20.png");
			idleFrames[5] = ImageLoader.load("/gameplay/Player/Rifle/idle/Player-Rifle idle_14.png");
			idleFrames[6] = ImageLoader.load("/gameplay/Player/Rifle/idle/Player-Rifle idle_7.png");
			idleFrames[7] = ImageLoader.load("/gameplay/Player/Rifle/idle/Player-Rifle idle_0.png");
			moveLeftFrames = new Sprite[6];
			moveLeftFrames[0] = ImageLoader.load("/gameplay/Player/Rifle/move/left/Player-Rifle move_0.png");
			moveLeftFrames[1] = ImageLoader.load("/gameplay/Player/Rifle/move/left/Player-Rifle move_2.png");
			moveLeftFrames[2] = ImageLoader.load("/gameplay/Player/Rifle/move/left/Player-Rifle move_4.png");
			moveLeftFrames[3] = ImageLoader.load("/gameplay/Player/Rifle/move/left/Player-Rifle move_6.png");
			moveLeftFrames[4] = ImageLoader.load("/gameplay/Player/Rifle/move/left/Player-Rifle move_4.png");
			moveLeftFrames[5] = ImageLoader.load("/gameplay/Player/Rifle/move/left/Player-Rifle move_2.png");
			moveRightFrames = new Sprite[6];
			moveRightFrames[0] = ImageLoader.load("/gameplay/Player/Rifle/move/right/Player-Rifle move_0.png");
			moveRightFrames[1] = ImageLoader.load("/gameplay/Player/Rifle/move/right/Player-Rifle move_2.png");
			moveRightFrames[2] = ImageLoader.load("/gameplay/Player/Rifle/move/right/Player-Rifle move_4.png");
			moveRightFrames[3] = ImageLoader.load("/gameplay/Player/Rifle/move/right/Player-Rifle move_6.png");
			moveRightFrames[4] = ImageLoader.load("/gameplay/Player/Rifle/move/right/Player-Rifle move_4.png");
			moveRightFrames[5] = ImageLoader.load("/gameplay/Player/Rifle/move/right/Player-Rifle move_2.png");
			shootFrames = new Sprite[5];
			shootFrames[0] = ImageLoader.load("/gameplay/Player/Rifle/shooting/Player-Rifle shooting_0.png");
			shootFrames[1] = ImageLoader.load("/gameplay/Player/Rifle/shooting/Player-Rifle shooting_2.png");
			shootFrames[2] = ImageLoader.load("/gameplay/Player/Rifle/shooting/Player-Rifle shooting_4.png");
			shootFrames[3] = ImageLoader.load("/gameplay/Player/Rifle/shooting/Player-Rifle shooting_7.png");
			shootFrames[4] = ImageLoader.load("/gameplay/Player/Rifle/shooting/Player-Rifle shooting_9.png");
			weapon = new Weapon();
			weapon.setup(3, 0.0f, -1.0f);
		}else if (weaponType == 1) 
		{
			width = 50.0f;
			height = 65.0f;
			hitBox = new HitBox();
			hitBox.set(-width * 0.6f * hitboxScale, -height * hitboxScale, width * hitboxScale, height * hitboxScale, -1.0f);
			muzzleOffsetX = width * 0.1f;
			// Muzzle sits above the sprite top, at 1.2 * 65 = 78 units over groundY, and 5 units
			// right of posX.
			muzzleOffsetY = -1.2f * height;
			idleFrames = new Sprite[8];
			idleFrames[0] = ImageLoader.load("/gameplay/Player/Shotgun/idle/Player-Shotgun idle_0.png");
			idleFrames[1] = ImageLoader.load("/gameplay/Player/Shotgun/idle/Player-Shotgun idle_7.png");
			idleFrames[2] = ImageLoader.load("/gameplay/Player/Shotgun/idle/Player-Shotgun idle_14.png");
			idleFrames[3] = ImageLoader.load("/gameplay/Player/Shotgun/idle/Player-Shotgun idle_20.png");
			idleFrames[4] = ImageLoader.load("/gameplay/Player/Shotgun/idle/Player-Shotgun idle_20.png");
			idleFrames[5] = ImageLoader.load("/gameplay/Player/Shotgun/idle/Player-Shotgun idle_14.png");
			idleFrames[6] = ImageLoader.load("/gameplay/Player/Shotgun/idle/Player-Shotgun idle_7.png");
			idleFrames[7] = ImageLoader.load("/gameplay/Player/Shotgun/idle/Player-Shotgun idle_0.png");
			moveLeftFrames = new Sprite[6];
			moveLeftFrames[0] = ImageLoader.load("/gameplay/Player/Shotgun/move/left/Player-Shotgun move_0.png");
			moveLeftFrames[1] = ImageLoader.load("/gameplay/Player/Shotgun/move/left/Player-Shotgun move_2.png");
			moveLeftFrames[2] = ImageLoader.load("/gameplay/Player/Shotgun/move/left/Player-Shotgun move_4.png");
			moveLeftFrames[3] = ImageLoader.load("/gameplay/Player/Shotgun/move/left/Player-Shotgun move_6.png");
			moveLeftFrames[4] = ImageLoader.load("/gameplay/Player/Shotgun/move/left/Player-Shotgun move_4.png");
			moveLeftFrames[5] = ImageLoader.load("/gameplay/Player/Shotgun/move/left/Player-Shotgun move_2.png");
			moveRightFrames = new Sprite[6];
			moveRightFrames[0] = ImageLoader.load("/gameplay/Player/Shotgun/move/right/Player-Shotgun move_0.png");
			moveRightFrames[1] = ImageLoader.load("/gameplay/Player/Shotgun/move/right/Player-Shotgun move_2.png");
			moveRightFrames[2] = ImageLoader.load("/gameplay/Player/Shotgun/move/right/Player-Shotgun move_4.png");
			moveRightFrames[3] = ImageLoader.load("/gameplay/Player/Shotgun/move/right/Player-Shotgun move_6.png");
			moveRightFrames[4] = ImageLoader.load("/gameplay/Player/Shotgun/move/right/Player-Shotgun move_4.png");
			moveRightFrames[5] = ImageLoader.load("/gameplay/Player/Shotgun/move/right/Player-Shotgun move_2.png");
			shootFrames = new Sprite[5];
			shootFrames[0] = ImageLoader.load("/gameplay/Player/Shotgun/shooting/Player-Shotgun shooting_0.png");
			shootFrames[1] = ImageLoader.load("/gameplay/Player/Shotgun/shooting/Player-Shotgun shooting_2.png");
			shootFrames[2] = ImageLoader.load("/gameplay/Player/Shotgun/shooting/Player-Shotgun shooting_3.png");
			shootFrames[3] = ImageLoader.load("/gameplay/Player/Shotgun/shooting/Player-Shotgun shooting_4.png");
			shootFrames[4] = ImageLoader.load("/gameplay/Player/Shotgun/shooting/Player-Shotgun shooting_7.png");
			weapon = new Weapon();
			weapon.setup(1, 0.0f, -1.0f);
		} else if (weaponType == 4)
		{
			width = 60.0f;
			height = 65.0f;
			hitBox = new HitBox();
			hitBox.set(-width * 0.5f * hitboxScale, -height * hitboxScale, width * hitboxScale, height * hitboxScale, -1.0f);
			// Projectiles for this weapon start at the body centre, posX and half the height above
			// groundY, rather than at a barrel position.
			muzzleOffsetX = 0.0f;
			muzzleOffsetY = -0.5f * height; // center
			idleFrames = new Sprite[8];
			idleFrames[0] = ImageLoader.load("/gameplay/Player/Grenade/idle/Player-Grenade idle_0.png");
			idleFrames[1] = ImageLoader.load("/gameplay/Player/Grenade/idle/Player-Grenade idle_7.png");
			idleFrames[2] = ImageLoader.load("/gameplay/Player/Grenade/idle/Player-Grenade idle_14.png");
			idleFrames[3] = ImageLoader.load("/gameplay/Player/Grenade/idle/Player-Grenade idle_20.png");
			idleFrames[4] = ImageLoader.load("/gameplay/Player/Grenade/idle/Player-Grenade idle_20.png");
			idleFrames[5] = ImageLoader.load("/gameplay/Player/Grenade/idle/Player-Grenade idle_14.png");
			idleFrames[6] = ImageLoader.load("/gameplay/Player/Grenade/idle/Player-Grenade idle_7.png");
			idleFrames[7] = ImageLoader.load("/gameplay/Player/Grenade/idle/Player-Grenade idle_0.png");
			moveLeftFrames = new Sprite[6];
			moveLeftFrames[0] = ImageLoader.load("/gameplay/Player/Grenade/move/left/Player-Grenade move_0.png");
			moveLeftFrames[1] = ImageLoader.load("/gameplay/Player/Grenade/move/left/Player-Grenade move_2.png");
			moveLeftFrames[2] = ImageLoader.load("/gameplay/Player/Grenade/move/left/Player-Grenade move_4.png");
			moveLeftFrames[3] = ImageLoader.load("/gameplay/Player/Grenade/move/left/Player-Grenade move_6.png");
			moveLeftFrames[4] = ImageLoader.load("/gameplay/Player/Grenade/move/left/Player-Grenade move_4.png");
			moveLeftFrames[5] = ImageLoader.load("/gameplay/Player/Grenade/move/left/Player-Grenade move_2.png");
			moveRightFrames = new Sprite[6];
			moveRightFrames[0] = ImageLoader.load("/gameplay/Player/Grenade/move/right/Player-Grenade move_0.png");
			moveRightFrames[1] = ImageLoader.load("/gameplay/Player/Grenade/move/right/Player-Grenade move_2.png");
			moveRightFrames[2] = ImageLoader.load("/gameplay/Player/Grenade/move/right/Player-Grenade move_4.png");
			moveRightFrames[3] = ImageLoader.load("/gameplay/Player/Grenade/move/right/Player-Grenade move_6.png");
			moveRightFrames[4] = ImageLoader.load("/gameplay/Player/Grenade/move/right/Player-Grenade move_4.png");
			moveRightFrames[5] = ImageLoader.load("/gameplay/Player/Grenade/move/right/Player-Grenade move_2.png");
			shootFrames = new Sprite[5];
			shootFrames[0] = ImageLoader.load("/gameplay/Player/Grenade/shooting/Player-Grenade shooting_0.png");
			shootFrames[1] = ImageLoader.load("/gameplay/Player/Grenade/shooting/Player-Grenade shooting_2.png");
			shootFrames[2] = ImageLoader.load("/gameplay/Player/Grenade/shooting/Player-Grenade shooting_4.png");
			shootFrames[3] = ImageLoader.load("/gameplay/Player/Grenade/shooting/Player-Grenade shooting_7.png");
			shootFrames[4] = ImageLoader.load("/gameplay/Player/Grenade/shooting/Player-Grenade shooting_9.png");
			weapon = new Weapon();
			weapon.setup(4, 0.0f, -1.0f);
		} else if (weaponType == 2)
		{
			width = 50.0f;
			height = 65.0f;
			hitBox = new HitBox();
			hitBox.set(-width * 0.6f * hitboxScale, -height * hitboxScale, width * hitboxScale, height * hitboxScale, -1.0f);
			muzzleOffsetX = width * 0.1f;
			muzzleOffsetY = -1.1f * height;
			idleFrames = new Sprite[8];
			idleFrames[0] = ImageLoader.load("/gameplay/Player/Machinegun/idle/Player-Machinegun idle_0.png");
			idleFrames[1] = ImageLoader.load("/gameplay/Player/Machinegun/idle/Player-Machinegun idle_7.png");
			idleFrames[2] = ImageLoader.load("/gameplay/Player/Machinegun/idle/Player-Machinegun idle_14.png");
			idleFrames[3] = ImageLoader.load("/gameplay/Player/Machinegun/idle/Player-Machinegun idle_20.png");
			idleFrames[4] = ImageLoader.load("/gameplay/Player/Machinegun/idle/Player-Machinegun idle_20.png");
			idleFrames[5] = ImageLoader.load("/gameplay/Player/Machinegun/idle/Player-Machinegun idle_14.png");
			idleFrames[6] = ImageLoader.load("/gameplay/Player/Machinegun/idle/Player-Machinegun idle_7.png");
			idleFrames[7] = ImageLoader.load("/gameplay/Player/Machinegun/idle/Player-Machinegun idle_0.png");
			moveLeftFrames = new Sprite[6];   
			moveLeftFrames[0] = ImageLoader.load("/gameplay/Player/Machinegun/move/left/Player-Machinegun move_0.png");
			moveLeftFrames[1] = ImageLoader.load("/gameplay/Player/Machinegun/move/left/Player-Machinegun move_2.png");
			moveLeftFrames[2] = ImageLoader.load("/gameplay/Player/Machinegun/move/left/Player-Machinegun move_4.png");
			moveLeftFrames[3] = ImageLoader.load("/gameplay/Player/Machinegun/move/left/Player-Machinegun move_6.png");
			moveLeftFrames[4] = ImageLoader.load("/gameplay/Player/Machinegun/move/left/Player-Machinegun move_4.png");
			moveLeftFrames[5] = ImageLoader.load("/gameplay/Player/Machinegun/move/left/Player-Machinegun move_2.png");
			moveRightFrames = new Sprite[6];
			moveRightFrames[0] = ImageLoader.load("/gameplay/Player/Machinegun/move/right/Player-Machinegun move_0.png");
			moveRightFrames[1] = ImageLoader.load("/gameplay/Player/Machinegun/move/right/Player-Machinegun move_2.png");
			moveRightFrames[2] = ImageLoader.load("/gameplay/Player/Machinegun/move/right/Player-Machinegun move_4.png");
			moveRightFrames[3] = ImageLoader.load("/gameplay/Player/Machinegun/move/right/Player-Machinegun move_6.png");
			moveRightFrames[4] = ImageLoader.load("/gameplay/Player/Machinegun/move/right/Player-Machinegun move_4.png");
			moveRightFrames[5] = ImageLoader.load("/gameplay/Player/Machinegun/move/right/Player-Machinegun move_2.png");
			// Only four shoot frames here, so the cycle is 400 ms. The three machine gun shot
			// times in update (5, 140, 270 ms) all fall inside it.
			shootFrames = new Sprite[4];
			shootFrames[0] = ImageLoader.load("/gameplay/Player/Machinegun/shooting/Player-Machinegun shooting_0.png");
			shootFrames[1] = ImageLoader.load("/gameplay/Player/Machinegun/shooting/Player-Machinegun shooting_2.png");
			shootFrames[2] = ImageLoader.load("/gameplay/Player/Machinegun/shooting/Player-Machinegun shooting_4.png");
			shootFrames[3] = ImageLoader.load("/gameplay/Player/Machinegun/shooting/Player-Machinegun shooting_6.png");
			weapon = new Weapon();
			weapon.setup(2, 0.0f, -1.0f);

		}else if (weaponType == 5)
		{
		    width = 50.0f;
			height = 65.0f;
			hitBox = new HitBox();
			hitBox.set(-width * 0.6f * hitboxScale, -height * hitboxScale, width * hitboxScale, height * hitboxScale, -1.0f);
			muzzleOffsetX = 3.0f;
			muzzleOffsetY = -1.35f * height;
			idleFrames = new Sprite[8];
			idleFrames[0] = ImageLoader.load("/gameplay/Player/Laser/idle/Player-Laser idle_0.png");
			idleFrames[1] = ImageLoader.load("/gameplay/Player/Laser/idle/Player-Laser idle_7.png");
			idleFrames[2] = ImageLoader.load("/gameplay/Player/Laser/idle/Player-Laser idle_14.png");
			idleFrames[3] = ImageLoader.load("/gameplay/Player/Laser/idle/Player-Laser idle_20.png");
			idleFrames[4] = ImageLoader.load("/gameplay/Player/Laser/idle/Player-Laser idle_20.png");
			idleFrames[5] = ImageLoader.load("/gameplay/Player/Laser/idle/Player-Laser idle_14.png");
			idleFrames[6] = ImageLoader.load("/gameplay/Player/Laser/idle/Player-Laser idle_7.png");
			idleFrames[7] = ImageLoader.load("/gameplay/Player/Laser/idle/Player-Laser idle_0.png");
			moveLeftFrames = new Sprite[6];
			moveLeftFrames[0] = ImageLoader.load("/gameplay/Player/Laser/move/left/Player-Laser move_0.png");
			moveLeftFrames[1] = ImageLoader.load("/gameplay/Player/Laser/move/left/Player-Laser move_2.png");
			moveLeftFrames[2] = ImageLoader.load("/gameplay/Player/Laser/move/left/Player-Laser move_4.png");
			moveLeftFrames[3] = ImageLoader.load("/gameplay/Player/Laser/move/left/Player-Laser move_6.png");
			moveLeftFrames[4] = ImageLoader.load("/gameplay/Player/Laser/move/left/Player-Laser move_4.png");
			moveLeftFrames[5] = ImageLoader.load("/gameplay/Player/Laser/move/left/Player-Laser move_2.png");
			moveRightFrames = new Sprite[6];
			moveRightFrames[0] = ImageLoader.load("/gameplay/Player/Laser/move/right/Player-Laser move_0.png");
			moveRightFrames[1] = ImageLoader.load("/gameplay/Player/Laser/move/right/Player-Laser move_2.png");
			moveRightFrames[2] = ImageLoader.load("/gameplay/Player/Laser/move/right/Player-Laser move_4.png");
			moveRightFrames[3] = ImageLoader.load("/gameplay/Player/Laser/move/right/Player-Laser move_6.png");
			moveRightFrames[4] = ImageLoader.load("/gameplay/Player/Laser/move/right/Player-Laser move_4.png");
			moveRightFrames[5] = ImageLoader.load("/gameplay/Player/Laser/move/right/Player-Laser move_2.png");
			// Frame 2 is reused as the last frame, so the cycle is 0, 2, 4, 2 over 400 ms.
			shootFrames = new Sprite[4];
			shootFrames[0] = ImageLoader.load("/gameplay/Player/Laser/shooting/Player-Laser shooting_0.png");
			shootFrames[1] = ImageLoader.load("/gameplay/Player/Laser/shooting/Player-Laser shooting_2.png");
			shootFrames[2] = ImageLoader.load("/gameplay/Player/Laser/shooting/Player-Laser shooting_4.png");
			shootFrames[3] = ImageLoader.load("/gameplay/Player/Laser/shooting/Player-Laser shooting_2.png");
			weapon = new Weapon();
			weapon.setup(5, 0.0f, -1.0f);
			
		}
		
		// Death frames are shared by all weapons and loaded after the branch; update holds the
		// last one once the 700 ms animation ends.
		deathFrames = new Sprite[7];
		deathFrames[0] = ImageLoader.load("/gameplay/Player/Death/Player-Death_1_2.png");
		deathFrames[1] = ImageLoader.load("/gameplay/Player/Death/Player-Death_1_4.png");
		deathFrames[2] = ImageLoader.load("/gameplay/Player/Death/Player-Death_1_7.png");
		deathFrames[3] = ImageLoader.load("/gameplay/Player/Death/Player-Death_1_9.png");
		deathFrames[4] = ImageLoader.load("/gameplay/Player/Death/Player-Death_1_10.png");
		deathFrames[5] = ImageLoader.load("/gameplay/Player/Death/Player-Death_1_14.png");
		deathFrames[6] = ImageLoader.load("/gameplay/Player/Death/Player-Death_1_15.png");
		horizontalInput = 0.0f;
		shootInput = 0.0f;
		dragInput = 0.0f;
		secondaryInput = 0;
		// alive must be reset before setState, because setState ignores every request while alive
		// is false and would leave a revived player in the dead state.
		alive = true;
		hitCooldown = 0;
		setState(STATE_IDLE);
	}
	
	public final float getHealth()
	{
		return health;
	}
	
	public final float getMaxHealth()
	{
		return maxHealth;
	}

	/**
	 * Switches state, restarts stateTime at 0 and shows the first frame of that state. STATE_MOVE
	 * always starts on the left-facing frame, and update picks the correct direction on the next
	 * tick.
	 */
	private void setState(int s)
	{
		// once dead, not going back...
		if (!alive)
		{
			return;
		}

		state = s;
		stateTime = 0;
		if (state == STATE_IDLE)
		{
			currentFrame = idleFrames[0];
		} else if (state == STATE_MOVE)
		{
			currentFrame = moveLeftFrames[0];
		} else if (state == STATE_SHOOT)
		{
			currentFrame = shootFrames[0];
		} else if (state == STATE_DEAD)
		{
			currentFrame = deathFrames[0];
		}
	}
	
	/**
	 * Adds a flat 20 health, and only when below maxHealth. For example, 90 of 100 becomes 110 and
	 * is clamped back to 100.
	 */
	public final void heal(int bonusLife) {
		
		if (health < maxHealth) {
			health += 20.0f;
			if (health > maxHealth) {
				health = maxHealth;
			}
			if (health < 0) {
				health = 0;
			}
		}
    }
	
	/**
	 * Uses the full sprite box rather than the scaled hitBox, with inclusive edges. With width 60
	 * and height 65, a projectile counts from posX - 30 to posX + 30 and from groundY - 65 to
	 * groundY.
	 */
	public final boolean overlaps(Projectile p) {
		if (p.x >= posX - width/2 && p.x <= posX + width/2 &&
			p.y >= groundY - height && p.y <= groundY) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Advances the player by dt milliseconds. The order of steps is: cooldown, animation and state
	 * transitions, weapon tick, then movement and shoot requests. A shoot request made here takes
	 * effect in the animation on the next call, because setState only resets the frame.
	 */
	public final void update(int dt)
	{ 
		if (hitCooldown > 0) {
			hitCooldown -= dt;
		}
		stateTime += dt;
		// if alive and input is non zero, move (in an horizontal plane)
		if (alive && horizontalInput != 0.0f)
		{
			// state is moving, only if not shooting...
			if (state != Player2.STATE_SHOOT)
			{
				state = Player2.STATE_MOVE;
			}
		}
		if (state == STATE_IDLE)
		{
			// idle animation...
			int idx = stateTime / 250; // 250 ms per frame
			// stateTime keeps growing, so the modulo wraps the frame index: at 2300 ms, 2300 / 250
			// = 9, and 9 % 8 = 1.
			idx = idx % idleFrames.length;
			currentFrame = idleFrames[idx];
		} else if (state == STATE_MOVE)
		{
			int idx = stateTime / 100; // 100ms per frame (10x = 1 sec)
			idx = idx % moveLeftFrames.length;
			currentFrame = moveLeftFrames[idx];
			if (horizontalInput < 0)
			{
				currentFrame = moveLeftFrames[idx];
			} else
			{
				currentFrame = moveRightFrames[idx];
			}
		} else if (state == STATE_SHOOT)
		{
			int idx = stateTime / 100; // 100ms per frame (10x = 1 sec)
			// was shooting, do transition into idle state...
			if (idx >= shootFrames.length)
			{
				// When the animation ends, a held trigger restarts it through setState. This
				// resets stateTime to 0, so the timed shots below cross their thresholds again.
				if (shootInput > 0 && weapon.canFire())
				{
					// new shoot request, but only if canFire()...
					setState(Player2.STATE_SHOOT);
				} else
				{
					setState(Player2.STATE_IDLE);
				}
			} else
			{
				currentFrame = shootFrames[idx];
				// the machinegun fires three times per animation, other weapons once
				if (weapon.type == Weapon.MACHINE_GUN)
				{
					// Each test fires only on the tick whose interval (stateTime - dt, stateTime]
					// crosses the threshold, so each shot happens once per animation. The tests
					// are joined with OR, so a tick long enough to cross several thresholds fires
					// just once.
					if( 
						((stateTime - dt < 5) && stateTime >= 5 		) || 
						((stateTime - dt < 140) && stateTime >= 140	) ||
						((stateTime - dt < 270) && stateTime >= 270 	)
					)
					{
						weapon.fire(posX + muzzleOffsetX, groundY + muzzleOffsetY);
					}
				} else
				{
					// With dt = 16, stateTime going from 0 to 16 satisfies 0 < 10 and 16 >= 10, so
					// the single shot fires on the first tick of the animation.
					if (
						(stateTime - dt < 10) &&
						stateTime >= 10)
						{
						weapon.fire(posX + muzzleOffsetX, groundY + muzzleOffsetY);
					}
				}
			}
		} else if (state == STATE_DEAD)
		{
			int idx = stateTime / 100; // 100ms per frame (10x = 1 sec)
			// was dying, stay in dying state, show last image...
			if (idx >= deathFrames.length)
			{
				// After 7 * 100 ms the index is clamped to 6, so the final death frame stays on
				// screen.
				idx = deathFrames.length - 1;
			}
			currentFrame = deathFrames[idx];
		}
		// update the weapon (even if it is not used)
		if (weapon != null)
		{
			// Ticked every update, whatever the state, with the current muzzle position.
			weapon.tick(dt, posX + muzzleOffsetX, groundY + muzzleOffsetY);
		}
		if (alive)
		{
			// Left wins when both sides are set, for example horizontalInput > 0 with dragInput <
			// 0. dragInput is zeroed after use, so a drag moves for only one tick.
			if (horizontalInput < 0 || dragInput < 0) // -1
			{
            	// Speed grows by a sixth per level of upgrade 1. At level 3 it is 450 * 1.5 = 675
            	// per second, 877.5 in special mode, and about 10.8 units in a 16 ms tick.
            	float speedBonus = (float)Upgrades.getLevel(1) / 6.0f;
            	float upgradedSpeed = walkSpeed * (speedBonus+1.0f);
				final float moveSpeed = Level.isSpecialMode() ? upgradedSpeed*1.3f : upgradedSpeed;

				posX -= moveSpeed * dt / 1000.0f;
				// VERIFICAR LIMITE
				if (posX - width / 4.0f < -300)
				{
					posX = -300 + width / 4.0f;
				}
				dragInput = 0;
			} else if (horizontalInput > 0 || dragInput > 0) // 1
			{
            	float speedBonus = (float)Upgrades.getLevel(1) / 6.0f;
            	float upgradedSpeed = walkSpeed * (speedBonus+1.0f);
				final float moveSpeed = Level.isSpecialMode() ? upgradedSpeed*1.3f : upgradedSpeed;

				posX += moveSpeed * dt / 1000.0f;
				// VERIFICAR LIMITE
				if (posX + width / 4.0f > 1100.0f)
				{
					posX = 1100.0f - width / 4.0f;
				}
				dragInput = 0;
			}
			// on a shoot request switch to the shoot state (if not dying or dead)
			if (shootInput > 0 || secondaryInput > 0)
			{
				// shoot only if not dying or dead and can fire
				if (alive &&
					state != Player2.STATE_SHOOT &&
					state != Player2.STATE_DEAD)
				{
					// only will play if not already in the shooting state and can fire...
					if (weapon.canFire())
					{
						setState(Player2.STATE_SHOOT);
					}
				}
				secondaryInput = 0;
			}
		}
	}

	/**
	 * Applies damage only when alive and out of cooldown, then grants 1200 ms of invulnerability.
	 * A hit that takes health to 0 or below clamps it at 0 and switches to the dead state for
	 * good.
	 */
	public final void takeDamage(float damage)
	{
		if (alive && hitCooldown <= 0)
		{
			health -= damage;
			hitCooldown = 1200;
			if (health <= 0)
			{
				health = 0;
				if (state != STATE_DEAD)
				{
					// Must run before alive is cleared, because setState refuses every change once
					// alive is false.
					setState(STATE_DEAD);
				}
				alive = false;
				// Cleared on death so draw stops blinking and the death animation stays visible.
				hitCooldown = 0;
			}
		}
	}

	/**
	 * Returns a moving player to idle. Shooting is left to finish its animation, and a dead player
	 * stays dead because setState ignores it.
	 */
	public final void resetToIdle()
	{
		if (state != STATE_SHOOT && state != STATE_IDLE)
		{
			setState(STATE_IDLE);
		}
	}

	/**
	 * Draws the weapon first and then the player sprite at the current frame, unless a blink phase
	 * hides it.
	 */
	public final void draw()
	{
		if (weapon != null)
		{
			weapon.draw(posX + muzzleOffsetX, groundY + muzzleOffsetY);
		}
		// while the hit cooldown runs, blink the player
		if (hitCooldown > 0) 
		{
			// During the cooldown the sprite is hidden whenever hitCooldown % 300 is 150 or less.
			// For example, 1200 gives 0 and is hidden, while 1100 gives 200 and is drawn, so the
			// sprite flickers about every 150 ms.
			if (( hitCooldown % 300) <= 150) {
				return;
			}
		}
		EnemySprites.drawPlayer(this, currentFrame);
	}
}
