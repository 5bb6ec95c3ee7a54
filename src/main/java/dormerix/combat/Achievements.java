/*
 * Shows achievement popups one at a time, centred at the bottom of the screen. show loads the
 * background sprite and clears the timer. update runs every frame and both advances the timer and
 * draws. Once 2000 ms have passed since lastTime, update takes the front TargetSlot off the queue,
 * uses its index to pick the popup text and restarts the timer.
 */
package dormerix.combat;

import dormerix.core.Canvas2;
import dormerix.core.TextRenderer;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;
import dormerix.graphics.Sprite;
import dormerix.system.OptionsMenu;

import java.util.Vector;

public final class Achievements {
	private static Vector queue = new Vector();
	private static long lastTime = 0L;
	private static Sprite popupImage = null;
	private static String text = new String();

	public static void show() {
		lastTime = 0L;

		popupImage = ImageLoader.loadSprite( "/achi_popup_bg.png" );
		if ( popupImage != null ) {
			popupImage.prepare();
			popupImage.getHeight();
		}
	}

	public static void update() {
		if ( lastTime > 0L ) {
			long elapsed = Canvas2.now() - lastTime;
			if ( elapsed > 2000L ) {
				if ( queue.size() > 0 ) {
					int iIndex = ( (TargetSlot) queue.elementAt( 0 ) ).index;
					queue.removeElementAt( 0 );
					lastTime = Canvas2.now();

					// Index 0 reads TID_ACHIEVEMENT_1; an index of 100 or more keeps the previous
					// text.
					if ( iIndex < 100 ) {
						text = Canvas2.texts.getText( OptionsMenu.languageIndex, "TID_ACHIEVEMENT_" + ( iIndex + 1 ) );
					}
					return;
				} else {
					lastTime = 0L;
				}
			} else {
				// Popup fades in, stays, then fades out; it is drawn only while fully shown
				long alpha = 0L;
				if ( elapsed <= 300L ) {
					alpha = 4096L * elapsed / 300L;
				} else if ( elapsed <= 1500L ) {
					alpha = 4096L;
				} else if ( elapsed <= 1800L ) {
					alpha = 4096L - ( 4096L * elapsed - 1500L ) / 300L;
				} else if ( elapsed <= 2000L ) {
					alpha = 0L;
				}
				if ( alpha == 4096L ) {
					int yBottom = Canvas2.screenHeight;
					// Anchor 33 is HCENTER | BOTTOM, so the sprite sits on the bottom edge and the
					// text is drawn at its vertical middle.
					Renderer.drawSprite( popupImage, Canvas2.screenWidth / 2, yBottom, 33 );
					yBottom -= popupImage.getHeight() / 2;
					TextRenderer.drawString( text, Canvas2.screenWidth / 2, yBottom, 3, 0 );
				}
			}
		}
	}
}
