/*
 * Pages through five localized help texts. Left and right arrows sit near the top and up and down
 * scroll buttons at the bottom centre. Releasing an arrow moves the page index, which wraps at
 * both ends, and refreshText loads that page into the single text area. Each update shows a scroll
 * button only while the text can scroll that way, and lights it while the matching key is held.
 * Back returns to the options menu.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.core.TextRenderer;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.ArrowButton;
import dormerix.ui.Button;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextArea;

/**
 * Help screen with page arrows and scroll buttons.
 */
public final class HelpScreen extends BaseScreen
{

    /**
     * Only its length is read, to wrap the page index. The texts come from keysVariant.
     */
    private String helpKeys[] = {
            "TID_HELP_TEXT_1", "TID_HELP_TEXT_2_FORCE_TOUCH", "TID_HELP_TEXT_3",
            "TID_HELP_TEXT_4", "TID_HELP_TEXT_5"
    };
    private String keysVariant[] = {
            "TID_HELP_TEXT_1", "TID_HELP_TEXT_2_FORCE_QWERTY",
            "TID_HELP_TEXT_3", "TID_HELP_TEXT_4", "TID_HELP_TEXT_5"
    };
    private TextArea textBox;
    private int index;
    /**
     * Top of the text area. It must be set before refreshText first runs, because the area is
     * created once at this y.
     */
    private int textBoxTop;

    public HelpScreen()
    {
        // Keys for devices without touch; not used here.
        String[] noTouchKeys = {
                "TID_HELP_TEXT_1", "TID_HELP_TEXT_2_FORCE_NO_TOUCH",
                "TID_HELP_TEXT_3", "TID_HELP_TEXT_4", "TID_HELP_TEXT_5"
        };
        index = 0;
        textBoxTop = 0;
        index = 0;
        // The right arrow is centred at 90% of the width and the left at 10%. Both are centred
        // vertically on one sixth of the height.
        int rightX = (9 * Canvas2.screenWidth) / 10 - ImageBank.scrollRight.getWidth() / 2;
        int arrowY = Canvas2.screenHeight / 6 - ImageBank.scrollRight.getHeight() / 2;
        ArrowButton rightButton;
        (rightButton = new ArrowButton(rightX, arrowY, ImageBank.scrollRight, ImageBank.scrollRightWhite, 101)).setListener(this);
        rightButton.setDirection(1.0F);
        addWidget(rightButton);
        int leftX = Canvas2.screenWidth / 10 - ImageBank.scrollLeft.getWidth() / 2;
        ArrowButton leftButton;
        (leftButton = new ArrowButton(leftX, arrowY, ImageBank.scrollLeft, ImageBank.scrollLeftWhite, 100)).setListener(this);
        leftButton.setDirection(-1F);
        addWidget(leftButton);
        // The scroll buttons sit on the bottom edge on either side of the centre. With 30-pixel
        // buttons on a 240-wide screen, up starts at 120 - 30 - 15 = 75 and down at 120 + 30 - 15
        // = 135.
        int upX = Canvas2.screenWidth / 2 - ImageBank.scrollUpButton.getWidth() - ImageBank.scrollUpButton.getWidth() / 2;
        Button upButton;
        (upButton = new Button(upX, Canvas2.screenHeight - ImageBank.scrollUpButton.getHeight(), ImageBank.scrollUpButton, ImageBank.scrollUpButtonWhite, ImageBank.scrollUpButton, 102)).setListener(this);
        addWidget(upButton);
        int downX = Canvas2.screenWidth / 2 + ImageBank.scrollDownButton.getWidth() - ImageBank.scrollDownButton.getWidth() / 2;
        Button downButton;
        (downButton = new Button(downX, Canvas2.screenHeight - ImageBank.scrollDownButton.getHeight(), ImageBank.scrollDownButton, ImageBank.scrollDownButtonWhite, ImageBank.scrollDownButton, 103)).setListener(this);
        addWidget(downButton);
        // The text starts one font line below the arrows. With height 320, 30-pixel arrows and a
        // 12-pixel font, arrowY is 53 - 15 = 38 and the top is 38 + 30 + 12 = 80.
        textBoxTop = arrowY + ImageBank.scrollLeft.getHeight() + Canvas2.font.getHeight();
        refreshText();
        setSoftkeys(null, null, ImageBank.softkeyBack, ImageBank.softkeyBackSelected);
    }

    public final void layoutWidgets()
    {
        int top = layoutTop;
        // Content spans the full base height, starting from y 0.
        contentY = 0;
        contentHeight = baseHeight;
    }

    private void refreshText()
    {
        // The area reaches down to the softkey bar. Continuing the example with a 40-pixel
        // softkey, its height is 320 - 40 - 80 = 200.
        int boxHeight = (Canvas2.screenHeight - ImageBank.softkeyBack.getHeight()) - textBoxTop;
        if (textBox == null)
        {
            textBox = new TextArea(true, 0, textBoxTop, Canvas2.screenWidth, boxHeight);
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
                downButton.setSelected(Canvas2.isDownHeld());
            }
        }
        if (upButton != null)
        {
            upButton.setVisible(textBox.canScrollUp());
            if (upButton.isVisible())
            {
                upButton.setSelected(Canvas2.isUpHeld());
            }
        }
    }

    public final void paint()
    {
        // Page counter such as 2/5, centred on the arrow row at one sixth of the height.
        TextRenderer.drawString(Canvas2.font.format((new StringBuffer()).append(index + 1).append("/5").toString()), Canvas2.screenWidth / 2, Canvas2.screenHeight / 6, 3, 0);
        textBox.paint();
    }

    public final boolean onCancel()
    {
        ScreenManager.show(new OptionsMenu());
        return true;
    }

    public final boolean onConfirm()
    {
        return false;
    }

    public final boolean nextItem()
    {
        index++;
        // Moving past the last page wraps to 0, and previousItem wraps from 0 to 4.
        if (index >= helpKeys.length)
        {
            index = 0;
        }
        refreshText();
        return true;
    }

    public final boolean previousItem()
    {
        index--;
        if (index < 0)
        {
            index = helpKeys.length - 1;
        }
        refreshText();
        return true;
    }

    public final boolean onSelect()
    {
        HelpScreen screen = this;
        return false;
    }

    /**
     * Only highlights the left arrow. The page changes when its release comes back through
     * handleAction.
     */
    public final boolean onLeftArrow()
    {
        Button button;
        if ((button = findWidget(100)) != null)
        {
            button.setSelected(true);
            return true;
        } else
        {
            return false;
        }
    }

    public final boolean onRightArrow()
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
        if (super.handleAction(id, pressed))
        {
            return true;
        }
        // A release of id 100 goes back a page and a release of id 101 goes forward, after focus
        // is cleared. A press changes nothing.
        if (!pressed)
        {
            clearFocus();
            if (id == 100)
            {
                previousItem();
                return true;
            }
            if (id == 101)
            {
                nextItem();
                return true;
            }
        }
        return false;
    }
}
