package dormerix.combat;

import java.util.Vector;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;

/**
 * Простой взрыв из пула для эффектов попаданий или смерти в определенных локациях.
 * Каждый взрыв использует восьмикадровую анимацию и автоматически возвращается в пул.
 * 
 */
public final class Explosion {
	/** Мировые координаты взрыва. */
        public float posX;
	/** Мировые координаты взрыва. */
        public float posY;
	/** < 0, когда неактивен (в пуле); >= 0 — время воспроизведения анимации в мс. */
        private int age = -1;
	/** Длительность анимации в мс, затем объект помечается как неактивный. */
        private int lifetime = 500;
	/** Текущий кадр анимации (0..7). */
        int frameIndex;
	/** Тип взрыва. */
        int kind = -1;

	/** Кадры взрывов: [тип][кадр]. */
        public static Sprite[][] frames = (Sprite[][])null;
	/** Свободные объекты. */
        private static Vector pool = null;
	/** Массив активных объектов. */
        private static Vector active = null;

	/**
	 * Загружает кадры взрывов врагов, льда, гранат и анимации Downfall
	 * и создаёт пул из 32 объектов. */
        public static void loadFrames() {
                // The row is the kind passed to spawn (0 enemy, 1 ice, 2 grenade, 3 Downfall) and
                // the column is the frame 0..7 that advanceAll computes. Calling this again
                // replaces the frames and both vectors, so explosions still active from an earlier
                // game are dropped rather than returned to the pool.
                frames = new Sprite[4][8];
                // Взрывы врагов
                frames[0][0] = ImageLoader.load("/gameplay/Explosion_Enemy/Explosion-Explosion_1.png");
                frames[0][1] = ImageLoader.load("/gameplay/Explosion_Enemy/Explosion-Explosion_3.png");
                // A repeated path makes one image fill two of the eight equal time slices. With a
                // 700 ms lifetime each slice is about 87 ms, so a doubled image shows for about
                // 175 ms.
                frames[0][2] = ImageLoader.load("/gameplay/Explosion_Enemy/Explosion-Explosion_6.png");
                frames[0][3] = ImageLoader.load("/gameplay/Explosion_Enemy/Explosion-Explosion_6.png");
                frames[0][4] = ImageLoader.load("/gameplay/Explosion_Enemy/Explosion-Explosion_8.png");
                frames[0][5] = ImageLoader.load("/gameplay/Explosion_Enemy/Explosion-Explosion_8.png");
                frames[0][6] = ImageLoader.load("/gameplay/Explosion_Enemy/Explosion-Explosion_10.png");
                frames[0][7] = ImageLoader.load("/gameplay/Explosion_Enemy/Explosion-Explosion_10.png");
                // второй взрыв - взрывы льда
                frames[1][0] = ImageLoader.load("/gameplay/Explosion_Ice/Explosion-Explosion_0.png");
                frames[1][1] = ImageLoader.load("/gameplay/Explosion_Ice/Explosion-Explosion_2.png");
                frames[1][2] = ImageLoader.load("/gameplay/Explosion_Ice/Explosion-Explosion_2.png");
                frames[1][3] = ImageLoader.load("/gameplay/Explosion_Ice/Explosion-Explosion_4.png");
                frames[1][4] = ImageLoader.load("/gameplay/Explosion_Ice/Explosion-Explosion_4.png");
                frames[1][5] = ImageLoader.load("/gameplay/Explosion_Ice/Explosion-Explosion_5.png");
                frames[1][6] = ImageLoader.load("/gameplay/Explosion_Ice/Explosion-Explosion_6.png");
                frames[1][7] = ImageLoader.load("/gameplay/Explosion_Ice/Explosion-Explosion_8.png");
                // третий взрыв - взрывы гранат
                frames[2][0] = ImageLoader.load("/gameplay/Explosion_Grenade/Explosion-Explosion_2.png");
                frames[2][1] = ImageLoader.load("/gameplay/Explosion_Grenade/Explosion-Explosion_4.png");
                frames[2][2] = ImageLoader.load("/gameplay/Explosion_Grenade/Explosion-Explosion_6.png");
                frames[2][3] = ImageLoader.load("/gameplay/Explosion_Grenade/Explosion-Explosion_6.png");
                frames[2][4] = ImageLoader.load("/gameplay/Explosion_Grenade/Explosion-Explosion_10.png");
                frames[2][5] = ImageLoader.load("/gameplay/Explosion_Grenade/Explosion-Explosion_10.png");
                frames[2][6] = ImageLoader.load("/gameplay/Explosion_Grenade/Explosion-Explosion_11.png");
                frames[2][7] = ImageLoader.load("/gameplay/Explosion_Grenade/Explosion-Explosion_12.png");
                // четвёртая анимация - Downfall
                frames[3][0] = ImageLoader.load("/gameplay/Downfall/skeleton-Idle_0.png");
                frames[3][1] = ImageLoader.load("/gameplay/Downfall/skeleton-Idle_1.png");
                frames[3][2] = ImageLoader.load("/gameplay/Downfall/skeleton-Idle_3.png");
                frames[3][3] = ImageLoader.load("/gameplay/Downfall/skeleton-Idle_5.png");
                frames[3][4] = ImageLoader.load("/gameplay/Downfall/skeleton-Idle_6.png");
                frames[3][5] = ImageLoader.load("/gameplay/Downfall/skeleton-Idle_7.png");
                frames[3][6] = ImageLoader.load("/gameplay/Downfall/skeleton-Idle_8.png");
                frames[3][7] = ImageLoader.load("/gameplay/Downfall/skeleton-Idle_10.png");
		
                // 32 объекта в пуле
                // pool - свободные объекты для использования
                pool = new Vector();

		// active - массив активных объектов, которые в данный момент отображаются на сцене.
                active = new Vector();

                // The pool never grows, so at most 32 explosions exist at once.
                for (int i = 0; i < 32; ++i) {
                        pool.addElement(new Explosion());
                }
        }

	/** Возвращает все активные взрывы обратно в пул и очищает активный массив. */
        public static void returnAllToPool() {
                int num = active.size();

                if (num > 0) {
			// перенос активных взрывов в пул
                        for (int i = num - 1; i >= 0; --i) {
                                // Every active object goes back to the pool before the vector is
                                // cleared, so the pool holds all 32 again.
                                pool.addElement(active.elementAt(i));
                        }
			//удаления всех элементов
                        active.removeAllElements();
                }
        }

	/**
	 * Берёт взрыв из пула и воспроизводит его в заданной точке.
	 * @param kind тип взрыва
	 * @param posX позиция на сцене
	 * @param posY позиция на сцене
	 */
        public static void spawn(final int kind, final float posX, final float posY) {
                int num = pool.size();

                // When all 32 are in use, the request is silently ignored.
                if (num > 0) {
                        // Taking the last element means no elements have to shift inside the
                        // Vector.
                        Explosion e = (Explosion) pool.elementAt(num - 1);
                        pool.removeElementAt(num - 1);
                        e.kind = kind;
                        // Any age >= 0 marks the object as active for advanceAll and renderAll.
                        e.age = 1;
                        // время жизни 0.7 секунды.
                        e.lifetime = 700;
                        // 0.7 / 8 ≈ 0.088 секунды на кадр
                        e.frameIndex = 0;
                        e.posX = posX;
                        e.posY = posY;
                        
			// An object is in exactly one of the two vectors: it was removed from pool above and
			// is added to active here.
			active.addElement(e);
                }
        }

	/**
         * Обновление взрывов при наступлении нового кадра.
         * кадр = <code>ageRatio * frameCount</code>
         */
        public static void advanceAll(int delta) {
                int num = active.size();
                // Walks backwards so that removeElementAt(i) below does not skip the element that
                // moves into slot i.
                for (int i = num - 1; i >= 0; --i) {
                        // Worked frame: age 350 of lifetime 700 gives 8 * 0.5 = 4. When age equals
                        // lifetime the product is 8, and % 8 wraps it to 0. An expired object has
                        // age -1, which also gives frame 0.
                        Explosion e = (Explosion) active.elementAt(i);
                        // Продвигаем возраст взрыва.
                        e.age += delta;
                        
			// > lifetime, пометим взрыв как неактивный.
                        if (e.age > e.lifetime) {
                                // Mark as inactive if too old
                                e.age = -1;
                        }
			
                        // Кадр вычисляется из отношения возраста взрыва (age) к его продолжительности (lifetime).
			// frameCount = 8
                        e.frameIndex = (int)(8.0F * ((float)(e.age) / (float)(e.lifetime)));
			// Ограниченный [0..7].
                        e.frameIndex %= 8;
                        
			// возврат неактивных взрывов в пул.
                        if (e.age < 0) {
                                // Removal and return to the pool happen together, so the two
                                // vectors always hold 32 objects between them.
                                active.removeElementAt(i);
                                pool.addElement(e);
                        }
                }
        }

	/** Рисует все активные взрывы с использованием кадров, выбранных в {@link #advanceAll(int)}. */
        public static void renderAll() {
                int num = active.size();
                
                for (int i = num - 1; i >= 0; --i) {
                        Explosion e = (Explosion) active.elementAt(i);
                        if (e.age >= 0) {
                                EnemySprites.drawExplosion(e);
                        }
                }
        }
}
