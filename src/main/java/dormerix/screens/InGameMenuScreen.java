package dormerix.screens;

import dormerix.combat.GameLogic;
import dormerix.combat.Level;
import dormerix.core.ActorBase;
import dormerix.game.Canvas2;
import dormerix.graphics.ImageLoader;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;

public final class InGameMenuScreen extends MenuScreen
{
    public InGameMenuScreen() {
        super.screenId = 1002;
        ImageLoader.clearCache();
        ImageBank.menuBackground = ImageLoader.loadImage("/menu_bg.png");
        Level.transitioning = true;
        ActorBase.paused = true;
        GameLogic.fireHeld = false;
        this.addItem(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_RESUME"));
        this.addItem(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_RESTART"));
        this.addItem(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_OPTIONS"));
        this.addItem(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_EXIT"));
        this.layoutItems();
        this.setSoftkeys(ImageBank.softkeyOk, ImageBank.softkeyOkSelected, null, null);
        Canvas2.audio.resume();
    }

    @Override
    public final void selectItem(final int n) {
        switch (n) {
            case 0: {
                Level.transitioning = false;
                ActorBase.paused = false;
                Canvas2.resetGame();
                ScreenManager.setScreen(Level.gameScreen);
                break;
            }
            case 1: {
                ScreenManager.setScreen(new AbortGameDialog());
                break;
            }
            case 2: {
                ScreenManager.setScreen(new OptionsMenu());
                break;
            }
            case 3: {
                ScreenManager.setScreen(new AbortConfirmScreen());
                break;
            }
        }
    }

    @Override
    public final boolean canGoBack() {
        return false;
    }

    @Override
    public final boolean confirm() {
        this.selectItem(this.selectedItem);
        return true;
    }
}
