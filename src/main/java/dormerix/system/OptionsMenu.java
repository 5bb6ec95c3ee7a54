/*
 * Shows the options screen and keeps the global settings behind it. The menu holds sound, credits,
 * help and, outside mode 4, reset data. Items are selected by confirm or by button ids from 1000,
 * and selectItem toggles sound or opens the matching screen before rebuilding the list. The static
 * loadConfig and saveConfig move the sound flag, tutorial flag, volume, a config string, and the
 * last level and score through the "Configuration" store in one fixed field order. Text is
 * reloaded from "/gameTexts.EEE" whenever languageIndex differs from the loaded language.
 */
package dormerix.system;

import dormerix.core.Canvas2;
import dormerix.core.Texts;
import dormerix.ui.ScreenManager;
import dormerix.combat.CareerProgress;
import dormerix.combat.Config;
import dormerix.combat.Upgrades;
import dormerix.screens.CreditsInfoScreen;
import dormerix.screens.HelpScreen;
import dormerix.screens.InGameMenuScreen;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.MenuScreen;
import dormerix.screens.ResetGameDialog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class OptionsMenu extends MenuScreen
{      
    /**
     * These indices must match the order in which refreshMenu adds items: sound 0, credits 1, help
     * 2, reset 3.
     */
    private static int soundItem = 0;    
    private static int creditsItem = 1;
    private static int helpItem = 2;
    private static int resetItem = 3;    
    public static boolean soundOn = false;
    private static boolean tutorialDone = false;    
    public static int languageIndex = 0;
    private static String[] languageStrings =
    {
        "TID_LANGUAGE_ENGLISH",
        "TID_LANGUAGE_GERMAN",
        "TID_LANGUAGE_SPANISH",
        "TID_LANGUAGE_ITALIAN",
        "TID_LANGUAGE_FRENCH",
        "TID_LANGUAGE_PORTUGUESE",
        "TID_LANGUAGE_BRASIL",
    };
    
    /**
     * Read from and written back to the config store, and otherwise left unchanged by this class.
     */
    private static String lastConfigString = new String();
    
    public OptionsMenu()
    {
        showBackground = false;
        showHeader = true;
        Canvas2.texts.getText(languageIndex, "TID_MAIN_MENU_OPTIONS");
        refreshMenu();
        setSoftkeys(ImageBank.softkeyOk, ImageBank.softkeyOkSelected, ImageBank.softkeyBack, ImageBank.softkeyBackSelected);
    }

    /**
     * Reloads the texts and resets the game data
     */
    public static void reloadTexts()
    {
        // Texts reload only when the language changed, but Config, CareerProgress and Upgrade
        // levels are reset on every call.
        int oldLanguage = Texts.loadedLanguage;
        int currentLanguage = languageIndex;
        if(oldLanguage != currentLanguage)
        {
            Canvas2.texts = Texts.load("/gameTexts.EEE", languageIndex);
        }

        Config.reset();
        CareerProgress.reset();
        Upgrades.resetLevels();
    }

    public void onShow()
    {
    }

    public static boolean loadConfig()
    {
        // Returns true whenever no exception occurs, including when the store has no data; the
        // fields then keep their current values.
        RecordStorage rs = RecordStorage.openForReading("Configuration");

        try
        {
            DataInputStream is;
            // reads the game settings from the recordStore
            if ((is = rs.getInputStream()) != null)
            {
                if (is.available() > 0)
                {
                    // Fields are read in exactly the order saveConfig writes them: boolean,
                    // boolean, int, UTF string, int, int. Changing one method requires the same
                    // change in the other.
                    is.readBoolean();
                    tutorialDone = is.readBoolean();
                    SoundPlayer.currentVolume = is.readInt();
                    lastConfigString = is.readUTF();
                    Canvas2.lastLevel = is.readInt();
                    Canvas2.lastScore = is.readInt();
                }
            }
            rs.close();

            return true;
        }
        catch (Exception e)
        {
            if (rs != null) rs.close();
            return false;
        }
    }

    public static void saveConfig()
    {
        RecordStorage rs = RecordStorage.openForWriting("Configuration");

        try
        {
            DataOutputStream os = rs.getOutputStream();
            // The order of these writes is the record layout loadConfig depends on.
            os.writeBoolean(soundOn);
            os.writeBoolean(tutorialDone);
            os.writeInt(SoundPlayer.currentVolume);
            os.writeUTF(lastConfigString);
            os.writeInt(Canvas2.lastLevel);
            os.writeInt(Canvas2.lastScore);
            
            rs.close();
        }
        catch (IOException e)
        {
        }
    }

    private void refreshMenu()
    {
        clearItems();

        // A changed languageIndex triggers a reload of the text table before any item labels are
        // fetched, so the labels come out in the new language.
        if(languageIndex != Texts.loadedLanguage)
        {
            Canvas2.texts = Texts.load("/gameTexts.EEE", languageIndex);
            Canvas2.texts.getText(languageIndex, "TID_SETTINGS");
            setSoftkeys(ImageBank.softkeyOk, ImageBank.softkeyOkSelected,
                    ImageBank.softkeyBack, ImageBank.softkeyBackSelected);
        }
        // The label follows the player's soundEnabled state, which selectItem keeps in step with
        // soundOn.
        if(Canvas2.soundPlayer.isSoundEnabled())
        {
            addItem(Canvas2.texts.getText(languageIndex, "TID_OPTIONS_SOUND_ON"));
        }
        else
        {
            addItem(Canvas2.texts.getText(languageIndex, "TID_OPTIONS_SOUND_OFF"));
        }

        addItem(Canvas2.texts.getText(languageIndex, "TID_CREDITS"));
        addItem(Canvas2.texts.getText(languageIndex, "TID_HELP"));

        // In mode 4 the reset item is not added, so only indices 0 to 2 exist.
        if (Canvas2.mode != 4)
        {
            addItem(Canvas2.texts.getText(languageIndex, "TID_RESET_DATA"));
        }
    }

    public final void selectItem(int ind)
    {
        if (ind == soundItem)
        {
            // sound
            if (soundOn)
            {
                Canvas2.soundPlayer.stopMusic();
            }
            soundOn = (soundOn == false);
            if (soundOn)
            {
                Canvas2.soundPlayer.enableSound();
            }
            else
            {
                Canvas2.soundPlayer.disableSound();
            }
            
            if(soundOn) {
                 // Turning sound on sets the volume to maxVolume, which is 50, and starts either
                 // the main menu track or the other track, chosen by Canvas2.useMainMusic. Turning
                 // it off sets the volume to 0.
                 SoundPlayer.currentVolume = SoundPlayer.maxVolume;
                 
                if (Canvas2.useMainMusic())
                {
                    Canvas2.soundPlayer.playMusic("/mainmenu.mid");
                }
                else
                {
                    Canvas2.soundPlayer.playMusic("/galaxy_3.mid");
                }
            } else {
                SoundPlayer.currentVolume = 0;
            }
        }
        else if (ind == resetItem)
        {
            //reset data
            ScreenManager.show(new ResetGameDialog());
            // Returns without refreshMenu because the reset dialog replaces this screen.
            return;
        }
        else if (ind == creditsItem)
        {
            ScreenManager.show(new CreditsInfoScreen());

        }
        else if (ind == helpItem)
        {
            ScreenManager.show(new HelpScreen());
        }

        refreshMenu();
    }

    @Override
    public final boolean onCancel()
    {
        // Cancel opens the main menu only in mode 3; every other mode goes to the in-game menu.
        if (Canvas2.mode != 3)
        {
            ScreenManager.show(new InGameMenuScreen());
        }
        else
        {
            ScreenManager.show(new MainMenuScreen());
        }

        return true;
    }

    @Override
    public final boolean onConfirm()
    {
        selectItem(selectedIndex);
        return true;
    }

    public boolean handleAction(int button, boolean pressed)
    {
        // Presses go to the base menu handling. Releases map a button id to an item by subtracting
        // 1000, so releasing 1002 selects help.
        if (pressed)
        {
            return super.handleAction(button, pressed);
        }

        // item buttons are numbered from 1000
        selectItem(button - 1000);

        return true;
    }
}
