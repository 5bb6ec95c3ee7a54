package dormerix.combat;

/**
 * HUD, который показывает счет, количество монет и текущий множитель.
 * 
 */
public final class Hud {

	// Очки за каждый вид существ
        public static int containerPoints = 25;
        /**
         * These are base values. addScore multiplies them by Level.multiplier: 40 points at x3
         * adds 120, and while the multiplier is 0 nothing is added.
         */
        public static int busterPoints = 40;
        public static int snailPoints = 40;
        public static int saucerPoints = 30;
        public static int billiardPoints = 5;
        public static int splitter3Points = 40;
        public static int splitter2Points = 20; 
        public static int splitter1Points = 10;
        public static int splitter0Points = 5;
	
	/** Количество собранных монет. */
        public static int coinCount;
	/** Кэшированная строка с количеством монет. */
        public static String coinLabel;
	/** Текущий счёт для текущей сессии игры. */
        public static int score;
	/** Кэшированная строка со счётом. */
        public static String scoreLabel;
	/**  Подпись с текущим множителем. */
        public static String multiplierLabel;

        
        /** Обнуляет счёт и монеты и обновляет кэшированные текстовые метки для новой игры. */
	public static void resetHud() {
                score = 0;
                coinCount = 0;
                // Labels are formatted only here and when a value changes, so drawing reuses the
                // cached strings.
                coinLabel = dormerix.core.Canvas2.font.format(new StringBuffer().append(coinCount).toString());
                scoreLabel = dormerix.core.Canvas2.font.format(new StringBuffer().append(score).toString());
        }

	/** Добавляет очки с учётом множителя к текущему результату и обновляет отображаемую строку. */
        public static void addScore(final int points) {
                score += points * Level.multiplier;
                // Будет использоваться для прорисовки текста
                scoreLabel = dormerix.core.Canvas2.font.format(new StringBuffer().append(score).toString());
        }

	/** Увеличивает счётчик монет и обновляет текст, показанный на HUD. */
        public static void addCoin(final int count) {
                // Увеличиваем счётчик монет.
                ++coinCount;
                // Строка с текущим количеством монет.
                coinLabel = dormerix.core.Canvas2.font.format(new StringBuffer().append(coinCount).toString());
        }
}
