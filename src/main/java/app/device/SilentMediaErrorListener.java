/*
 * Shared, stateless MediaPlayer error listener. It ignores the player and codes and returns true,
 * so every error counts as handled and no completion callback follows.
 */
package app.device;

import android.media.MediaPlayer;

public final class SilentMediaErrorListener implements MediaPlayer.OnErrorListener {
    public static final SilentMediaErrorListener INSTANCE = new SilentMediaErrorListener();

    public SilentMediaErrorListener() {
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}
