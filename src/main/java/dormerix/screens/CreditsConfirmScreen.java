package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.combat.Level;
import dormerix.system.OptionsMenu;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextArea;

public final class CreditsConfirmScreen extends BaseScreen
{

    private TextArea textBox;

    public CreditsConfirmScreen()
    {
        dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_HEADER_CREDITS");
        reset();
        textBox = new TextArea(false, 0, dormerix.core.Canvas2.screenHeight / 15, dormerix.core.Canvas2.screenWidth, dormerix.core.Canvas2.screenHeight - 2 * dormerix.core.Canvas2.screenHeight / 15);
        textBox.setText(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_SURE_GAMEPLAY_EXIT"));
        setSoftKeys(dormerix.graphics.ImageLoader.load("/sb_ok_rot90.png"), dormerix.graphics.ImageLoader.load("/sb_ok_s_rot90.png"), dormerix.graphics.ImageLoader.load("/sb_cancel_rot90.png"), dormerix.graphics.ImageLoader.load("/sb_cancel_s_rot90.png"));
    }

    public final void onShow()
    {
        super.onShow();
    }

    public final boolean onCancel()
    {
        ScreenManager.setCurrent(null);
        Canvas2.state = 3;
        Canvas2.onStateChanged();
        Level.transitioning = true;
        Level.running = false;
        dormerix.core.Canvas2.resume();
        return true;
    }

    public final boolean onConfirm()
    {
        ScreenManager.setCurrent(new PauseScreen());
        return true;
    }

    public final void paint()
    {
        textBox.paint();
    }
}
