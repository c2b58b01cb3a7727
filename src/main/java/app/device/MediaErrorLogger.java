/*
 * Shared MediaPlayer error listener that logs the player and both error codes at debug level under
 * the "MediaError" tag.
 */
package app.device;

import android.media.MediaPlayer;
import android.util.Log;

public final class MediaErrorLogger implements MediaPlayer.OnErrorListener {
    public static final MediaErrorLogger instance = new MediaErrorLogger();

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d("MediaError", "what = " + what + " mp = " + mp + " extra = " + extra);
        // True marks the error as handled, so the player does not go on to call its
        // OnCompletionListener.
        return true;
    }
}
