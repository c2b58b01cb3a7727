package app.splash.core.device;

/**
 * Cached screen diagonal in inches; 0.0 means it has not been measured yet.
 */
public final class ScreenInfo {
    /**
     * A static double starts at 0.0, which is the unmeasured marker.
     */
    public static double screenInches;
}
