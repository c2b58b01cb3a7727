package app.device;

import android.view.View;

import app.battery.StatsReporter;

/**
 * Opens the weak-password tips screen on a click on the top icon of the run screen.
 */
public final class ZyUdsClickListener implements View.OnClickListener {
    public static final ZyUdsClickListener INSTANCE = new ZyUdsClickListener();

    @Override
    public final void onClick(View v) {
        StatsReporter.instance.navigate("/hw_run/zy_uds_wz", kotlin.collections.MapsKt.emptyMap());
    }
}
