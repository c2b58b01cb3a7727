package app.device;

import android.util.Log;

import com.sm.chongdele.layout.LaunchLayout;

import app.battery.BatteryReceiver;

/**
 * Forwards battery events to the owning fragment's launch layout and plays battery tones.
 */
public final class PowerStateListener extends BatteryReceiver.BatteryListener {
    public final RunFragment owner;

    public PowerStateListener(RunFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLevelChanged(int battery, int plugged) {
        // The log tag and label are kept as written; change them only together with anything that
        // filters these logs.
        Log.d("====onPowerChanger", "===" + battery + "=====" + plugged);
        LaunchLayout launchLayout = this.owner.launchLayout;
        if (launchLayout != null) {
            launchLayout.setBattery(battery);
        }
        LaunchLayout launchLayout2 = this.owner.launchLayout;
    }

    @Override
    public void onPowerConnected(int plugged) {
        Log.d("onPowerConnected", String.valueOf(plugged));
        LaunchLayout launchLayout = this.owner.launchLayout;
        if (launchLayout != null) {
            // The argument is the battery level, so it is shown where the level goes.
            launchLayout.setBattery(plugged);
        }
        // Tone 1 plays on connect; tone 2 (charge finished) plays when the level reaches 100.
        this.owner.playBatteryTone(1);
    }

    @Override
    public void onPowerDisconnected(int plugged) {
        Log.d("onPowerConnected", String.valueOf(plugged));
        LaunchLayout launchLayout = this.owner.launchLayout;
        if (launchLayout != null) {
            launchLayout.setBattery(plugged);
        }
    }

    @Override
    public void onLevelReached(int plugged) {
        this.owner.playBatteryTone(2);
    }
}
