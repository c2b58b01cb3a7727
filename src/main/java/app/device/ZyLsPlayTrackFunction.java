/*
 * Callback for a list row on ZyLsActivity that plays a bundled sound for that row. Given a
 * zero-based position, it first tears down any MediaPlayer held in the activity's mediaPlayer
 * field. It then builds a new player from an asset file numbered one higher, stores it back in
 * that field, prepares it synchronously and starts it. The entity argument is only null-checked.
 */
package app.device;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import app.ycb.model.YcbLsEntity;
import com.sm.chongdele.fragment.ZyLsActivity;
import com.zm.lib_base.MyApplication;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.util.Objects;

public final class ZyLsPlayTrackFunction extends Lambda<Unit> implements Function2<Integer, YcbLsEntity, Unit> {
    public final ZyLsActivity activity;

    public ZyLsPlayTrackFunction(ZyLsActivity zyLsActivity) {
        super(2);
        this.activity = zyLsActivity;
    }

    @Override
    public Unit invoke(Integer index, YcbLsEntity entity) {
        int position = index.intValue();
        Intrinsics.checkNotNullParameter(entity, "entity");
        ZyLsActivity zyLsActivity = this.activity;
        // Assets are numbered from 1, so position 0 maps to voice1.mp3 and position 4 to
        // voice5.mp3.
        int trackNumber = position + 1;
        Objects.requireNonNull(zyLsActivity);
        try {
            MediaPlayer mediaPlayer = zyLsActivity.mediaPlayer;
            if (mediaPlayer != null) {
                // A playing player is released and cleared here, so the stop, reset and release
                // calls below run only for a player that is not playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    zyLsActivity.mediaPlayer = null;
                }
                MediaPlayer mediaPlayer1 = zyLsActivity.mediaPlayer;
                if (mediaPlayer1 != null) {
                    mediaPlayer1.stop();
                }
                MediaPlayer mediaPlayer2 = zyLsActivity.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.reset();
                }
                MediaPlayer mediaPlayer3 = zyLsActivity.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.release();
                }
                // Clearing the field here means the activity does not keep holding a player that
                // has just been released.
                zyLsActivity.mediaPlayer = null;
            }
        } catch (Throwable ignored) {
            // The previous player may already be released; failures here are ignored.
        }
        Log.d("测试", Intrinsics.stringPlus("qqqq", Integer.valueOf(trackNumber)));
        try {
            MediaPlayer player = new MediaPlayer();
            AssetManager assets = MyApplication.Companion.getInstance().getAssets();
            String fileName = "voice" + trackNumber + ".mp3";
            Log.d("测试", Intrinsics.stringPlus("wwww", fileName));
            // openFd needs the asset stored uncompressed. A missing or compressed file raises
            // IOException, which is passed on unwrapped below.
            AssetFileDescriptor descriptor = assets.openFd(fileName);
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The descriptor can be closed once setDataSource returns, because the player has
            // already taken the data it needs from it.
            descriptor.close();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(false);
            // The player is stored in the activity before prepare, so the next call can release it
            // even if prepare or start then fails.
            zyLsActivity.mediaPlayer = player;
            Intrinsics.checkNotNull(player);
            // Errors during playback go to the shared MediaErrorLogger.instance.
            player.setOnErrorListener(MediaErrorLogger.instance);
            MediaPlayer preparedPlayer = zyLsActivity.mediaPlayer;
            Intrinsics.checkNotNull(preparedPlayer);
            preparedPlayer.prepare();
            MediaPlayer startedPlayer = zyLsActivity.mediaPlayer;
            Intrinsics.checkNotNull(startedPlayer);
            startedPlayer.start();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the checked IOException escape without a throws clause or a
        // wrapper.
        throw (T) thrown;
    }
}
