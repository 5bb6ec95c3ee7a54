/*
 * Pages through five localized help texts in the rotated layout, inside one scrollable text area.
 * The two buttons on the right turn pages when released. The two on the left appear only while the
 * text can scroll that way and light up while the matching direction is held. The back images sit
 * in the first softkey pair, so leaving goes through onConfirm to the pause menu.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.core.TextRenderer;
import dormerix.graphics.ImageLoader;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.Button;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextArea;

/**
 * Help pager screen for the rotated layout.
 */
public final class HelpPagerScreen extends BaseScreen
{

    /**
     * Only its length is read, to wrap the page index. The texts themselves come from keysVariant.
     */
    private String helpKeys[] = {
            "TID_HELP_TEXT_1", "TID_HELP_TEXT_2_FORCE_TOUCH",
            "TID_HELP_TEXT_3", "TID_HELP_TEXT_4", "TID_HELP_TEXT_5"
    };
    private String keysVariant[] = {
            "TID_HELP_TEXT_1", "TID_HELP_TEXT_2_FORCE_QWERTY",
            "TID_HELP_TEXT_3", "TID_HELP_TEXT_4", "TID_HELP_TEXT_5"
    };
    private TextArea textBox;
    /**
     * Current page, kept in the range 0..4 by nextPage and previousPage.
     */
    private int index;

    public HelpPagerScreen()
    {
        // Keys for devices without touch; not used here.
        String[] noTouchKeys = {
                "TID_HELP_TEXT_1", "TID_HELP_TEXT_2_FORCE_NO_TOUCH",
                "TID_HELP_TEXT_3", "TID_HELP_TEXT_4", "TID_HELP_TEXT_5"
        };
        index = 0;
        index = 0;
        refreshText();
        // Page buttons sit at 80% of the width, for example x 192 on a 240-wide screen.
        int buttonX = (8 * Canvas2.screenWidth) / 10;
        int topY = Canvas2.screenHeight / 20;
        Button topButton;
        (topButton = new Button(buttonX, topY, ImageBank.scrollDownButton, ImageBank.scrollDownButtonWhite, ImageBank.scrollDownButton, 101)).setListener(this);
        addWidget(topButton);
        // Id 100 is placed so its bottom edge sits one twentieth of the height above the screen
        // bottom. Releasing it turns to the next page.
        int bottomY = (Canvas2.screenHeight - Canvas2.screenHeight / 20) - ImageBank.scrollUpButton.getHeight();
        Button bottomButton;
        (bottomButton = new Button(buttonX, bottomY, ImageBank.scrollUpButton, ImageBank.scrollUpButtonWhite, ImageBank.scrollUpButton, 100)).setListener(this);
        addWidget(bottomButton);
        // Placed one and a half arrow widths above the vertical middle. With height 320 and a
        // 30-pixel arrow this gives 160 - 30 - 15 = 115, and the button below lands at 160 + 30 -
        // 15 = 175.
        int upY = Canvas2.screenHeight / 2 - ImageBank.scrollLeft.getWidth() - ImageBank.scrollLeft.getWidth() / 2;
        Button upButton;
        (upButton = new Button(0, upY, ImageBank.scrollLeft, ImageBank.scrollLeftWhite, ImageBank.scrollLeft, 102)).setListener(this);
        addWidget(upButton);
        int downY = Canvas2.screenHeight / 2 + ImageBank.scrollRight.getWidth() - ImageBank.scrollRight.getWidth() / 2;
        Button downButton;
        (downButton = new Button(0, downY, ImageBank.scrollRight, ImageBank.scrollRightWhite, ImageBank.scrollRight, 103)).setListener(this);
        addWidget(downButton);
        setSoftkeys(ImageLoader.load("/sb_back_rot90.png"), ImageLoader.load("/sb_back_s_rot90.png"), null, null);
    }

    public final void layoutWidgets()
    {
    }

    private void refreshText()
    {
        if (textBox == null)
        {
            // The left margin is 110% of the scroll button width, and the box is three margins
            // narrower than the screen, leaving room for the edge buttons. A 40-pixel button gives
            // a margin of 44.
            int margin = (11 * ImageBank.scrollUpButton.getWidth()) / 10;
            textBox = new TextArea(true, margin, 0, Canvas2.screenWidth - 3 * margin, Canvas2.screenHeight);
        }
        textBox.setText(Canvas2.texts.getText(OptionsMenu.languageIndex, keysVariant[index]));
    }

    public final void update(int i)
    {
        super.update(i);
        textBox.update(i);
        Button downButton = findWidget(103);
        Button upButton = findWidget(102);
        if (downButton != null)
        {
            downButton.setVisible(textBox.canScrollDown());
            if (downButton.isVisible())
            {
                downButton.setSelected(Canvas2.isRightHeld());
            }
        }
        if (upButton != null)
        {
            upButton.setVisible(textBox.canScrollUp());
            if (upButton.isVisible())
            {
                upButton.setSelected(Canvas2.isLeftHeld());
            }
        }
    }

    public final void paint()
    {
        // Draws a page counter such as 3/5. The total is written as 5, the number of help keys.
        TextRenderer.drawStringRotated(Canvas2.font.format((new StringBuffer()).append(index + 1).append("/5").toString()), (9 * Canvas2.screenWidth) / 10, Canvas2.screenHeight / 2, 3, 0);
        textBox.paint();
    }

    public final boolean onConfirm()
    {
        ScreenManager.show(new PauseMenu());
        return true;
    }

    public final boolean onCancel()
    {
        return false;
    }

    public final boolean previousPage()
    {
        index--;
        // Stepping back from page 0 wraps to the last page, 4.
        if (index < 0)
        {
            index = helpKeys.length - 1;
        }
        refreshText();
        return true;
    }

    public final boolean nextPage()
    {
        index++;
        if (index >= helpKeys.length)
        {
            index = 0;
        }
        refreshText();
        return true;
    }

    public final boolean onSelect()
    {
        return onConfirm();
    }

    public final boolean selectDown()
    {
        Button button;
        // Only highlights the next-page button. The page turns when that button's release comes
        // back through handleAction.
        if ((button = findWidget(100)) != null)
        {
            button.setSelected(true);
            return true;
        } else
        {
            return false;
        }
    }

    public final boolean selectUp()
    {
        Button button;
        if ((button = findWidget(101)) != null)
        {
            button.setSelected(true);
            return true;
        } else
        {
            return false;
        }
    }

    public final boolean handleAction(int id, boolean pressed)
    {
        // The base class gets the action first. Only actions it leaves unhandled reach the page
        // logic.
        if (super.handleAction(id, pressed))
        {
            return true;
        }
        // Pages turn only on release, after focus is cleared. A press by itself changes nothing.
        if (!pressed)
        {
            clearFocus();
            if (id == 100)
            {
                nextPage();
                return true;
            }
            if (id == 101)
            {
                previousPage();
                return true;
            }
        }
        return false;
    }
}
