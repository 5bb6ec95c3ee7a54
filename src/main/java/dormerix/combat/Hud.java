package dormerix.combat;

/**
 * HUD, который показывает счет, количество убийств и текущий множитель.
 * 
 */
public final class Hud {

	// Размеры и отступы элементов HUD
        public static int hudPaddingX = 25;
        public static int hudPaddingY = 40;
        public static int hudBarWidth = 40;
        public static int hudBarHeight = 30;
        public static int hudGapSmall = 5;
        public static int hudGapLarge = 40;
        public static int hudIconSize = 20; 
        public static int hudBorder = 10;
        public static int hudTextOffset = 5;
	
	/** Количество убийств. */
        public static int killCount;
	/** Кэшированная строка с количеством убийств. */
        public static String killLabel;
	/** Текущий счёт для текущей сессии игры. */
        public static int score;
	/** Кэшированная строка со счётом. */
        public static String scoreLabel;
	/**  Подпись с текущим множителем. */
        public static String multiplierLabel;

        
        /** Обнуляет счёт и убийства и обновляет кэшированные текстовые метки для новой игры. */
	public static void resetHud() {
                score = 0;
                killCount = 0;
                killLabel = dormerix.core.Canvas2.font.format(new StringBuffer().append(killCount).toString());
                scoreLabel = dormerix.core.Canvas2.font.format(new StringBuffer().append(score).toString());
        }

	/** Добавляет очки с учётом множителя к текущему результату и обновляет отображаемую строку. */
        public static void addScore(final int points) {
                score += points * Level.multiplier;
                // Будет использоваться для прорисовки текста
                scoreLabel = dormerix.core.Canvas2.font.format(new StringBuffer().append(score).toString());
        }

	/** Увеличивает счётчик убийств и обновляет текст, показанный на HUD. */
        public static void addKill(final int points) {
                // Увеличиваем счётчик убийств.
                ++killCount;
                // Строка с текущим количеством убийств.
                killLabel = dormerix.core.Canvas2.font.format(new StringBuffer().append(killCount).toString());
        }
}
