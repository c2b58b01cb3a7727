package app.channel;

import android.content.SharedPreferences;

/**
 * Holds the install channel that AppUtils.getChannel reads while locking on this class.
 */
public final class ChannelHolder {
    public static SharedPreferences prefs;
    public static String channel = "";
    public static boolean hasFallback;
    public static String fallbackChannel = "";

    /**
     * A channel is valid when it is neither null nor blank.
     */
    public static boolean isValid(String channel) {
        // Null is checked first, so trim never runs on null; a whitespace-only value fails too, as
        // "  " trims to length 0.
        return channel != null && channel.trim().length() > 0;
    }
}
