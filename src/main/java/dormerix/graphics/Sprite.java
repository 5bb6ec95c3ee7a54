package dormerix.graphics;

import javax.microedition.lcdui.Image;

/**
 * An image resource that is read from the jar when first needed and may be
 * released to save memory; a released sprite reads its image again on use.
 */
public final class Sprite {
    public Image image = null;
    private final String path;

    Sprite( String path ) {
        this.path = path;
    }

    public boolean isStale() {
        return image == null;
    }

    public void prepare() {
        try {
            image = Image.createImage( path );
        } catch ( Exception e ) {
            dormerix.core.Logger.log( 2, "Image missing: " + path );
        }
    }

    public int getWidth() {
        if ( isStale() ) {
            prepare();
        }
        return image == null ? 0 : image.getWidth();
    }

    public int getHeight() {
        if ( isStale() ) {
            prepare();
        }
        return image == null ? 0 : image.getHeight();
    }
}
