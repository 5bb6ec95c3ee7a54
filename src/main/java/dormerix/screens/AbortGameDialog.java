/*
 * Confirmation dialog opened from the in-game menu. OK clears the current screen, sets
 * Canvas2.mode to 3 and opens a LoadingScreen. Cancel goes back to a new InGameMenuScreen.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.ui.Label;
import dormerix.ui.ScreenManager;
import dormerix.system.ImageBank;
import dormerix.system.DialogMetrics;
import dormerix.system.OptionsMenu;

public final class AbortGameDialog extends BackgroundScreen
{

    public AbortGameDialog( )
    {
        // Spans the screen width minus DialogMetrics.dialogMargin on each side and starts at the
        // top edge.
        super( DialogMetrics.dialogMargin,0, Canvas2.screenWidth - 2 * DialogMetrics.dialogMargin, DialogMetrics.dialogHeight, false );
        layoutWidgets( );

        Label nameLabel = new Label( Canvas2.texts.getText(OptionsMenu.languageIndex,"ABORT_GAME_HEADER") );
        addWidget( nameLabel );
        setMessage( Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_SURE_GAMEPLAY_RESTART") );
        setSoftkeys(ImageBank.softkeyOk,ImageBank.softkeyOkSelected, ImageBank.softkeyCancel, ImageBank.softkeyCancelSelected);

    }

    public final boolean onCancel( )
    {
        ScreenManager.show(new InGameMenuScreen());
        return true;
    }

    public final boolean onConfirm( )
    {
        // The current screen is cleared first, before the mode changes and the loading screen is
        // shown.
        ScreenManager.show(null);
        Canvas2.mode = 3;
        ScreenManager.show(new LoadingScreen());
        return true;
    }
}
