/*
 * Click handler bound to a VoiceDialogFragment. It first releases the fragment's current player.
 * It then opens the asset named from the fragment's mode field and builds a MediaPlayer on the
 * music stream. It stores that player in the fragment's mediaPlayer field and prepares and starts
 * it synchronously. The fragment owns the player, so the next click or the fragment's own release
 * reaches it through that field. Any failure, such as a missing asset, leaves onClick as an
 * unchecked throw.
 */
package app.device;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.zm.lib_base.MyApplication;

import app.util.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Plays the asset voice<mode>.mp3 once, replacing any earlier playback.
 */
public final class VoicePlayClickListener implements View.OnClickListener {
    public final VoiceDialogFragment controller;

    @Override
    public final void onClick(View view) {
        try {
            Intrinsics.checkNotNullParameter(controller, "this$0");
            controller.releaseMediaPlayer();
            MediaPlayer player = new MediaPlayer();
            // The name is built from the mode; for example, mode 3 gives voice3.mp3.
            AssetFileDescriptor descriptor = MyApplication.Companion.getInstance().getAssets()
                    .openFd(StringBuilderHelper.builder("voice").append(controller.mode).append(".mp3").toString());
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // Closing is allowed once setDataSource has returned, because the player has already
            // taken the descriptor, offset and length it needs.
            descriptor.close();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(false);
            // Stored before prepare, so releaseMediaPlayer can release it even if preparing fails.
            controller.mediaPlayer = player;
            Intrinsics.checkNotNull(player);
            player.setOnErrorListener(SilentMediaErrorListener.INSTANCE);
            MediaPlayer preparedPlayer = controller.mediaPlayer;
            Intrinsics.checkNotNull(preparedPlayer);
            // prepare blocks the calling thread until the asset is decoded and ready, so start can
            // follow immediately.
            preparedPlayer.prepare();
            MediaPlayer startedPlayer = controller.mediaPlayer;
            Intrinsics.checkNotNull(startedPlayer);
            startedPlayer.start();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public VoicePlayClickListener(VoiceDialogFragment voiceDialogFragment) {
        this.controller = voiceDialogFragment;
    }

    // Rethrows checked exceptions (such as the IOException of openFd) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
