package dormerix.ui;

import dormerix.graphics.Sprite;

/** A button that turns the screen's items one way: -1 back, 1 on. */
public final class ArrowButton extends Button {
    public float direction = 0.0F;

    public ArrowButton( int x, int y, Sprite image, Sprite selectedImage, int id ) {
        super( x, y, image, selectedImage, image, id );
    }

    public void setDirection( float direction ) {
        this.direction = direction;
    }
}
