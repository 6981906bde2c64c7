package app.base;

/**
 * The watch screens' shared switch: when set, the game save from the profile is ignored and the
 * local one is not reloaded.
 */
public class BaseWatchActivity {
    public static boolean IGNORE_SWITCH = false;
}
