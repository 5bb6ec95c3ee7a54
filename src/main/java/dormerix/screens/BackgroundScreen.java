/*
 * Base for dialog-style screens that paints a menu background tiled across the screen behind their
 * content, with bounds and modality passed in by each subclass.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.ui.Screen;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;
import dormerix.graphics.Sprite;
import dormerix.system.ImageBank;

public class BackgroundScreen extends Screen
{

    protected boolean active = false;
    private Sprite boxImage = ImageLoader.load("/bg_box_1.png");

    public BackgroundScreen( int x, int y, int width, int height, boolean modal )
    {
        super( x, y, width, height, modal );
    }

        
    public final void drawBackground( )
    {
        if( ImageBank.menuBackground != null )
        {
            // Steps by the tile width until the screen width is covered: a 240-pixel screen with a
            // 100-pixel tile draws at 0, 100 and 200, and the last tile runs past the edge.
            for( int x = 0; x < Canvas2.screenWidth; x += ImageBank.menuBackground.getWidth( ) )
            {
                Renderer.drawSprite(ImageBank.menuBackground, x, 0, 20);
            }
        }
        if( Canvas2.screenWidth < Canvas2.screenHeight )
        {
            Sprite box = boxImage;
        }
    }

    public final void drawOverlay( )
    {
    }
}
