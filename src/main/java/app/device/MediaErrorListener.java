/*
 * Shared, stateless MediaPlayer error listener. It logs the player and both error codes under the
 * tag MediaError and returns true, which marks the error as handled so no completion callback
 * follows.
 */
package app.device;

import android.media.MediaPlayer;
import android.util.Log;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public static final MediaErrorListener INSTANCE = new MediaErrorListener();

    public MediaErrorListener() {
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d("MediaError", "what = " + what + " mp = " + mp + " extra = " + extra);
        return true;
    }
}
