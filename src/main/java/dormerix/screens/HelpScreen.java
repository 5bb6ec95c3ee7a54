package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.core.TextRenderer;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.ArrowButton;
import dormerix.ui.Button;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextBox;

/**
 * Help screen with page arrows and scroll buttons.
 */
public final class HelpScreen extends BaseScreen
{

    private String helpKeys[] = {
            "TID_HELP_TEXT_1", "TID_HELP_TEXT_2_FORCE_TOUCH", "TID_HELP_TEXT_3",
            "TID_HELP_TEXT_4", "TID_HELP_TEXT_5"
    };
    private String keysVariant[] = {
            "TID_HELP_TEXT_1", "TID_HELP_TEXT_2_FORCE_QWERTY",
            "TID_HELP_TEXT_3", "TID_HELP_TEXT_4", "TID_HELP_TEXT_5"
    };
    private TextBox textBox;
    private int index;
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
        int rightX = (9 * Canvas2.screenWidth) / 10 - ImageBank.rightArrow.getWidth() / 2;
        int arrowY = Canvas2.screenHeight / 6 - ImageBank.rightArrow.getHeight() / 2;
        ArrowButton rightButton;
        (rightButton = new ArrowButton(rightX, arrowY, ImageBank.rightArrow, ImageBank.rightArrowPressed, 101)).setListener(this);
        rightButton.setDirection(1.0F);
        addControl(rightButton);
        int leftX = Canvas2.screenWidth / 10 - ImageBank.leftArrow.getWidth() / 2;
        ArrowButton leftButton;
        (leftButton = new ArrowButton(leftX, arrowY, ImageBank.leftArrow, ImageBank.leftArrowPressed, 100)).setListener(this);
        leftButton.setDirection(-1F);
        addControl(leftButton);
        int upX = Canvas2.screenWidth / 2 - ImageBank.upArrow.getWidth() - ImageBank.upArrow.getWidth() / 2;
        Button upButton;
        (upButton = new Button(upX, Canvas2.screenHeight - ImageBank.upArrow.getHeight(), ImageBank.upArrow, ImageBank.upArrowPressed, ImageBank.upArrow, 102)).setListener(this);
        addControl(upButton);
        int downX = Canvas2.screenWidth / 2 + ImageBank.downArrow.getWidth() - ImageBank.downArrow.getWidth() / 2;
        Button downButton;
        (downButton = new Button(downX, Canvas2.screenHeight - ImageBank.downArrow.getHeight(), ImageBank.downArrow, ImageBank.downArrowPressed, ImageBank.downArrow, 103)).setListener(this);
        addControl(downButton);
        textBoxTop = arrowY + ImageBank.leftArrow.getHeight() + Canvas2.font.getHeight();
        refreshText();
        setSoftKeys(null, null, ImageBank.backKey, ImageBank.backKeySelected);
    }

    public final void reset()
    {
        int top = layoutTop;
        contentY = 0;
        contentHeight = fullHeight;
    }

    private void refreshText()
    {
        int boxHeight = (Canvas2.screenHeight - ImageBank.backKey.getHeight()) - textBoxTop;
        if (textBox == null)
        {
            textBox = new TextBox(true, 0, textBoxTop, Canvas2.screenWidth, boxHeight);
        }
        textBox.setText(Canvas2.texts.getText(OptionsMenu.languageIndex, keysVariant[index]));
    }

    public final void update(int i)
    {
        super.update(i);
        textBox.update(i);
        Button downButton = findControl(103);
        Button upButton = findControl(102);
        if (downButton != null)
        {
            downButton.setVisible(textBox.canScrollDown());
            if (downButton.isVisible())
            {
                downButton.setHighlighted(Canvas2.isDownKeyHeld());
            }
        }
        if (upButton != null)
        {
            upButton.setVisible(textBox.canScrollUp());
            if (upButton.isVisible())
            {
                upButton.setHighlighted(Canvas2.isUpKeyHeld());
            }
        }
    }

    public final void paint()
    {
        TextRenderer.drawString(Canvas2.font.convert((new StringBuffer()).append(index + 1).append("/5").toString()), Canvas2.screenWidth / 2, Canvas2.screenHeight / 6, 3, 0);
        textBox.paint();
    }

    public final boolean onConfirm()
    {
        ScreenManager.setCurrent(new OptionsMenu());
        return true;
    }

    public final boolean onCancel()
    {
        return false;
    }

    public final boolean nextItem()
    {
        index++;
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

    public final boolean onClose()
    {
        HelpScreen screen = this;
        return false;
    }

    public final boolean selectLeft()
    {
        Button button;
        if ((button = findControl(100)) != null)
        {
            button.setHighlighted(true);
            return true;
        } else
        {
            return false;
        }
    }

    public final boolean selectRight()
    {
        Button button;
        if ((button = findControl(101)) != null)
        {
            button.setHighlighted(true);
            return true;
        } else
        {
            return false;
        }
    }

    public final boolean onControl(int id, boolean pressed)
    {
        if (super.onControl(id, pressed))
        {
            return true;
        }
        if (!pressed)
        {
            clearSelection();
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
