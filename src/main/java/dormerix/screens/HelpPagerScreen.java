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

    private String helpKeys[] = {
            "TID_HELP_TEXT_1", "TID_HELP_TEXT_2_FORCE_TOUCH",
            "TID_HELP_TEXT_3", "TID_HELP_TEXT_4", "TID_HELP_TEXT_5"
    };
    private String keysVariant[] = {
            "TID_HELP_TEXT_1", "TID_HELP_TEXT_2_FORCE_QWERTY",
            "TID_HELP_TEXT_3", "TID_HELP_TEXT_4", "TID_HELP_TEXT_5"
    };
    private TextArea textBox;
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
        int buttonX = (8 * Canvas2.screenWidth) / 10;
        int topY = Canvas2.screenHeight / 20;
        Button topButton;
        (topButton = new Button(buttonX, topY, ImageBank.downArrow, ImageBank.downArrowPressed, ImageBank.downArrow, 101)).setListener(this);
        addControl(topButton);
        int bottomY = (Canvas2.screenHeight - Canvas2.screenHeight / 20) - ImageBank.upArrow.getHeight();
        Button bottomButton;
        (bottomButton = new Button(buttonX, bottomY, ImageBank.upArrow, ImageBank.upArrowPressed, ImageBank.upArrow, 100)).setListener(this);
        addControl(bottomButton);
        int upY = Canvas2.screenHeight / 2 - ImageBank.leftArrow.getWidth() - ImageBank.leftArrow.getWidth() / 2;
        Button upButton;
        (upButton = new Button(0, upY, ImageBank.leftArrow, ImageBank.leftArrowPressed, ImageBank.leftArrow, 102)).setListener(this);
        addControl(upButton);
        int downY = Canvas2.screenHeight / 2 + ImageBank.rightArrow.getWidth() - ImageBank.rightArrow.getWidth() / 2;
        Button downButton;
        (downButton = new Button(0, downY, ImageBank.rightArrow, ImageBank.rightArrowPressed, ImageBank.rightArrow, 103)).setListener(this);
        addControl(downButton);
        setSoftKeys(ImageLoader.load("/sb_back_rot90.png"), ImageLoader.load("/sb_back_s_rot90.png"), null, null);
    }

    public final void reset()
    {
    }

    private void refreshText()
    {
        if (textBox == null)
        {
            int margin = (11 * ImageBank.upArrow.getWidth()) / 10;
            textBox = new TextArea(true, margin, 0, Canvas2.screenWidth - 3 * margin, Canvas2.screenHeight);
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
                downButton.setHighlighted(Canvas2.isRightKeyHeld());
            }
        }
        if (upButton != null)
        {
            upButton.setVisible(textBox.canScrollUp());
            if (upButton.isVisible())
            {
                upButton.setHighlighted(Canvas2.isLeftKeyHeld());
            }
        }
    }

    public final void paint()
    {
        TextRenderer.drawStringRotated(Canvas2.font.convert((new StringBuffer()).append(index + 1).append("/5").toString()), (9 * Canvas2.screenWidth) / 10, Canvas2.screenHeight / 2, 3, 0);
        textBox.paint();
    }

    public final boolean onCancel()
    {
        ScreenManager.setCurrent(new PauseMenu());
        return true;
    }

    public final boolean onConfirm()
    {
        return false;
    }

    public final boolean previousPage()
    {
        index--;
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

    public final boolean onClose()
    {
        return onCancel();
    }

    public final boolean selectDown()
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

    public final boolean selectUp()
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
