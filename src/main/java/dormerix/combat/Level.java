package dormerix.combat;

import dormerix.ui.ScreenManager;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;
import dormerix.screens.ScoreScreen;
import dormerix.system.OptionsMenu;

/**
 * Главный игровой цикл.
 * 
 * Управляет жизненным циклом игрового экрана, порталами спавна, волнами,
 * игроком и окончанием игры.
 * 
 */
public final class Level {
	/** Экземпляр экрана (GameScreen). */
        public static ScreenManager gameScreen;
	/** Текущая волна может расти бесконечно. */
        public static int wave = 1;
	/** Стартовое оружие игрока. */
        public static int playerWeapon = 0;
	/** Общее состояние игры: true — идёт игра; false — игра окончена. */
        public static boolean running = false;
	/** Камера (горизонтальный сдвиг мира). */
        public static float scrollX = 0.0F;
	/** Камера (вертикальный сдвиг мира). */
        public static float scrollY = 0.0F;
	/** Главный игрок. */
        public static Player2 player;

	/** Таймер вспышки. */
        private static int flashTimer;
	/** Таймер множителя счёта. Когда достигает 0, сбрасываем «Множитель». */
        private static int bonusTimer;
	/** Текущий множитель счёта. Увеличивается в {@link #increaseMultiplier()}. */
        public static int multiplier;
	/** Таймер до появления порталов волны; пока > 0, показывается номер волны. */
        private static int waveTimer;
	/** Время, прошедшее с начала текущей волны. */
        private static int waveElapsed;
	/** Массив порталов спавна (порталы — анимационные объекты). */
        private static AnimationData[] portals;

	/** Текущий режим. */
        private static int mode = 0;
	/** Таймер для текущего режима. */
        private static int modeTimer = 0;

	/** Базовый масштаб всех игровых элементов (1.0 — оригинальный размер). */
        public static float scale = 1.0F;
	/** Флаг переходов; пока true — логика не обновляется. */
        public static boolean transitioning = false;

	/** Игрок умирает. */
        public static boolean dying = false;
	/** Таймер до конца игры после смерти игрока. */
        private static int deathTimer = 0;
	/** Если < 0, по истечении deathTimer игра завершается. */
        private static int deathStage = 0;

	/** количество миллисекунд, на которое нужно продвинуть симуляцию. */
        private static int frameDelta = 0;
	/** Сумма всех кадров с последней перезагрузки уровня. */
        private static int totalElapsed = 0;

	/** Пересчитывает {@link #scale} и смещения EnemySprites под текущий размер canvas. */
        public static void updateLayout() {
                // The playfield is 800 x 480 units scaled by 0.47, which is 376 x 225.6 pixels,
                // centred on screen. For a 640 x 360 landscape screen, offsetX = (640 - 376) / 2 =
                // 132 and offsetY = (360 - 225.6) / 2 = 67.2.
                scale = 0.47F;
                if (dormerix.core.Canvas2.screenWidth >= dormerix.core.Canvas2.screenHeight) {
                        EnemySprites.offsetX = (dormerix.core.Canvas2.screenWidth - scale * 800.0F) / 2.0F;
                        EnemySprites.offsetY = (dormerix.core.Canvas2.screenHeight - scale * 480.0F) / 2.0F;
                } else {
                        // In portrait the width and height are swapped, which matches the rotated
                        // text that render draws in that orientation.
                        EnemySprites.offsetX = (dormerix.core.Canvas2.screenHeight - scale * 800.0F) / 2.0F;
                        EnemySprites.offsetY = (dormerix.core.Canvas2.screenWidth - scale * 480.0F) / 2.0F;
                }
        }

	/** Перезагружает все данные игры. */
        public static void startGame() {
                // Сброс счётчиков HUD
                dormerix.combat.Hud.resetHud();
                // Сброс перехода
                dormerix.combat.Level.transitioning = false;
                // Сброс таймера
                dormerix.combat.Level.totalElapsed = 0;
                // Сброс состояния «состояние умирания».
                dormerix.combat.Level.dying = false;
                dormerix.combat.Level.deathTimer = 0;
                dormerix.combat.Level.deathStage = 0;
                dormerix.combat.Level.frameDelta = 0;
                // Снимаем паузу.
                dormerix.core.ActorBase.paused = false;
                dormerix.combat.Level.transitioning = false;
                dormerix.combat.Level.running = true;
                // Загружаем кадры для взрывов
                dormerix.combat.Explosion.loadFrames();
                // вернёт все взрывы обратно в пул.
                dormerix.combat.Explosion.returnAllToPool();
                // Настройка снарядов
                dormerix.combat.Projectile.init();
                // Загрузка данных для объекта класса Entity
                dormerix.combat.Entity.initPools();
                // Создание игрока
                dormerix.combat.Level.player = new Player2();
                // Загружаем тип стартового оружия
                dormerix.combat.Level.player.setWeaponType(dormerix.combat.Level.playerWeapon);
                // Сброс счетчика волн
                dormerix.combat.Level.wave = 1;
                // Сброс таймера множителя.
                dormerix.combat.Level.bonusTimer = 0;
                // сброс множителя очков.
                dormerix.combat.Level.multiplier = 0;
                // Текущий множитель (подпись на HUD)
                dormerix.combat.Hud.multiplierLabel = dormerix.core.Canvas2.font.format("");
                // Масштаб графики
                dormerix.combat.Entity.globalScale = 1.0F;
                
                // Координаты x,y на сцене для отрисовки порталов
                float[] xs = new float[] { -200.0F, -50.0F, 100.0F, 250.0F, 400.0F, 400.0F, 550.0F,  700.0F, 850.0F, 1000.0F };
                // Portal positions are in playfield units, and some lie outside 0..800. Portals 4
                // and 5 share x = 400 at different heights. The array index is the portal index
                // that configureWave uses.
                float[] ys = new float[] {  150.0F,  310.0F, 110.0F, 310.0F, 110.0F, 210.0F, 310.0F,  110.0F, 310.0F,  150.0F };
                
                // Направление мобов из портала (0 — случайное, −1 — влево, 1 — вправо).
                int[] directions = new int[] { 1, 1, 0, 0, 0, 0, 0, 0, -1, -1 };
                // Инициализация объектов AnimationData для отрисовки анимации portal-start.
                portals = new AnimationData[10];
                
                // Сбор анимации порталов.
                for (int i = 0; i < 10; ++i) {
                        // объекты
                        portals[i] = new AnimationData();
                        
                        AnimationData p = portals[i];
                        p.offsetX = xs[i];
                        p.offsetY = ys[i];
                        p.active = false;
                        p.frameIndex = 0;
                        // Portals 0 and 1 send mobs right and 8 and 9 send them left. Direction 0
                        // is resolved at spawn time in advanceTime.
                        p.direction = directions[i];
                        
			// кадры (6 кадров на анимацию портала).
                        p.images = new Sprite[6];
                        for (int j = 0; j < p.images.length; ++j) { 
                                p.images[j] = ImageLoader.load(new StringBuffer().append("/gameplay/Portal/skeleton-Start_").append(j).append(".png").toString());
                        }
			
                        // Последовательность кадров анимации портала (по 80 мс на шаг)
                        p.frameIndices = (new int[] { 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 4, 4, 3, 3, 2, 2, 1, 1, 0});
                }
		
                // Сброс режима
                dormerix.combat.Level.mode = 0;
                dormerix.combat.Level.modeTimer = 0;
                // Сброс таймера вспышки
                dormerix.combat.Level.flashTimer = 0;
                // For 2500 ms the wave number is shown and the portals stay closed, until
                // advanceTime counts this down to 0.
                dormerix.combat.Level.waveTimer = 2500;
                // Обнуляем счетчик волн и запускаем
                dormerix.combat.Level.wave = 1;
                // configureWave must come after the portals array is built, because it writes
                // lastIndex on every portal.
                dormerix.combat.Level.waveElapsed = 0;
                // Запуск первого спавна
                dormerix.combat.Level.configureWave();
        }

	/** Вызывается при переходе на игровой экран. */
        public static int onEnter() {
                // Расчёт дисплея под текущий размер холста.
                dormerix.combat.Level.updateLayout();
                return 1; 
        }

	/** Настраивает порталы для текущего номера волны. */
        private static void configureWave() {
                // сброс всех порталов
                for (int i = 0; i < portals.length; ++i) {
                        // Clearing every portal first means that a portal not named by the pattern
                        // stays unused, with lastIndex -1.
                        portals[i].active = false;
                        portals[i].lastIndex = -1;
                }
                
                // Начиная с волны 18 мы циклически повторяем паттерны с индексами 15..17.
                int pattern = dormerix.combat.Level.wave > 17 ? 15 + dormerix.combat.Level.wave % 3 : dormerix.combat.Level.wave;
		
                // lastIndex — тип моба, которого выпустит портал (-1 — портал не используется).
                if (pattern == 1) {
                        // Wave 18 maps to pattern 15, 19 to 16, 20 to 17, and 21 back to 15.
                        // lastIndex holds the mob type that advanceTime spawns, and every value
                        // used below has a branch there.
                        portals[2].lastIndex = 10;
                        portals[7].lastIndex = 10;
                } else if (pattern == 2) {
                        portals[0].lastIndex = 5;
                        portals[9].lastIndex = 5;
                } else if (pattern == 3) {
                        portals[2].lastIndex = 10;
                        portals[4].lastIndex = 10;
                        portals[7].lastIndex = 10;
                } else if (pattern == 4) {
                        portals[0].lastIndex = 2;
                        portals[4].lastIndex = 5;
                        portals[9].lastIndex = 2;
                } else if (pattern == 5) {
                        portals[0].lastIndex = 5;
                        portals[5].lastIndex = 5;
                        portals[9].lastIndex = 5;
                } else if (pattern == 6) {
                        portals[2].lastIndex = 2;
                        portals[4].lastIndex = 8;
                        portals[7].lastIndex = 2;
                } else if (pattern == 7) {
                        portals[0].lastIndex = 4;
                        portals[4].lastIndex = 4;
                        portals[9].lastIndex = 4;
                } else if (pattern == 8) {
                        portals[0].lastIndex = 8;
                        portals[4].lastIndex = 4;
                        portals[9].lastIndex = 8;
                } else if (pattern == 9) {
                        portals[0].lastIndex = 3;
                        portals[1].lastIndex = 10;
                        portals[8].lastIndex = 10;
                        portals[9].lastIndex = 3;
                } else if (pattern == 10) {
                        portals[0].lastIndex = 7;
                        portals[1].lastIndex = 4;
                        portals[8].lastIndex = 4;
                        portals[9].lastIndex = 7;
                } else if (pattern == 11) {
                        portals[0].lastIndex = 1;
                        portals[1].lastIndex = 3;
                        portals[8].lastIndex = 2;
                        portals[9].lastIndex = 8;
                } else if (pattern == 12) {
                        portals[0].lastIndex = 8;
                        portals[2].lastIndex = 3;
                        portals[5].lastIndex = 10;
                        portals[7].lastIndex = 3;
                        portals[9].lastIndex = 8;
                } else if (pattern == 13) {
                        portals[0].lastIndex = 10;
                        portals[1].lastIndex = 10;
                        portals[2].lastIndex = 8;
                        portals[5].lastIndex = 7;
                        portals[7].lastIndex = 8;
                        portals[8].lastIndex = 10;
                        portals[9].lastIndex = 10;
                } else if (pattern == 14) {
                        portals[0].lastIndex = 3;
                        portals[1].lastIndex = 10;
                        portals[2].lastIndex = 7;
                        portals[5].lastIndex = 1;
                        portals[7].lastIndex = 7;
                        portals[8].lastIndex = 10;
                        portals[9].lastIndex = 3;
                } else if (pattern == 15) {
                        portals[0].lastIndex = 3;
                        portals[1].lastIndex = 4;
                        portals[2].lastIndex = 3;
                        portals[5].lastIndex = 2;
                        portals[7].lastIndex = 3;
                        portals[8].lastIndex = 4;
                        portals[9].lastIndex = 3;
                } else if (pattern == 16) {
                        portals[0].lastIndex = 3;
                        portals[1].lastIndex = 7;
                        portals[2].lastIndex = 3;
                        portals[3].lastIndex = 10;
                        portals[5].lastIndex = 1;
                        portals[6].lastIndex = 10;
                        portals[7].lastIndex = 3;
                        portals[8].lastIndex = 8;
                        portals[9].lastIndex = 3;
                } else if (pattern == 17) {
                        portals[0].lastIndex = 3;
                        portals[1].lastIndex = 7;
                        portals[2].lastIndex = 3;
                        portals[3].lastIndex = 8;
                        portals[5].lastIndex = 1;
                        portals[6].lastIndex = 2;
                        portals[7].lastIndex = 3;
                        portals[8].lastIndex = 8;
                        portals[9].lastIndex = 3;
                }
        }

	/**
         * Обновляет игру на прошедшее время.
         * @param deltatime время прошедшее с момента последнего обновления отрисовки экрана
         */
        public static void update(int deltatime) {
                // Защита при переходе и при паузе
                if (dormerix.combat.Level.transitioning)      return;
                // Game end sets transitioning, paused and running together, so update does nothing
                // more until startGame clears them.
                if (dormerix.core.ActorBase.paused) return;
                if (!dormerix.combat.Level.running)          return;

		// Worked split: deltatime 45 gives two 20 ms steps (at i = 20 and 40) plus one 5 ms step.
		// Deltatime 20 gives one step and no remainder. Zero or negative deltatime advances
		// nothing, because the loop does not run and the remainder is not positive.
		frameDelta = deltatime;
                // Количество прошедших миллисекунд / таймер
                totalElapsed += frameDelta;

		
		// Нормализация времени до фиксированных шагов (20ms).
                for (int i = 20; i <= frameDelta; i += 20) {
                        advanceTime(20);
                }
                // остаток
                int remainder = frameDelta % 20;

		if (remainder > 0) {
                        advanceTime(remainder);
                }
                
                // Условие для новой волны
                boolean nextWaveReady = dormerix.combat.Level.waveElapsed >= 7000 && dormerix.combat.Entity.allDead() && dormerix.combat.Projectile.activeProjectiles.size() == 0
                        // игрок жив
                        && dormerix.combat.Level.player.health > 0.0F;
                
                // Запуск новой волны
                if (nextWaveReady) {
                        // A new wave needs at least 7000 ms in the current one, no live mobs, no
                        // projectiles in flight and a living player. It then restarts the 2500 ms
                        // countdown.
                        dormerix.combat.Level.waveTimer = 2500;
                        ++dormerix.combat.Level.wave;
                        // Сброс таймера
                        dormerix.combat.Level.waveElapsed = 0;
			// Запуск волны
                        dormerix.combat.Level.configureWave();
                }
                
		// если игрок "умер", и конец игры "не наступил", запускаем отсчёт до конца игры.
                if (!dormerix.combat.Level.dying && dormerix.combat.Level.player.health <= 0.0F && !dormerix.combat.Level.dying) {
                        // dying is set only once, so the countdown starts on the first update with
                        // health at or below zero. This check runs after advanceTime, so
                        // deathTimer first decreases on the next update call. deathStage -1 is
                        // what lets advanceTime end the game.
                        dormerix.combat.Level.dying = true;
                        // Таймер до конца игры
                        dormerix.combat.Level.deathTimer = 3500;
                        dormerix.combat.Level.deathStage = -1;
                }
        }

	/** Увеличивает множитель счёта и сбрасывает бонус таймер. */
        public static void increaseMultiplier() {
		// Увеличиваем счетчик
                ++multiplier;
		// Сбрасываем бонусный таймер
                bonusTimer = (int)(3000.0F * (1.0F + (float)dormerix.core.RandomSource.nextInt(4) / 5.0F));
		// Отображаем текущий множитель
                Hud.multiplierLabel = dormerix.core.Canvas2.font.format(new StringBuffer().append("x").append(multiplier).toString());
        }

	/**
         * Продвигает симуляцию на delta мс.
         * Используется разделение на шаги по 20 мс для стабильности.
         */
        private static void advanceTime(int delta) {
                // waveElapsed includes the 2500 ms countdown, and that time counts toward the 7000
                // ms wave minimum.
                dormerix.combat.Level.waveElapsed += delta;
                // таймер множителя - бонус
                if (dormerix.combat.Level.bonusTimer > 0) {
			// уменьшаем бонус таймер на delta
                        dormerix.combat.Level.bonusTimer -= delta;
                } else if (dormerix.combat.Level.multiplier != 0) {
			// сброс множителя
                        multiplier = 0;
                        // increaseMultiplier sets bonusTimer to 3000 ms times 1.0, 1.2, 1.4 or 1.6
                        // (3000 to 4800 ms) when nextInt(4) returns 0..3. Once that time is used
                        // up, the multiplier and its label drop back here.
                        Hud.multiplierLabel = dormerix.core.Canvas2.font.format("");
                }
                
		// таймер до первого спавна
                if (dormerix.combat.Level.waveTimer > 0 && (dormerix.combat.Level.waveTimer -= delta) <= 0) {
                        // The compound condition subtracts delta only while waveTimer is positive,
                        // so this block runs once per wave. A frameIndex of -100 keeps each opened
                        // portal invisible for its first 100 ms.
                        for (int i = 0; i < portals.length; ++i) {
                                if (portals[i].lastIndex >= 0) {
                                        portals[i].frameIndex = -100;
                                        portals[i].active = true;
                                }
                        }
                }
                
                if (player.health > 0.0F) {
                        player.alive = true;
                }

                player.update(delta);

                for (int i = 0; i < portals.length; ++i) {
                        AnimationData p = portals[i];
                        p.frameIndex += delta;
                        if (p.active && p.frameIndex >= 0) {
                                // 80 миллисекунд на шаг анимации портала
                                if (p.frameIndex >= 0) {
                                        // Each entry of frameIndices lasts 80 ms, so frameIndex
                                        // 500 gives step 6 and image frameIndices[6] = 3. Once the
                                        // step passes the end of the sequence, the portal closes
                                        // and frameIndex becomes -1.
                                        int frame = p.frameIndex / 80;
                                        if (frame >= p.frameIndices.length) {
						
                                                p.active = false;
                                                p.frameIndex = -1;
						
                                        } else {
                                                p.image = p.images[p.frameIndices[frame]];
                                        }
                                }
				
                                // запускаем моба, когда анимация портала достигла 2 секунд.
                                if (p.frameIndex - delta < 2000 && p.frameIndex >= 2000 && p.lastIndex >= 0) {
					// направление движения; 0 — случайное
                                        int dir = p.direction;
                                        // The spawn fires only on the step whose frameIndex
                                        // crosses 2000 (step 25 of the sequence), about 2100 ms
                                        // after the countdown ends. Clearing lastIndex afterwards
                                        // prevents a second spawn from the same portal.
                                        if (dir == 0) {
                                                // If nextInt(10) returns 0..9, the values 6..9 give
                                                // 1, so 4 in 10 spawns go right and 6 in 10 go left.
                                                dir = dormerix.core.RandomSource.nextInt(10) > 5 ? 1 : -1;
                                        }

					// спавн моба выбранного типа
                                        if (p.lastIndex == 8) {
                                                Entity.spawn(8, p.offsetX, p.offsetY, 100.0F, 0, dir);
                                        } else if (p.lastIndex == 2) {
                                                Entity.spawn(2, p.offsetX, p.offsetY, 110.0F, 0, dir);
                                        } else if (p.lastIndex == 1) {
                                                Entity.spawn(1, p.offsetX, p.offsetY, 100.0F, 0, dir);
                                        } else if (p.lastIndex == 7) {
                                                Entity.spawn(7, p.offsetX, p.offsetY, 70.0F, 0, dir);
                                        } else if (p.lastIndex == 3) {
                                                Entity.spawn(3, p.offsetX, p.offsetY, 110.0F, 1000000, dir);
                                        } else if (p.lastIndex == 4) {
                                                Entity.spawn(4, p.offsetX, p.offsetY, 112.0F, 1000000, dir);
                                        } else if (p.lastIndex == 5) {
                                                Entity.spawn(5, p.offsetX, p.offsetY, 115.0F, 1000000, dir);
                                        } else if (p.lastIndex == 6) {
                                                Entity.spawn(6, p.offsetX, p.offsetY, 115.0F, 1000000, dir);
                                        } else if (p.lastIndex == 10) {
                                                // 5 мобов подряд, со сдвигом 200 мс друг от друга
                                                for (int s = 0; s < 5; ++s) {
                                                        // The fifth argument steps through 0, -200, -400,
                                                        // -600 and -800 for the five mobs.
                                                        Entity.spawn(10, p.offsetX, p.offsetY, 110.0F, -s * 200, dir);
                                                }
                                        }
                                        p.lastIndex = -1;
                                }
                        }
                }
                
                // следим за объектами класса Entity, Projectile, Explosion
                Entity.updateAll(delta);
                Projectile.updateAll(delta);
                // Entities, projectiles and explosions all advance by the same fixed step, after
                // the player and the portals.
                Explosion.advanceAll(delta);

                // конец игры
                if (running && dying && (dormerix.combat.Level.deathTimer > 0 && (dormerix.combat.Level.deathTimer -= delta) <= 0)) {
                        // The game ends only when deathTimer reaches 0 while deathStage is
                        // negative, as update sets it. Setting paused, transitioning and running
                        // stops further updates before ScoreScreen is shown.
                        dormerix.combat.Level.deathTimer = 0;
                        if (deathStage < 0) {
                                // оповещаем ядро о конце игры
                                dormerix.core.ActorBase.paused = true;
                                dormerix.combat.Level.transitioning = true;
                                dormerix.combat.Level.running = false;
                                dormerix.ui.ScreenManager.show(new ScoreScreen());
                        }
                }

                // Таймер вспышки
                if (dormerix.combat.Level.flashTimer > 0 && (dormerix.combat.Level.flashTimer -= delta) < 0) {
                        // An overshoot below zero is clamped so flashTimer never stays negative.
                        // triggerFlash starts it at 800 ms.
                        dormerix.combat.Level.flashTimer = 0;
                }

                // режим отключается по истечении своего таймера
                if (dormerix.combat.Level.mode > 0 && (dormerix.combat.Level.modeTimer -= delta) <= 0) {
                        // Only a positive mode counts down. setMode(0, 0) ends it when modeTimer
                        // reaches 0.
                        setMode(0, 0);
                }
        }

	/** Register a new active mode and its countdown. */
        public static void setMode(final int newMode, final int duration) {
                dormerix.combat.Level.mode = newMode;
                dormerix.combat.Level.modeTimer = duration;
        }

	/** Returns true if mode 1 is active. */
        public static boolean isBonusMode() {
                if (dormerix.combat.Level.mode == 1) {
                        return true;
                }
                return false;
        }

	/** true if mode 2 is active. */
        public static boolean isSpecialMode() {
                if (dormerix.combat.Level.mode == 2) {
                        return true;
                }
                return false;
        }

	/** true if any mode is currently active. */
        public static boolean isModeActive() {
                if (dormerix.combat.Level.mode != 0) {
                        return true;
                }
                return false;
        }

	/** Starts the flash timer. */
        public static void triggerFlash() {
                dormerix.combat.Level.flashTimer = 800;
        }

	/** Draws the current level state. */
        public static void render() {
		// Камера следует за игроком по горизонтали.
                dormerix.combat.Level.scrollX = player.posX - 400.0F;
                // The camera keeps the player 400 units from the left edge, clamped to -390..390.
                // A player at x = 0 gives -400, which is clamped to -390.
                dormerix.combat.Level.scrollY = 0.0F;
                if (dormerix.combat.Level.scrollX < -390.0F) {
                        dormerix.combat.Level.scrollX = -390.0F;
                } else if (dormerix.combat.Level.scrollX > 390.0F) {
                        dormerix.combat.Level.scrollX = 390.0F;
                }
                // Drawing happens only while the game runs and the game screen is current. Later
                // calls draw on top, so explosions and the wave text cover the player and mobs.
                if (running && dormerix.ui.ScreenManager.current() == dormerix.combat.Level.gameScreen) {
                        for (int i = 0; i < portals.length; ++i) {
                                AnimationData p = portals[i];
                                if (p.active && p.frameIndex >= 0) {
                                        EnemySprites.drawPortal(p, p.image);
                                }
                        }
                        player.draw();
                        Entity.renderAll();
                        Projectile.drawAll();
                        Explosion.renderAll();
                        if (dormerix.combat.Level.waveTimer > 0) {
                                        if (dormerix.core.Canvas2.screenWidth >= dormerix.core.Canvas2.screenHeight) {
                                                dormerix.core.Canvas2.font.drawString(new StringBuffer().append(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_WAVE")).append(dormerix.core.Canvas2.font.format(new StringBuffer().append(" ").append(dormerix.combat.Level.wave).toString())).toString(), dormerix.core.Canvas2.screenWidth / 2, dormerix.core.Canvas2.screenHeight / 2, 3);
                                        } else {
                                                dormerix.core.Canvas2.font.drawStringRotated(new StringBuffer().append(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_WAVE")).append(dormerix.core.Canvas2.font.format(new StringBuffer().append(" ").append(dormerix.combat.Level.wave).toString())).toString(), dormerix.core.Canvas2.screenWidth / 2, dormerix.core.Canvas2.screenHeight / 2, 3);
                                        }
                        }
                        // deathTimer starts at 3500, so the death header appears 800 ms after
                        // dying begins and stays until the score screen opens.
                        if (dormerix.combat.Level.dying && dormerix.combat.Level.deathTimer < 2700 && dormerix.combat.Level.deathStage <= 0) {
                                if (dormerix.core.Canvas2.screenWidth >= dormerix.core.Canvas2.screenHeight) {
                                        dormerix.core.Canvas2.font.drawString(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_SCREEN_DEATH_HEADER"), dormerix.core.Canvas2.screenWidth / 2, dormerix.core.Canvas2.screenHeight / 2, 3);
                                } else {
                                        dormerix.core.Canvas2.font.drawStringRotated(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_SCREEN_DEATH_HEADER"), dormerix.core.Canvas2.screenWidth / 2, dormerix.core.Canvas2.screenHeight / 2, 3);
                                }
                        }
                }
        }
}
