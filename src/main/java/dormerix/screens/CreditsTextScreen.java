/*
 * Shows the credits text full screen for the rotated layout, with only a back softkey. The back
 * images fill the first softkey pair, which the dialogs use for OK. So leaving goes through
 * onConfirm, which opens the pause menu, while onCancel reports unhandled.
 */
package dormerix.screens;

public final class CreditsTextScreen extends BaseScreen
{
  private dormerix.ui.TextArea textBox;
  
  public CreditsTextScreen()
  {
    dormerix.core.Canvas2.texts.getText(dormerix.system.OptionsMenu.languageIndex, "TID_HEADER_CREDITS");
    
    layoutWidgets();
    
    String content = new StringBuffer("\u00ff").append(dormerix.core.Canvas2.texts.getText(dormerix.system.OptionsMenu.languageIndex, "TID_SCREEN_CREDITS_CONTENT")).toString();
    
    // Same band as the other text pages: one fifteenth of the height is kept free above and below
    // the text.
    textBox = new dormerix.ui.TextArea(false, 0, dormerix.core.Canvas2.screenHeight / 15, 
      dormerix.core.Canvas2.screenWidth, dormerix.core.Canvas2.screenHeight - 2 * dormerix.core.Canvas2.screenHeight / 15);
    textBox.setText(content);
    setSoftkeys(dormerix.graphics.ImageLoader.load("/sb_back_rot90.png"), 
      dormerix.graphics.ImageLoader.load("/sb_back_s_rot90.png"), null, null);
  }
  
  public final void onShow()
  {
    super.onShow();
  }
  
  public final boolean onConfirm()
  {
    dormerix.ui.ScreenManager.show(new dormerix.screens.PauseMenu());
    return true;
  }
  
  public final boolean onCancel()
  {
    return false;
  }
  
  public final void paint()
  {
    textBox.paint();
  }
}
