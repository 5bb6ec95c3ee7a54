/*
 * Main menu with the logo header over the tiled background. Its four items are built in the order
 * play, upgrades, options and exit, and a main-menu label widget is added. Confirm opens the
 * screen for the highlighted item.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.graphics.ImageLoader;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;
import dormerix.ui.Label;

public final class MainMenuScreen extends MenuScreen
{
    /**
     * These are item positions as added in the constructor. selectItem compares against them, so
     * they must keep the addItem order.
     */
    private int ID_PLAY;
    private int ID_UPGRADES;
    private int ID_OPTIONS;
    private int ID_EXIT;

    public MainMenuScreen() {
        this.ID_PLAY = 0;
        this.ID_UPGRADES = 1;
        this.ID_OPTIONS = 2;
        this.ID_EXIT = 3;
        ImageLoader.clearCache();
        this.showHeader = true;
        this.showBackground = false;
        ImageBank.menuBackground = ImageLoader.load("/menu_bg.png");
        this.addItem(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_PLAY"));
        this.addItem(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_SCREEN_UPGRADES_HEADER"));
        this.addItem(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_OPTIONS"));
        this.addItem(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_EXIT"));
        this.layoutItems();
        this.setSoftkeys(ImageBank.softkeyOk, ImageBank.softkeyOkSelected, null, null);
        this.addWidget(new Label(Canvas2.texts.getText(OptionsMenu.languageIndex, "ID_MAIN_MENU")));
    }

    @Override
    public final void drawBackground() {
        super.drawBackground();
    }

    /**
     * Each choice shows a newly built screen. An index matching no ID does nothing.
     */
    @Override
    public final void selectItem(final int n) {
        if (n == this.ID_PLAY) {
            ScreenManager.show(new WeaponSelectScreen());
        }
        else if (n == this.ID_UPGRADES) {
            ScreenManager.show(new UpgradeScreen());
        }
        else if (n == this.ID_OPTIONS) {
            ScreenManager.show(new OptionsMenu());
        }
        else if (n == this.ID_EXIT) {
            ScreenManager.show(new ExitConfirmScreen());
        }
    }

    /**
     * Declines the cancel key by returning false.
     */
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
