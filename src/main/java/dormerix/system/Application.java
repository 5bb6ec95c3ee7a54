/*
 * Drives the MIDlet lifecycle around one shared MainCanvas. The constructor records the singleton
 * and builds the canvas. startApp measures the screen, binds the Renderer to the canvas graphics,
 * shows the canvas, starts Canvas2 and launches a thread that runs the update loop in run().
 * pauseApp and the GameView hide handler use the same paused flag, save condition and key-flag
 * reset. The property helpers read application attributes through getAppProperty.
 */
package dormerix.system;

import dormerix.core.Canvas2;
import dormerix.core.MainCanvas;
import dormerix.ui.ScreenManager;
import dormerix.graphics.Renderer;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Application extends MIDlet implements Runnable {
    
    /**
     * Set by the constructor and cleared only after the update loop in run() ends, so getInstance
     * returns null before construction and after shutdown.
     */
    private static Application instance = null;
    public static MainCanvas canvas = null;    
    
    public Application() {
        instance = this;
        canvas = new MainCanvas();
        getStringProperty("MIDlet-Version", "1.0.2");
    }
   
    public static Application getInstance() {
        return instance;
    }   
    
    public void startApp() {
        // After a pause, a later startApp only clears Canvas2.running and returns: the screen
        // setup, Canvas2.start and the update thread are not repeated here.
        if (GameView.paused) {
            Canvas2.running = false;
            return ;
        }
        
        try {
            Canvas2.screenWidth = canvas.getScreenWidth();
            Canvas2.screenHeight = canvas.getScreenHeight();
            
            // On a rotated display the two sizes swap, so a 240x320 canvas gives screenWidth 320
            // and screenHeight 240.
            if (Canvas2.isRotated()) {
                Canvas2.screenHeight = canvas.getScreenWidth();
                Canvas2.screenWidth = canvas.getScreenHeight();
            }
            
            // The Renderer is bound to the canvas's drawing Graphics before Canvas2.start and
            // before the update thread begins calling Canvas2.update.
            Renderer.setGraphics(canvas.getDrawGraphics());
            Display.getDisplay(this).setCurrent(canvas);
            Canvas2.start();   
            
            Thread thread = new Thread(this);
            thread.start();
            
        } catch (Exception exception) {
            System.out.println("startApp: Exception on start! " + exception);
        }
    }  
    
    public void pauseApp() {
        GameView.paused = true;

        try {
            System.out.println("               !!!!!!11pauseApp() ");
            Canvas2.pauseGame();
        } catch (Exception exception) {
        }
        
        if (Canvas2.soundPlayer != null) {
            Canvas2.soundPlayer.stopMusicPlayer();
        }
        
        canvas.visible = false;
        
        // Progress is saved only when mode is not 3 and the top screen has id 1001, which is the
        // same test GameView.hideNotify uses.
        if (3 != Canvas2.mode && 
            ScreenManager.current() != null && 
            ScreenManager.current().screenId == 1001){
            Canvas2.saveProgress();
        }
        
        // The latched direction flags are ORed into the isXHeld checks, so clearing them stops a
        // key held at pause time from reading as still held later.
        canvas.downPressed = canvas.upPressed =
            canvas.leftPressed = canvas.rightPressed = false;
        
        GameView.paused = true;
    }
    
    public void destroyApp(boolean unconditional) {
        try {
            Canvas2.shutdown();
        } catch(Exception exception) {
        }
    }
    
    public final boolean getBooleanProperty(String propertyName, boolean defaultValue) {
        String stringProperty;
        // Only the exact value "true" gives true. A present attribute with any other value gives
        // false, and defaultValue is used only when the attribute is absent or reading it threw.
        if ((stringProperty = readProperty(propertyName)) != null && stringProperty.compareTo("true") == 0) {
            return true;
        }        
        return stringProperty == null && defaultValue;
    }
    
    public final int getIntProperty(String propertyName, int defaultValue) {
        String stringProperty;
        if ((stringProperty = readProperty(propertyName)) == null) {
            return -1;
        }        
        return Integer.parseInt(stringProperty);
    }

    public final String getStringProperty(String propertyName, String defaultValue) {
        String stringProperty;
        if ((stringProperty = readProperty(propertyName)) == null) {
            return defaultValue;
        }        
        return stringProperty;
    }

    /**
     * Any exception from getAppProperty is turned into null, so callers treat it the same as a
     * missing attribute.
     */
    private String readProperty(String propertyName) {
        try {
            return this.getAppProperty(propertyName);
        } 
        catch (Exception e) {
            return null;
        }
    }
    
    public void run() {
        try {                     
            
            // Each pass updates and then sleeps 20 ms, which allows at most about 50 updates per
            // second. The loop ends only when Canvas2.looping is cleared by other code.
            while (Canvas2.looping) {
                Canvas2.update();  
                Thread.sleep(20);
                }

            // The loop leads to shutdown, then notifyDestroyed, then clears the singleton. An
            // exception thrown by update skips all three and only prints a message.
            Canvas2.shutdown();
            this.notifyDestroyed();
            instance = null;
       }
        catch (Exception e) {
            System.out.println("run: Exception on update thread! " + e.getMessage());
       }
    }
}
