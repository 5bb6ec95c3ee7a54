package dormerix.core;


public class ActorBase {
    public static boolean paused = false;
    public static boolean muted = false;
    public static boolean locked = false;
    public static boolean ready = false;
    public static boolean dirty = false;

    public void onEvent(KeyEvent event) {}

    public void onEntity(KeyEvent entity) {}

    public int getScore() {
        return 0;
    }

    public int getLives() {
        return 0;
    }

    public int getIndex(String name) {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public void onTick(long deltaTime) {}

    public void reset() {}
}
