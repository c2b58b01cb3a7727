/*
 * Shared click handler that passes the "/hw_run/about_us" route and an empty parameter map to
 * StatsReporter.navigate.
 */
package app.device;

import android.view.View;

import app.battery.StatsReporter;
import kotlin.collections.MapsKt;

public final class AboutUsClickListener implements View.OnClickListener {
    public static final AboutUsClickListener instance = new AboutUsClickListener();

    @Override
    public final void onClick(View view) {
        StatsReporter.instance.navigate("/hw_run/about_us", MapsKt.emptyMap());
    }
}
