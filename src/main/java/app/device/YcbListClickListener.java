/*
 * Shared, stateless click handler. It asks StatsReporter to open the /hw_run/zy_ycb_ls route with
 * an empty parameter map.
 */
package app.device;

import android.view.View;

import app.battery.StatsReporter;

import kotlin.collections.MapsKt;

public final class YcbListClickListener implements View.OnClickListener {
    public static final YcbListClickListener INSTANCE = new YcbListClickListener();

    public YcbListClickListener() {
    }

    @Override
    public final void onClick(View view) {
        StatsReporter.instance.navigate("/hw_run/zy_ycb_ls", MapsKt.emptyMap());
    }
}
