/*
 * Pause screen that, when built, pauses the level and actors, clears held fire, and places four
 * rotated buttons in one row: exit, options, restart, resume from left to right. updateButtons
 * keeps a selected index from 0 to 3 (resume, restart, options, exit) in step with the button
 * highlight. Next and previous cycle the index with wrap-around, and confirm or select runs the
 * matching action. Releasing a button runs the action derived from its ID, while pressing it only
 * moves the highlight.
 */
package dormerix.screens;

import dormerix.combat.GameLogic;
import dormerix.combat.Level;
import dormerix.core.ActorBase;
import dormerix.core.Canvas2;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;
import dormerix.system.OptionsMenu;
import dormerix.ui.Button;
import dormerix.ui.Widget;
import dormerix.ui.ScreenManager;

public final class PauseScreen extends BaseScreen
{
    /**
     * Button action IDs are set to 9 through 12 in the static block. runAction relies on them
     * being consecutive from ID_RESUME in the order resume, restart, options, exit.
     */
    private static int ID_RESUME;
    private static int ID_RESTART;
    private static int ID_OPTIONS;
    private static int ID_EXIT;
    /**
     * Index of the highlighted button: 0 resume, 1 restart, 2 options, 3 exit.
     */
    private int selectedIndex;
    private Sprite[] buttonImages;

    /**
     * Makes the view cover the whole screen with no scroll offset and sets the base height to that
     * full height.
     */
    public final void layoutWidgets() {
        super.viewHeight = Canvas2.screenHeight;
        super.scrollX = 0;
        super.contentY = 0;
        super.viewWidth = Canvas2.screenWidth;
        super.baseHeight = super.viewHeight;
    }

    public PauseScreen() {
        super.screenId = 1002;
        ImageLoader.clearCache();
        Level.transitioning = true;
        ActorBase.paused = true;
        GameLogic.fireHeld = false;
        (this.buttonImages = new Sprite[2])[0] = ImageLoader.load("/button_grey_rot90.png");
        this.buttonImages[1] = ImageLoader.load("/button_s_rot90.png");
        this.selectedIndex = 0;
        // Buttons are centred vertically. The row starts two button widths plus a 9-pixel gap left
        // of a centred button, and each next button steps one width plus 9. At 240 wide with
        // 40-pixel buttons, the left edges are 11, 60, 109 and 158.
        final int n = Canvas2.screenHeight / 2 - this.buttonImages[0].getHeight() / 2;
        final int n2 = Canvas2.screenWidth / 2 - this.buttonImages[0].getWidth() / 2 - 9 - 2 * this.buttonImages[0].getWidth();
        final Widget menuItem = new Button(n2, n, this.buttonImages[0], this.buttonImages[1], this.buttonImages[0], PauseScreen.ID_EXIT);
        menuItem.setLabel(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_EXIT"));
        menuItem.setColumn(0);
        this.addWidget(menuItem);
        final Widget menuItem2 = new Button(n2 + 1 * (9 + this.buttonImages[0].getWidth()), n, this.buttonImages[0], this.buttonImages[1], this.buttonImages[0], PauseScreen.ID_OPTIONS);
        menuItem2.setLabel(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_OPTIONS"));
        menuItem2.setColumn(0);
        this.addWidget(menuItem2);
        final Widget menuItem3 = new Button(n2 + 2 * (9 + this.buttonImages[0].getWidth()), n, this.buttonImages[0], this.buttonImages[1], this.buttonImages[0], PauseScreen.ID_RESTART);
        menuItem3.setLabel(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_RESTART"));
        menuItem3.setColumn(0);
        this.addWidget(menuItem3);
        final Widget menuItem4 = new Button(n2 + 3 * (9 + this.buttonImages[0].getWidth()), n, this.buttonImages[0], this.buttonImages[1], this.buttonImages[0], PauseScreen.ID_RESUME);
        menuItem4.setLabel(Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_RESUME"));
        menuItem4.setColumn(0);
        this.addWidget(menuItem4);
        // Highlights resume to match the starting index of 0.
        this.updateButtons();
        this.setSoftkeys(ImageLoader.load("/sb_ok_rot90.png"), ImageLoader.load("/sb_ok_s_rot90.png"), null, null);
        Canvas2.texts.getText(OptionsMenu.languageIndex, "TID_HEADER_PAUSE");
        if (Canvas2.soundPlayer != null) {
            Canvas2.soundPlayer.resumeMusic();
        }
    }

    /**
     * Highlights only the button for the current index and clears the rest. An index outside 0 to
     * 3 changes nothing.
     */
    private void updateButtons() {
        if (this.selectedIndex == 0) {
            this.findWidget(PauseScreen.ID_RESUME).setSelected(true);
            this.findWidget(PauseScreen.ID_RESTART).setSelected(false);
            this.findWidget(PauseScreen.ID_OPTIONS).setSelected(false);
            this.findWidget(PauseScreen.ID_EXIT).setSelected(false);
        }
        else if (this.selectedIndex == 1) {
            this.findWidget(PauseScreen.ID_RESUME).setSelected(false);
            this.findWidget(PauseScreen.ID_RESTART).setSelected(true);
            this.findWidget(PauseScreen.ID_OPTIONS).setSelected(false);
            this.findWidget(PauseScreen.ID_EXIT).setSelected(false);
        }
        else if (this.selectedIndex == 2) {
            this.findWidget(PauseScreen.ID_RESUME).setSelected(false);
            this.findWidget(PauseScreen.ID_RESTART).setSelected(false);
            this.findWidget(PauseScreen.ID_OPTIONS).setSelected(true);
            this.findWidget(PauseScreen.ID_EXIT).setSelected(false);
        }
        else if (this.selectedIndex == 3) {
            this.findWidget(PauseScreen.ID_RESUME).setSelected(false);
            this.findWidget(PauseScreen.ID_RESTART).setSelected(false);
            this.findWidget(PauseScreen.ID_OPTIONS).setSelected(false);
            this.findWidget(PauseScreen.ID_EXIT).setSelected(true);
        }
    }

    /**
     * Each time the screen is shown, the highlight returns to resume.
     */
    public final void onShow() {
        super.onShow();
        this.selectedIndex = 0;
        this.updateButtons();
    }

    /**
     * Index 0 resumes by clearing the pause flags, resetting the game and showing the level's game
     * screen. Index 2 opens a pause menu with this screen as parent, and 1 and 3 open their own
     * screens. Other values do nothing.
     */
    private void runAction(final int n) {
        switch (n) {
            case 0: {
                Level.transitioning = false;
                ActorBase.paused = false;
                Canvas2.resetGame();
                ScreenManager.show(Level.gameScreen);
                break;
            }
            case 1: {
                ScreenManager.show(new CreditsScreen());
                break;
            }
            case 2: {
                final PauseMenu pauseMenu = new PauseMenu();
                pauseMenu.setParent(this);
                ScreenManager.show(pauseMenu);
                break;
            }
            case 3: {
                ScreenManager.show(new CreditsConfirmScreen());
                break;
            }
        }
    }

    @Override
    public final boolean handleAction(final int n, final boolean b) {
        // A press clears the pressed state, moves the highlight index to the pressed button, and
        // then lets the parent handle the action.
        if (b) {
            this.clearPressed();
            if (n == PauseScreen.ID_RESUME) {
                this.clearFocus();
                this.selectedIndex = 0;
            }
            else if (n == PauseScreen.ID_RESTART) {
                this.clearFocus();
                this.selectedIndex = 1;
            }
            if (n == PauseScreen.ID_OPTIONS) {
                this.clearFocus();
                this.selectedIndex = 2;
            }
            else if (n == PauseScreen.ID_EXIT) {
                this.clearFocus();
                this.selectedIndex = 3;
            }
            return super.handleAction(n, b);
        }
        // A release maps the button ID to its action index by subtracting ID_RESUME, so ID 11
        // gives 2, options. IDs outside 9 to 12 match no case in runAction, and true is returned
        // either way.
        this.runAction(n - PauseScreen.ID_RESUME);
        return true;
    }

    @Override
    public final boolean onConfirm() {
        this.runAction(this.selectedIndex);
        return true;
    }

    @Override
    public final boolean onNext() {
        ++this.selectedIndex;
        // Wraps past the last button back to the first: 3 becomes 0.
        if (this.selectedIndex > 3) {
            this.selectedIndex = 0;
        }
        this.updateButtons();
        return true;
    }

    @Override
    public final boolean onPrevious() {
        --this.selectedIndex;
        // Wraps below the first button back to the last: 0 becomes 3.
        if (this.selectedIndex < 0) {
            this.selectedIndex = 3;
        }
        this.updateButtons();
        return true;
    }

    @Override
    public final boolean allowsBack() {
        return false;
    }

    @Override
    public final boolean allowsExit() {
        return false;
    }

    @Override
    public final void paint() {
    }

    @Override
    public final boolean onSelect() {
        // Select behaves exactly like confirm.
        return this.onConfirm();
    }

    static {
        PauseScreen.ID_RESUME = 9;
        PauseScreen.ID_RESTART = 10;
        PauseScreen.ID_OPTIONS = 11;
        PauseScreen.ID_EXIT = 12;
    }
}
