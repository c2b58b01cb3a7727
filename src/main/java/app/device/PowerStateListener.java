package app.device;

import android.util.Log;

import com.sm.chongdele.layout.LaunchLayout;

import app.util.PowerMonitor;

/**
 * Forwards battery events to the owning fragment's launch layout and plays battery tones.
 */
public final class PowerStateListener extends PowerMonitor.PowerListener {
    public final RunFragment owner;

    public PowerStateListener(RunFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBatteryChanged(int battery, int plugged) {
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
    public void onChargerConnected(int plugged) {
        Log.d("onPowerConnected", String.valueOf(plugged));
        LaunchLayout launchLayout = this.owner.launchLayout;
        if (launchLayout != null) {
            // The plugged value is shown where the battery level normally goes.
            launchLayout.setBattery(plugged);
        }
        // Tone 1 plays on connect; tone 2 plays on low battery.
        this.owner.playBatteryTone(1);
    }

    @Override
    public void onChargerDisconnected(int plugged) {
        Log.d("onPowerConnected", String.valueOf(plugged));
        LaunchLayout launchLayout = this.owner.launchLayout;
        if (launchLayout != null) {
            launchLayout.setBattery(plugged);
        }
    }

    @Override
    public void onLowBattery(int plugged) {
        this.owner.playBatteryTone(2);
    }
}
