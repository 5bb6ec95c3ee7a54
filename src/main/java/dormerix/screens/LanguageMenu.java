/*
 * Menu of eight languages whose positions 0 to 7 double as language indices. Confirming applies
 * the highlighted entry by loading its text table and refreshing the on-screen texts.
 */
package dormerix.screens;

import dormerix.core.Canvas2;
import dormerix.core.Texts;
import dormerix.system.ImageBank;
import dormerix.system.OptionsMenu;

public final class LanguageMenu extends MenuScreen
{

    public LanguageMenu( )
    {
	this.showBackground = false;
        addItem(Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_LANGUAGE_ENGLISH") );
        addItem( Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_LANGUAGE_GERMAN") );
        addItem( Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_LANGUAGE_FRENCH") );
        addItem( Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_LANGUAGE_ITALIAN") );
        addItem( Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_LANGUAGE_SPANISH") );
        addItem( Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_LANGUAGE_PORTUGUESE") );
        addItem( Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_LANGUAGE_BRASIL") );
        addItem( Canvas2.texts.getText(OptionsMenu.languageIndex,"TID_LANGUAGE_TURKISH") );
	layoutItems( );
        setSoftkeys(ImageBank.softkeyOk,ImageBank.softkeyOkSelected, null, null);

    }

    public final void selectItem( int index )
    {
       // Index 0 keeps the Texts object already held in Canvas2.texts; any other index reloads the
       // table for that index from the same resource.
       if(index != 0) Canvas2.texts = Texts.load( "/gameTexts.EEE", index );
       // Set only after the table is loaded, so refreshTexts and every later getText call read the
       // new index.
       OptionsMenu.languageIndex = index;
       Canvas2.refreshTexts();
    }
    
    /**
     * Returns false so Cancel stays unhandled; no cancel softkey is set for this menu.
     */
    public final boolean onCancel() {
        return false;
    }
    
    public final boolean onConfirm( )
    {        
        selectItem( selectedIndex );
        return true;
    }
}
