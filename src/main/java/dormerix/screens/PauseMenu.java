/*
 * Pause options screen with three buttons in a row for help, credits and sound, moved through with
 * the left and right arrows and fired by OK, select or a widget action. The selected field (0
 * sound, 1 credits, 2 help) drives both the highlight in updateLabels and the action in
 * handleSelect. Widget ids 9 to 11 map onto the same indices by subtracting SOUND_ID. The sound
 * toggle acts in place and relabels its button, credits and help open new screens, and Cancel
 * returns to PauseScreen.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.ui.Button;
import dormerix.ui.ScreenManager;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;
import dormerix.system.OptionsMenu;

public final class PauseMenu extends BaseScreen
{

    private static int SOUND_ID = 9;
    private static int CREDITS_ID = 10;
    private static int HELP_ID = 11;
    private int selected;
    private Sprite[] buttonImages;

    /**
     * Sizes the view to the whole screen with no scroll or content offset.
     */
    public final void layoutWidgets( )
    {
        viewHeight = Canvas2.screenHeight;
        scrollX = 0;
        contentY = 0;
        viewWidth = Canvas2.screenWidth;
        baseHeight = viewHeight;
    }

    public PauseMenu()
    {
        super();
        screenId = 1002;
        // Cached images are dropped before the two button images are loaded.
        ImageLoader.clearCache();
        buttonImages = new Sprite[2];
        buttonImages[0] = ImageLoader.load("/button_grey_rot90.png");
        buttonImages[1] = ImageLoader.load("/button_s_rot90.png");
        selected = 0;
        int y = Canvas2.screenHeight / 2 - buttonImages[0].getHeight() / 2;
        // Places three buttons 9 pixels apart with the middle one centered. For screen width 240
        // and button width 60, x = 120 - 30 - 9 - 60 = 21, so the buttons start at 21, 90 and 159.
        int x = Canvas2.screenWidth / 2 - buttonImages[0].getWidth() / 2 - 9 - buttonImages[0].getWidth();
        Button b = new Button(x, y, buttonImages[0], buttonImages[1], buttonImages[0], HELP_ID);
        b.setLabel(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_HELP"));
        b.setColumn(0);
        addWidget(b);
        b = new Button(x + 1 * (9 + buttonImages[0].getWidth()), y, buttonImages[0], buttonImages[1], buttonImages[0], CREDITS_ID);
        b.setLabel(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_CREDITS"));
        b.setColumn(0);
        addWidget(b);
        // The rightmost button carries SOUND_ID; its restart label is replaced right below by the
        // label for the current sound state.
        b = new Button(x + 2 * (9 + buttonImages[0].getWidth()), y, buttonImages[0], buttonImages[1], buttonImages[0], SOUND_ID);
        b.setLabel(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_RESTART"));
        b.setColumn(0);
        addWidget(b);
        if (Canvas2.soundPlayer.isSoundEnabled())
        {
            b.setLabel(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_OPTIONS_SOUND_ON"));
        } else
        {
            b.setLabel(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_OPTIONS_SOUND_OFF"));
        }
        // Highlights the sound button, since selected is 0 at this point.
        updateLabels();
        setSoftkeys(ImageLoader.load("/sb_ok_rot90.png"), ImageLoader.load("/sb_ok_s_rot90.png"), ImageLoader.load("/sb_back_rot90.png"), ImageLoader.load("/sb_back_s_rot90.png"));
        Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_HEADER_PAUSE");
    }

    private void updateLabels()
    {
        // Marks exactly one of the three buttons as selected; the label refresh below runs on
        // every call, so the sound text follows the player's current state.
        if (selected == 0)
        {
            findWidget(SOUND_ID).setSelected(true);
            findWidget(CREDITS_ID).setSelected(false);
            findWidget(HELP_ID).setSelected(false);
        } else if (selected == 1)
        {
            findWidget(SOUND_ID).setSelected(false);
            findWidget(CREDITS_ID).setSelected(true);
            findWidget(HELP_ID).setSelected(false);
        } else if (selected == 2)
        {
            findWidget(SOUND_ID).setSelected(false);
            findWidget(CREDITS_ID).setSelected(false);
            findWidget(HELP_ID).setSelected(true);
        }
        if (Canvas2.soundPlayer.isSoundEnabled() == true)
        {
            Button b = (Button) findWidget(SOUND_ID);
            b.setLabel(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_OPTIONS_SOUND_ON"));
        } else
        {
            Button b = (Button) findWidget(SOUND_ID);
            b.setLabel(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_OPTIONS_SOUND_OFF"));
        }
    }

    @Override
    public final void onShow()
    {
        super.onShow();
        // The highlight returns to the sound button each time the screen is shown.
        selected = 0;
        updateLabels();
    }

    private void handleSelect(int i)
    {
        switch (i)
        {
            case 0:
               // Flips the player state, then copies whatever state the player reports into the
               // saved option instead of assuming the toggle took effect.
               boolean soundOn = Canvas2.soundPlayer.isSoundEnabled();
                if (soundOn)
                {
                    Canvas2.soundPlayer.disableSound();
                } else
                {
                    Canvas2.soundPlayer.enableSound();
                }
                if (Canvas2.soundPlayer.isSoundEnabled())
                {
                    OptionsMenu.soundOn = true;
                } else
                {
                    OptionsMenu.soundOn = false;
                }
                updateLabels();
                break;

            case 1:
                ScreenManager.show( new CreditsTextScreen() );
                break;

            case 2:
                ScreenManager.show( new HelpPagerScreen() );
                break;

            default:
                break;
        }
    }

    public final boolean handleAction(int id, boolean focus)
    {
        if (focus == true)
        {
            // A button received the focus: remember its menu index
            clearFocus();
            // clearFocus runs before the focused button is marked again, so only one widget keeps
            // focus; an unknown id still reaches the base handler and leaves selected unchanged.
            if (id == SOUND_ID)
            {
                focusSelected();
                selected = 0;
            } else if (id == CREDITS_ID)
            {
                focusSelected();
                selected = 1;
            }
            if (id == HELP_ID)
            {
                focusSelected();
                selected = 2;
            }
            return super.handleAction(id, focus);
        } else
        {
            // A button was activated; widget ids start at SOUND_ID
            int index = id - SOUND_ID;

            // Id 10 gives index 1 and opens the credits text screen; an id below 9 or above 11
            // hits the default case and does nothing, yet still returns true.
            handleSelect(index);

            return true;

        }
    }

    public final boolean onConfirm()
    {

        // OK acts on the highlighted button through the same path as a widget activation.
        int index = selected;
        handleSelect(index);
        return true;

    }

    public final boolean onCancel()
    {
        ScreenManager.show(new PauseScreen());
        return true;
    }

    public final boolean onLeftArrow()
    {
        // Left moves 0 to 1 to 2 and wraps back to 0, going from the rightmost sound button toward
        // the leftmost help button.
        selected++;
        if (selected > 2)
            selected = 0;
        updateLabels();
        return true;
    }

    public final boolean onRightArrow()
    {
        // Right moves the other way and wraps from 0 to 2.
        selected--;
        if (selected < 0)
            selected = 2;
        updateLabels();
        return true;
    }

    public final void paint( )
    {
    }

    public final boolean onNext()
    {
        // Next and previous report unhandled, so only the arrows move the highlight.
        return false;
    }

    @Override
    public final boolean onPrevious()
    {
        return false;
    }

    @Override
    public final boolean onSelect()
    {
        return onConfirm();
    }
}
