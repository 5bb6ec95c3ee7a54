/*
 * Shows one splash image centred on a filled background, then hands control back to Canvas2. A key
 * press, a tap with action 1, or more than 3000 ms of accumulated update time advances frameIndex.
 * Because images holds one sprite, the first advance ends the screen. Ending sets the inherited
 * closed flag, releases the sprite, clears the shown screen and calls Canvas2.onLogoFinished.
 */
package dormerix.screens;

import dormerix.graphics.Sprite;
import dormerix.ui.ScreenManager;

public final class LogoScreen extends ScreenManager
{

    private Sprite images[];
    /**
     * Fill colour for each frame, which paint reads at the same index as images.
     */
    private int frameIds[];
    private int frameIndex;
    private int elapsed;

    public LogoScreen()
    {
        images = new Sprite[1];
        frameIds = (new int[] {
            -1, -1
        });
        elapsed = 0;
        images[0] = dormerix.graphics.ImageLoader.load("/logo_baltoro.png");
      
        elapsed = 0;
        frameIndex = 0;
    }

    public final void onShow()
    {
    }

    public final void onHide()
    {
    }

    public final void paint()
    {
        dormerix.graphics.Renderer.setColor(frameIds[frameIndex]);
        dormerix.graphics.Renderer.fillRect(0, 0, dormerix.core.Canvas2.screenWidth, dormerix.core.Canvas2.screenHeight);
        if (images[frameIndex] != null)
        {
            dormerix.graphics.Renderer.drawSprite(images[frameIndex], dormerix.core.Canvas2.screenWidth / 2, dormerix.core.Canvas2.screenHeight / 2, 3);
        }
    }

    public final boolean onEvent(dormerix.core.KeyEvent event)
    {
        // Key releases are consumed without advancing, so only pressing a key moves on.
        if (event.released)
        {
            return true;
        }
        elapsed = 0;
        frameIndex++;
        if (frameIndex >= images.length)
        {
            // Runs once frameIndex passes the last image. The sprite is released before show(null)
            // and the finish callback.
            closed = true;
            if (images[0] != null)
            {
                dormerix.graphics.ImageLoader.release(images[0]);
            }
            ScreenManager.show(null);
            dormerix.core.Canvas2.onLogoFinished();
        }
        return true;
    }

    public final boolean onTap(dormerix.core.PointerEvent pointerEvent)
    {
        if (pointerEvent.action == 1)
        {
            elapsed = 0;
            frameIndex++;
            if (frameIndex >= images.length)
            {
                closed = true;
                if (images[0] != null)
                {
                    dormerix.graphics.ImageLoader.release(images[0]);
                }
                ScreenManager.show(null);
                dormerix.core.Canvas2.onLogoFinished();
            }
            return true;
        } else
        {
            return false;
        }
    }

    public final void update(int i)
    {
        elapsed += i;
        // Adds up the time passed to each call. At 16 ms per update the threshold is crossed on
        // the 188th call, at 3008 ms.
        if (elapsed > 3000)
        {
            elapsed = 0;
            frameIndex++;
            if (frameIndex >= images.length)
            {
                closed = true;
                if (images[0] != null)
                {
                    dormerix.graphics.ImageLoader.release(images[0]);
                }
                ScreenManager.show(null);
                dormerix.core.Canvas2.onLogoFinished();
            }
        }
    }
}
