/*
 * Shared click handler that passes the "/module_flavor/phone_info_more" route and an empty
 * parameter map to StatsReporter.navigate.
 */
package app.device;

import android.view.View;

import app.battery.StatsReporter;
import kotlin.collections.MapsKt;

public final class PhoneInfoMoreClickListener implements View.OnClickListener {
    public static final PhoneInfoMoreClickListener instance = new PhoneInfoMoreClickListener();

    @Override
    public final void onClick(View view) {
        StatsReporter.instance.navigate("/module_flavor/phone_info_more", MapsKt.emptyMap());
    }
}
