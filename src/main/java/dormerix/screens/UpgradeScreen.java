/*
 * Shop page for seven upgrades, stepped through with left and right arrows that wrap between 0 and
 * 6. refreshItem rebuilds the cached title, price line, coin total, description and softkeys for
 * the current index. buyState records whether the buy softkey is offered. paint reads the upgrade
 * level each frame to pick a rarity icon. A confirmed purchase upgrades the item and refreshes the
 * page, and back goes to the main menu.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.core.TextRenderer;
import dormerix.combat.CareerProgress;
import dormerix.combat.Upgrades;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;
import dormerix.ui.ArrowButton;
import dormerix.ui.Button;
import dormerix.ui.ScreenManager;
import dormerix.ui.TextArea;

public final class UpgradeScreen extends BaseScreen
{

    private String title;
    private String description;
    private String coinsText;
    private int index;
    /**
     * Four icons indexed by upgrade level, so Upgrades.getLevel must return 0 to 3 for paint to
     * work.
     */
    private Sprite rarityIcons[];
    private Sprite coinIcon;
    private TextArea descriptionBox;
    /**
     * 1 while the current upgrade can be bought and the buy softkey is shown, otherwise 0.
     * onConfirm acts only on 1.
     */
    private int buyState;
    /**
     * Parallel to descriptionKeys. Both hold seven entries, matching the 0..6 range of nextItem
     * and previousItem.
     */
    private String titleKeys[] = {
        "TID_UPGRADE_TITLE_00", "TID_UPGRADE_TITLE_01", "TID_UPGRADE_TITLE_02", "TID_UPGRADE_TITLE_03", "TID_UPGRADE_TITLE_04", "TID_UPGRADE_TITLE_08", "TID_UPGRADE_TITLE_09"
    };
    private String descriptionKeys[] = {
        "TID_UPGRADE_DESCRIPTION_00", "TID_UPGRADE_DESCRIPTION_01", "TID_UPGRADE_DESCRIPTION_02", "TID_UPGRADE_DESCRIPTION_03", "TID_UPGRADE_DESCRIPTION_04", "TID_UPGRADE_DESCRIPTION_08", "TID_UPGRADE_DESCRIPTION_09"
    };

    public UpgradeScreen()
    {
        index = 0;
        rarityIcons = null;
        coinIcon = null;
        buyState = 0;
        index = 0;
        rarityIcons = new Sprite[4];
        rarityIcons[0] = ImageLoader.load("/r0.png");
        rarityIcons[1] = ImageLoader.load("/r1.png");
        rarityIcons[2] = ImageLoader.load("/r2.png");
        rarityIcons[3] = ImageLoader.load("/r3.png");
        coinIcon = ImageLoader.load("/padCoins.png");
        int boxTop = Canvas2.screenHeight / 2;
        int boxWidth = Canvas2.screenWidth;
        // The description box fills the lower half down to the softkey bar. With height 320 and a
        // 40-pixel softkey it starts at 160 and is 120 tall.
        int boxHeight = (Canvas2.screenHeight - ImageBank.softkeyBack.getHeight()) - Canvas2.screenHeight / 2;
        descriptionBox = new TextArea(false, 0, boxTop, boxWidth, boxHeight);
        int rightX = (9 * Canvas2.screenWidth) / 10 - ImageBank.scrollRight.getWidth() / 2;
        // The arrows are centred at 10% and 90% of the width, on one third of the height, where
        // the rarity icon is drawn.
        int arrowY = Canvas2.screenHeight / 3 - ImageBank.scrollRight.getHeight() / 2;
        ArrowButton rightButton;
        (rightButton = new ArrowButton(rightX, arrowY, ImageBank.scrollRight, ImageBank.scrollRightWhite, 101)).setListener(this);
        rightButton.setDirection(1.0F);
        addWidget(rightButton);
        int leftX = Canvas2.screenWidth / 10 - ImageBank.scrollLeft.getWidth() / 2;
        ArrowButton leftButton;
        (leftButton = new ArrowButton(leftX, arrowY, ImageBank.scrollLeft, ImageBank.scrollLeftWhite, 100)).setListener(this);
        leftButton.setDirection(-1F);
        addWidget(leftButton);
        setSoftkeys(ImageBank.softkeyOk, ImageBank.softkeyOkSelected, ImageBank.softkeyBack, ImageBank.softkeyBackSelected);
        // Called last because it writes to descriptionBox and replaces the OK softkeys set just
        // above.
        refreshItem();
    }

    public final void layoutWidgets()
    {
        int top = layoutTop;
        contentY = 0;
        contentHeight = baseHeight;
    }

    private void refreshItem()
    {
        title = dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, titleKeys[index]);
        int level;
        // Level 3 counts as fully upgraded, so there is no price line and only the back softkey.
        if ((level = Upgrades.getLevel(index)) == 3)
        {
            description = "";
            buyState = 0;
            setSoftkeys(null, null, ImageBank.softkeyBack, ImageBank.softkeyBackSelected);
        } else
        {
            int cost = Upgrades.nextCost(index);
            // The price line is the localized label followed by the formatted cost. A cost of 150
            // gives the label then " 150".
            description = (new StringBuffer()).append(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_PRICE:")).append(dormerix.core.Canvas2.font.format((new StringBuffer(" ")).append(cost).toString())).toString();
            // Only an upgrade that canUpgrade allows gets the buy softkey. Otherwise the price
            // still shows but confirm does nothing.
            if (Upgrades.canUpgrade(index))
            {
                Sprite buyKey = ImageLoader.load("/sb_buy.png");
                Sprite buyKeySelected = ImageLoader.load("/sb_buy_s.png");
                buyState = 1;
                setSoftkeys(buyKey, buyKeySelected, ImageBank.softkeyBack, ImageBank.softkeyBackSelected);
            } else
            {
                buyState = 0;
                setSoftkeys(null, null, ImageBank.softkeyBack, ImageBank.softkeyBackSelected);
            }
        }
        // The coin total is read again here, so it follows a purchase or a page change.
        coinsText = dormerix.core.Canvas2.font.format((new StringBuffer()).append(CareerProgress.getCoins()).toString());
        descriptionBox.setText(dormerix.core.Canvas2.texts.getText(OptionsMenu.languageIndex, descriptionKeys[index]));
    }

    public final void update(int i)
    {
        super.update(i);
    }

    public final void paint()
    {
        // Coin counter at the top right. Its text sits one ninth of the icon width left of the
        // screen edge.
        dormerix.graphics.Renderer.drawSprite(coinIcon, dormerix.core.Canvas2.screenWidth, dormerix.core.Canvas2.screenHeight / 70, 24);
        TextRenderer.drawString(coinsText, dormerix.core.Canvas2.screenWidth - coinIcon.getWidth() / 9, coinIcon.getHeight() / 2 + dormerix.core.Canvas2.screenHeight / 70, 10, 0);
        int level = Upgrades.getLevel(index);
        dormerix.graphics.Renderer.drawSprite(rarityIcons[level], dormerix.core.Canvas2.screenWidth / 2, dormerix.core.Canvas2.screenHeight / 3, 3);
        // Title and price are drawn one and a half font lines apart. The title starts 13 pixels
        // below one and a half lines from the top.
        int titleY = 3 * dormerix.core.Canvas2.font.getHeight() / 2;
        int lineSpacing = 3 * dormerix.core.Canvas2.font.getHeight() / 2;
        dormerix.core.Canvas2.font.getHeight();
        titleY += 13;
        TextRenderer.drawString(title, dormerix.core.Canvas2.screenWidth / 2, titleY, 3, 0);
        TextRenderer.drawString(description, dormerix.core.Canvas2.screenWidth / 2, titleY + lineSpacing, 3, 0);
        descriptionBox.paint();
    }

    public final boolean onCancel()
    {
        ScreenManager.show(new MainMenuScreen());
        return true;
    }

    public final boolean onConfirm()
    {
        // Upgrades, then refreshes so the price, coins, level and softkeys match the new state.
        // Reaching level 3 removes the buy softkey.
        if (buyState == 1)
        {
            Upgrades.upgrade(index);
            refreshItem();
            return true;
        } else
        {
            return false;
        }
    }

    public final boolean nextItem()
    {
        index++;
        // Moving past 6 wraps to 0, and previousItem wraps from 0 to 6.
        if (index > 6)
        {
            index = 0;
        }
        refreshItem();
        return true;
    }

    public final boolean previousItem()
    {
        index--;
        if (index < 0)
        {
            index = 6;
        }
        refreshItem();
        return true;
    }

    public final boolean onSelect()
    {
        return onConfirm();
    }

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
        // A release of id 100 steps back and a release of id 101 steps forward, after focus is
        // cleared.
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
