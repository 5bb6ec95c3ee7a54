/*
 * In-game menu that pauses play when built, by raising the level transition and actor pause flags
 * and clearing held fire. It then lists resume, restart, options and exit. Confirm acts on the
 * highlighted item. Resume clears both flags, resets the game and shows the level's game screen
 * again, while the other items open screens of their own.
 */
package dormerix.screens;

import dormerix.combat.GameLogic;
import dormerix.combat.Level;
import dormerix.core.ActorBase;
import dormerix.core.Canvas2;
import dormerix.graphics.ImageLoader;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;

public final class InGameMenuScreen extends MenuScreen
{
    public InGameMenuScreen() {
        super.screenId = 1002;
        ImageLoader.clearCache();
        ImageBank.menuBackground = ImageLoader.load("/menu_bg.png");
        Level.transitioning = true;
        ActorBase.paused = true;
        GameLogic.fireHeld = false;
        this.addItem(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_RESUME"));
        this.addItem(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_RESTART"));
        this.addItem(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_OPTIONS"));
        this.addItem(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_EXIT"));
        this.layoutItems();
        this.setSoftkeys(ImageBank.softkeyOk, ImageBank.softkeyOkSelected, null, null);
        Canvas2.soundPlayer.resumeMusic();
    }

    @Override
    public final void selectItem(final int n) {
        // Cases follow the addItem order in the constructor: 0 resume, 1 restart, 2 options, 3
        // exit. Any other index does nothing.
        switch (n) {
            case 0: {
                Level.transitioning = false;
                ActorBase.paused = false;
                Canvas2.resetGame();
                ScreenManager.show(Level.gameScreen);
                break;
            }
            case 1: {
                ScreenManager.show(new AbortGameDialog());
                break;
            }
            case 2: {
                ScreenManager.show(new OptionsMenu());
                break;
            }
            case 3: {
                ScreenManager.show(new AbortConfirmScreen());
                break;
            }
        }
    }

    @Override
    public final boolean onCancel() {
        return false;
    }

    /**
     * Acts on the inherited highlighted index and reports the key as handled.
     */
    @Override
    public final boolean onConfirm() {
        this.selectItem(this.selectedIndex);
        return true;
    }
}
