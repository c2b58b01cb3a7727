package com.sm.chongdele.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Looper;

import com.sm.chongdele.AppTestSupport;
import com.sm.chongdele.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.Map;

/** Shared steps of the screen tests: the app's main screen, the routed screens and the tone files. */
final class Screens {

    /** The main screen on its charging tab, which registers the battery receiver. */
    static MainActivity main() {
        // setup() takes the activity through create, start and resume, so its receivers are
        // already registered.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Creates the activity the app's last navigation started, from the intent the route built. */
    static <T extends Activity> T started(Class<T> screen) {
        Intent intent = AppTestSupport.nextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The route's intent is passed on so its extras reach the new activity.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks a view and runs what the click posted, such as a navigation or a dialog. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends a battery broadcast as the system does (sticky, on AC power) with the given level. */
    static void broadcast(String action, int level) {
        // Temperature is in tenths of a degree and voltage in millivolts: 315 shows as 31.5° and
        // 4200 as 4.2V.
        Intent intent = new Intent(action).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
        // Sticky, so screens opened later still read the last battery state when they register.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a player's data source tell which asset it was opened from, by the asset's offset in the package. */
    static void nameTones() throws Exception {
        Map<Long, String> names = new HashMap<>();
        // Each asset starts at its own offset in the package, so the offset identifies voice1 to
        // voice9. An offset not in the map yields null.
        for (int i = 1; i <= 9; i++) {
            String name = "voice" + i + ".mp3";
            names.put(RuntimeEnvironment.getApplication().getAssets().openFd(name).getStartOffset(), name);
        }
        DataSource.setFileDescriptorTransform((fd, offset) -> names.get(offset));
        // This gives a 1000 ms duration and no preparation delay, so a player is ready as soon as
        // it is prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The tone a player is playing, or null when there is none or it is not playing. */
    static String playing(MediaPlayer player) {
        if (player == null || !player.isPlaying()) {
            return null;
        }
        for (int i = 1; i <= 9; i++) {
            // toDataSource(name) yields the same string that the transform produced for that
            // asset.
            if (shadowOf(player).getDataSource().equals(DataSource.toDataSource("voice" + i + ".mp3"))) {
                return "voice" + i + ".mp3";
            }
        }
        // "?" means the player is playing something other than one of the nine tones.
        return "?";
    }
}
