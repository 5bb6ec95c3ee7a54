/*
 * Base class of no-op hooks for key input, lifecycle steps and per-tick update and drawing, plus
 * five shared static flags; each int hook returns 0 unless overridden.
 */
package dormerix.core;


public class ActorBase {
    public static boolean paused = false;
    public static boolean muted = false;
    public static boolean locked = false;
    public static boolean ready = false;
    public static boolean dirty = false;

    public void onEvent(KeyEvent event) {}

    public void onKey(KeyEvent key) {}

    public int enter() {
        return 0;
    }

    public int unload() {
        return 0;
    }

    public int load(String map) {
        return 0;
    }

    public int finish() {
        return 0;
    }

    public void onTick(long deltaTime) {}

    public void render() {}
}
