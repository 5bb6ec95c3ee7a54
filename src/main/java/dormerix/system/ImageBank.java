/*
 * Holds every shared UI sprite in static fields that screens read directly. For example,
 * OptionsMenu passes the Ok and Back softkey pairs to setSoftkeys. The fields stay null until
 * loadImages has run, so it must be called before any screen that draws them. Each image is loaded
 * from a root resource path through ImageLoader.load.
 */
package dormerix.system;

import dormerix.graphics.ImageLoader;
import dormerix.graphics.Sprite;

public final class ImageBank {

    /**
     * Softkeys come in pairs: the plain image and a "Selected" variant loaded from the matching
     * "_s" resource, which is drawn for the highlighted state.
     */
    public static Sprite softkeyBack = null;
    public static Sprite softkeyBackSelected = null;
    public static Sprite softkeyOk = null;
    public static Sprite softkeyOkSelected = null;
    public static Sprite softkeyCancel = null;
    public static Sprite softkeyCancelSelected = null;
    public static Sprite softkeyPause = null;
    public static Sprite softkeyPauseSelected = null;
    public static Sprite softkeyReplay = null;
    public static Sprite softkeyReplaySelected = null;
    public static Sprite softkeyHome = null;
    public static Sprite softkeyHomeSelected = null;

    public static Sprite menuBackground = null;
    public static Sprite logo = null;

    /**
     * Scroll arrows have normal and "White" variants, loaded from resources whose names end in
     * "W".
     */
    public static Sprite scrollDownImage = null;
    public static Sprite scrollUpImage = null;
    public static Sprite scrollDownWhite = null;
    public static Sprite scrollUpWhite = null;
    public static Sprite scrollLeft = null;
    public static Sprite scrollRight = null;
    public static Sprite scrollLeftWhite = null;
    public static Sprite scrollRightWhite = null;
    public static Sprite buttonGrey = null;
    public static Sprite buttonSelected = null;
    public static Sprite scrollUpButton = null;
    public static Sprite scrollUpButtonWhite = null;
    public static Sprite scrollDownButton = null;
    public static Sprite scrollDownButtonWhite = null;

    /**
     * Always returns true. Whatever ImageLoader.load returns for a resource is stored as it is, so
     * no load can make this method report failure.
     */
    public static boolean loadImages() {

        softkeyBack = ImageLoader.load("/sb_back.png");
        softkeyBackSelected = ImageLoader.load("/sb_back_s.png");
        softkeyOk = ImageLoader.load("/sb_ok.png");
        softkeyOkSelected = ImageLoader.load("/sb_ok_s.png");
        softkeyCancel = ImageLoader.load("/sb_cancel.png");
        softkeyCancelSelected = ImageLoader.load("/sb_cancel_s.png");
        softkeyPause = ImageLoader.load("/sb_pause.png");
        softkeyPauseSelected = ImageLoader.load("/sb_pause_s.png");
        softkeyReplay = ImageLoader.load("/sb_replay.png");
        softkeyReplaySelected = ImageLoader.load("/sb_replay_s.png");
        ImageLoader.load("/sb_next.png");
        ImageLoader.load("/sb_next_s.png");
        softkeyHome = ImageLoader.load("/sb_home.png");
        softkeyHomeSelected = ImageLoader.load("/sb_home_s.png");

        buttonSelected = ImageLoader.load("/button_s.png");
        buttonGrey = ImageLoader.load("/button_grey.png");

        // The four scroll button fields and scrollUpImage, scrollDownImage, scrollUpWhite and
        // scrollDownWhite below name the same four resources but are filled by separate load
        // calls.
        scrollUpButton = ImageLoader.load("/scrollUp.png");
        scrollUpButtonWhite = ImageLoader.load("/scrollUpW.png");
        scrollDownButton = ImageLoader.load("/scrollDown.png");
        scrollDownButtonWhite = ImageLoader.load("/scrollDownW.png");
        
        // The menu background and logo are loaded in the same pass as the softkeys, so one call
        // readies every field in this class.
        menuBackground = ImageLoader.load("/menu_bg.png");        
        scrollUpImage = ImageLoader.load("/scrollUp.png");
        scrollDownImage = ImageLoader.load("/scrollDown.png");
        scrollDownWhite = ImageLoader.load("/scrollDownW.png");
        scrollUpWhite = ImageLoader.load("/scrollUpW.png");
        scrollLeft = ImageLoader.load("/scroll_left.png");
        scrollRight = ImageLoader.load("/scroll_right.png");
        scrollLeftWhite=ImageLoader.load("/scroll_leftW.png");
        scrollRightWhite=ImageLoader.load("/scroll_rightW.png");

        logo = ImageLoader.load("/logo.png");

        return true;
    }
}
