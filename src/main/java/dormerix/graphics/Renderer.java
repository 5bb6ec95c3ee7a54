/*
 * Routes all drawing through one static MIDP Graphics, which setGraphics must supply before any
 * draw call. Sprite draws first re-prepare a stale sprite so its image is current. scaleImage
 * resizes an image by blending the red, green and blue channels bilinearly in fixed point with 12
 * fractional bits. It copies alpha from the top-left of the four sampled source pixels and returns
 * a new RGB image.
 */
package dormerix.graphics;

import dormerix.system.Application;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Renderer {
    private static Graphics graphics = null;
    public static boolean initialized = false;

    public static void setGraphics( Graphics g ) {
        graphics = g;
    }

    public static Graphics getGraphics() {
        return graphics;
    }

    public static void refresh() {
        Application.canvas.flushFrame();
    }

    public static void setColor( int rgb ) {
        graphics.setColor( rgb );
    }

    public static void fillRect( int x, int y, int width, int height ) {
        graphics.fillRect( x, y, width, height );
    }

    /**
     * Leaves the colour set to color for later fills.
     */
    public static void clearRect( int color, int x, int y, int width, int height ) {
        graphics.setColor( color );
        graphics.fillRect( x, y, width, height );
    }

    public static void setClip( int x, int y, int width, int height ) {
        graphics.setClip( x, y, width, height );
    }

    public static void drawSprite( Sprite sprite, int x, int y, int anchor ) {
        if ( sprite.isStale() ) {
            sprite.prepare();
        }
        graphics.drawImage( sprite.image, x, y, anchor );
    }

    public static void drawSpriteRegion( Sprite sprite, int xSrc, int ySrc, int width, int height, int transform,
            int xDst, int yDst, int anchor ) {
        if ( sprite.isStale() ) {
            sprite.prepare();
        }
        graphics.drawRegion( sprite.image, xSrc, ySrc, width, height, transform, xDst, yDst, anchor );
    }

    public static Image scaleImage( Image image, int newWidth, int newHeight ) {
        return scaleImageInternal( image, newWidth, newHeight, true );
    }

    private static Image scaleImageInternal( Image image, int newWidth, int newHeight, boolean antialias ) {
        int[] pixels = new int[ newWidth * newHeight ];
        int[] srcPixels = new int[ image.getWidth() * image.getHeight() ];

        // A same-size request returns the original image, not a copy.
        if ( image.getWidth() == newWidth && image.getHeight() == newHeight ) {
            return image;
        }

        try {
            image.getRGB( srcPixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight() );
        } catch ( Exception ex ) {
            return null;
        }

        int srcW = image.getWidth();
        int srcH = image.getHeight();
        int dstW = newWidth;
        int dstH = newHeight;
        int[] dst = pixels;
        int[] src = srcPixels;

        // Scale factors in fixed point with 12 fractional bits
        long scaleXRatio = srcW * 4096 / dstW;
        // Shrinking 100 px to 50 gives 8192, two source pixels per output pixel; enlarging 50 to
        // 100 gives 2048.
        long scaleYRatio = srcH * 4096 / dstH;

        for ( int py = 0; py < dstH; ++py ) {
            for ( int px = 0; px < dstW; ++px ) {
                long srcX = (long) px * scaleXRatio;
                long srcY = (long) py * scaleYRatio;
                // Dividing by 0x1000 and shifting back floors the position to a whole pixel;
                // fracX, from 0 to 4095, is the weight of the next pixel.
                long intX = ( ( srcX ) / 0x1000 ) << 12;
                long intY = ( ( srcY ) / 0x1000 ) << 12;
                long fracX = ( srcX - intX );
                long fracY = ( srcY - intY );
                long invFracX = ( 0x1000 - fracX );
                long invFracY = ( 0x1000 - fracY );

                // On the last column or row the neighbour clamps to the pixel itself, so reads
                // never run past the source array.
                long intXNext = ( ( intX + 0x1000 >= srcW * 4096 ) ? intX : intX + 0x1000 );
                long intYNext = ( ( intY + 0x1000 >= srcH * 4096 ) ? intY : intY + 0x1000 );

                // intX and intY are multiples of 4096, so the index works out to x + y * srcW. The
                // three masked shifts pull blue, green and red from the ARGB int.
                long v0 = ( (long) src[ (int) ( ( intX + intY * srcW ) / 0x1000 ) ] ) & 0xFF;
                long v1 = ( (long) src[ (int) ( ( intX + intY * srcW ) / 0x1000 ) ] >> 8 ) & 0xFF;
                long v2 = ( (long) src[ (int) ( ( intX + intY * srcW ) / 0x1000 ) ] >> 16 ) & 0xFF;
                // Alpha keeps its sign from the shift, but only its low 8 bits survive the shift
                // back by 24.
                long v3 = (long) src[ (int) ( ( intX + intY * srcW ) / 0x1000 ) ] >> 24;

                long v4 = ( (long) src[ (int) ( ( intXNext ) + ( intY ) * srcW ) / 0x1000 ] ) & 0xFF;
                long v5 = ( (long) src[ (int) ( ( intXNext ) + ( intY ) * srcW ) / 0x1000 ] >> 8 ) & 0xFF;
                long v6 = ( (long) src[ (int) ( ( intXNext ) + ( intY ) * srcW ) / 0x1000 ] >> 16 ) & 0xFF;

                long v7 = ( (long) src[ (int) ( ( intXNext ) + ( intYNext ) * srcW ) / 0x1000 ] ) & 0xFF;
                long v8 = ( (long) src[ (int) ( ( intXNext ) + ( intYNext ) * srcW ) / 0x1000 ] >> 8 ) & 0xFF;
                long v9 = ( (long) src[ (int) ( ( intXNext ) + ( intYNext ) * srcW ) / 0x1000 ] >> 16 ) & 0xFF;

                long vA = ( (long) src[ (int) ( ( intX ) + ( intYNext ) * srcW ) / 0x1000 ] ) & 0xFF;
                long vB = ( (long) src[ (int) ( ( intX ) + ( intYNext ) * srcW ) / 0x1000 ] >> 8 ) & 0xFF;
                long vC = ( (long) src[ (int) ( ( intX ) + ( intYNext ) * srcW ) / 0x1000 ] >> 16 ) & 0xFF;

                // Blends along x on both rows, then along y: with fracX 1024 and fracY 0, blue 200
                // beside 100 gives (200 * 3072 + 100 * 1024) / 4096 = 175.
                long v10 = ( ( ( ( v0 * invFracX + v4 * fracX ) / 0x1000 ) * invFracY + ( ( vA * invFracX + v7 * fracX )
                        / 0x1000 ) * fracY ) / 0x1000 );
                long v11 = ( ( ( ( v1 * invFracX + v5 * fracX ) / 0x1000 ) * invFracY + ( ( vB * invFracX + v8 * fracX )
                        / 0x1000 ) * fracY ) / 0x1000 );
                long v12 = ( ( ( ( v2 * invFracX + v6 * fracX ) / 0x1000 ) * invFracY + ( ( vC * invFracX + v9 * fracX )
                        / 0x1000 ) * fracY ) / 0x1000 );
                long v13 = v3;

                // The channels occupy separate bytes, so adding them gives the same int as OR.
                int color = (int) ( v13 << 24 ) + (int) ( v12 << 16 ) + (int) ( v11 << 8 ) + (int) v10;

                dst[ px + py * dstW ] = color;
            }
        }

        // processAlpha set to true keeps per-pixel transparency in the result.
        return Image.createRGBImage( dst, newWidth, newHeight, true );
    }
}
