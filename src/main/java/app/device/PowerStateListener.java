/*
 * Passes battery events from BatteryReceiver to a RunFragment. Level changes, plugging in and
 * unplugging each push the reported level into the fragment's launchLayout. Connecting power, or
 * reaching the watched level, asks the fragment to play a numbered tone. The fragment itself is
 * held, so launchLayout is read fresh on every event, and a null layout only skips the display
 * update; the tone still plays.
 */
package app.device;

import android.util.Log;

import com.sm.chongdele.layout.LaunchLayout;

import app.battery.BatteryReceiver;

public final class PowerStateListener extends BatteryReceiver.BatteryListener {
    public final RunFragment owner;

    public PowerStateListener(RunFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLevelChanged(int level, int scale) {
        Log.d("====onPowerChanger", "===" + level + "=====" + scale);
        LaunchLayout launchLayout = this.owner.launchLayout;
        if (launchLayout != null) {
            launchLayout.setBattery(level);
        }
    }

    @Override
    public void onPowerConnected(int level) {
        Log.d("onPowerConnected", String.valueOf(level));
        LaunchLayout launchLayout = this.owner.launchLayout;
        if (launchLayout != null) {
            // The argument is the battery level, so it is shown where the level goes.
            launchLayout.setBattery(level);
        }
        // Tone 1 plays on connect; tone 2 (charge finished) plays when the level reaches 100.
        this.owner.playBatteryTone(1);
    }

    @Override
    public void onPowerDisconnected(int level) {
        // Shares the log tag used by onPowerConnected, so the two events appear under the same
        // tag.
        Log.d("onPowerConnected", String.valueOf(level));
        LaunchLayout launchLayout = this.owner.launchLayout;
        if (launchLayout != null) {
            launchLayout.setBattery(level);
        }
    }

    @Override
    public void onLevelReached(int level) {
        // Tone 2 is requested without looking at the level value passed in.
        this.owner.playBatteryTone(2);
    }
}
