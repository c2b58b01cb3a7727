package app.device;

import android.view.View;

import app.util.StatsReporter;

/**
 * Reports a click on the top icon of the run screen.
 */
public final class ZyUdsClickListener implements View.OnClickListener {
    public static final ZyUdsClickListener INSTANCE = new ZyUdsClickListener();

    @Override
    public final void onClick(View v) {
        StatsReporter.INSTANCE.report("/hw_run/zy_uds_wz", e.g.d_2.b);
    }
}
