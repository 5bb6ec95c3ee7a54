/*
 * Owns one looping MIDI music player and up to 15 sound-effect player slots, together with a sound
 * on/off switch and shared volume values. playMusic replaces any current track with a new
 * indefinitely looping one, but only while sound is enabled. stopMusicPlayer, stopSound and
 * stopAll close players and release their references. Music steps write short progress markers
 * into Config.emptyValue, which is replaced with a fixed text when a step throws.
 */
package dormerix.system;

import dormerix.combat.Config;
import dormerix.core.Logger;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer
{
    public static int soundFlags = 0;

    /**
     * With the default of 50, maxVolume and currentVolume both start at 50.
     */
    private static int DEFAULT_VOLUME = 50;
    public static int maxVolume = DEFAULT_VOLUME;
    public static int currentVolume = DEFAULT_VOLUME;

    private static final String[] midiFiles =
    {
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid",
       "/skiJump.mid"
   };

    private static final String[] wavFiles =
    {
        "/crowd_1.wav",
        "/snow_skate_1.wav",
        "/snow_skate_2.wav",
        "/beep_start_1.wav",
        "/beep_start_2.wav"
    };

    private boolean[] enableMixing =
    {
        true,
        true,
        true,
        true,
    };

    private Player musicPlayer;
    /**
     * A slot is null when empty; stopSound stops and closes a slot's player, then clears it.
     */
    private Player[] sfxPlayers = new Player[15];

    private boolean soundEnabled = true;

    //**********************
    //***  MUSIC METHODS ***
    //**********************
    public final void enableSound()
    {
        soundEnabled = true;
    }

    public final void disableSound()
    {
        soundEnabled = false;
    }

    public final boolean isSoundEnabled()
    {
        return soundEnabled;
    }

    public final void playMusic(String midName)
    {
        System.out.println("SOUND TO LAUNCH: " + midName);

        // While sound is disabled this returns before touching the current player, so any track
        // already playing keeps playing.
        if (!soundEnabled)
        {
            return;
        }

        try
        {
            System.out.println("SOUND NAME: " + midName);
            System.out.println("Start music 1");
            // Each step appends a marker: s1 at start, s2 when an old player is closed, then s3,
            // s4 and s5. s6 is added only when a volume control exists, and "start exc" replaces
            // the whole trace on failure.
            Config.emptyValue = "s1 ";

            Thread.sleep(20);

            // The previous track is stopped, closed and released first, so at most one music
            // player exists at a time.
            if (musicPlayer != null)
            {
                System.out.println("Start music 2");
                Config.emptyValue += "s2 ";
                musicPlayer.stop();
                musicPlayer.close();
                musicPlayer = null;
            }

            System.out.println("Start music 3");
            Config.emptyValue += "s3 ";

            Thread.sleep(20);
            musicPlayer = Manager.createPlayer(getClass().getResourceAsStream(midName), "audio/midi");

            System.out.println("Start music 4");
            Config.emptyValue += "s4 ";
            // A loop count of -1 makes the MMAPI player repeat the track indefinitely.
            musicPlayer.setLoopCount(-1);
            musicPlayer.start();

            Config.emptyValue += "s5";
            VolumeControl vc = (VolumeControl) ((Controllable)musicPlayer).getControl("VolumeControl");

            // When the player offers a volume control, currentVolume is reset to DEFAULT_VOLUME,
            // 50, and applied. This replaces whatever value OptionsMenu set before the call.
            if(vc != null) {
                currentVolume = DEFAULT_VOLUME;
                vc.setLevel(currentVolume);
                Config.emptyValue += "s6";
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Logger.log(2, "Playing mid failed");
            System.out.println("Playing mid failed");
            Config.emptyValue = "start exc";
        }
    }

    public final void stopMusic()
    {
        stopMusicPlayer();
    }

    public final void resumeMusic()
    {
        // Restarts only a player that is still held. After stopMusicPlayer has closed it and set
        // it to null, nothing plays. Exceptions are ignored.
        try
        {
            if (musicPlayer != null)
            {
                musicPlayer.start();
            }
        }
        catch (Exception e)
        {
        }
    }

    public final void stopMusicPlayer()
    {
        try
        {
            System.out.println("Stop music 1");
            // The trace goes "t1", then " t2" if a player was closed, then " t3". It is replaced
            // by "stop exc" when a step throws.
            Config.emptyValue = "t1";
            Thread.sleep(20);

            if (musicPlayer != null)
            {
                System.out.println("Stop music 2");
                Config.emptyValue += " t2";
                musicPlayer.stop();
                musicPlayer.close();
                musicPlayer = null;
            }

            Config.emptyValue += " t3";
        }
        catch (Exception e)
        {
            System.out.println("Exception when stoping main menu music");
            Config.emptyValue = "stop exc";
        }
    }

    private void stopSound(int index)
    {
        try
        {
            if (sfxPlayers[index] != null)
            {
                sfxPlayers[index].stop();
                sfxPlayers[index].close();
                sfxPlayers[index] = null;
            }
        }
        catch (Exception e)
        {
        }
    }

   public final void stopAll()
   {
       // Stops the music, then walks all 15 effect slots, releasing each one that holds a player.
       stopMusicPlayer();

       for(int i = 0; i < sfxPlayers.length; i++)
       {
           stopSound(i);
       }
   }


    public final boolean supportsMixing()
    {
        try
        {
            // Returns true only when the system property is exactly "true". A missing property
            // makes compareTo throw, and the catch returns false.
            if(System.getProperty("supports.mixing").compareTo("true") == 0)
            {
                return true;
            }
        }
        catch (Exception e)
        {
            return false;
        }

        return false;
    }

}
