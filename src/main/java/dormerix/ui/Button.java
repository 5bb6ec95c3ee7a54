/*
 * Draws a button's image, or its selected image while it is selected, and centres its label over
 * whichever image was drawn.
 */
package dormerix.ui;

import javax.microedition.lcdui.Graphics;

import dormerix.core.TextRenderer;
import dormerix.graphics.Renderer;
import dormerix.graphics.Sprite;

/** An image that lights when selected, with its label on it in the screen's orientation. */
public class Button extends Widget {
    private Sprite image;
    private Sprite selectedImage;

    public Button( int x, int y, Sprite image, Sprite selectedImage, Sprite disabledImage, int id ) {
        super( x, y, id );
        this.image = image;
        this.selectedImage = selectedImage;
    }

    public void paint() {
        if ( !isVisible() ) {
            return;
        }
        Sprite sprite = selected ? selectedImage : image;
        Renderer.drawSprite( sprite, x, y, Graphics.TOP | Graphics.LEFT );
        if ( label != null ) {
            // The label's centre is the image's centre: a 40 by 20 image at (10, 5) puts it at
            // (30, 15), and TextRenderer turns the text on a portrait screen.
            TextRenderer.drawString( label, x + sprite.getWidth() / 2, y + sprite.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER );
        }
    }
}
