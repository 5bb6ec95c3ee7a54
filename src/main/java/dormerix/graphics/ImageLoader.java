package dormerix.graphics;

import java.util.Hashtable;

/**
 * Hands out one {@link Sprite} per image path. {@link #load} reads the image at once,
 * {@link #loadSprite} leaves it to be read when it is first drawn or measured.
 */
public final class ImageLoader {
    private static Hashtable cache = new Hashtable();

    public static Sprite loadSprite( String path ) {
        Sprite sprite = (Sprite) cache.get( path );
        if ( sprite == null ) {
            sprite = new Sprite( path );
            cache.put( path, sprite );
        }
        return sprite;
    }

    public static Sprite load( String path ) {
        Sprite sprite = loadSprite( path );
        if ( sprite.isStale() ) {
            sprite.prepare();
        }
        return sprite;
    }

    /** Frees one sprite's image; it is read again if it is drawn later. */
    public static void release( Sprite sprite ) {
        sprite.image = null;
    }

    /** Frees every image read so far; sprites still in use read theirs again when drawn. */
    public static void clearCache() {
        java.util.Enumeration sprites = cache.elements();
        while ( sprites.hasMoreElements() ) {
            release( (Sprite) sprites.nextElement() );
        }
        cache.clear();
    }
}
