package app.device;

import android.view.View;

import app.battery.StatsReporter;

/**
 * Opens the phone info screen on a click on the more icon.
 */
public final class PhoneInfoClickListener implements View.OnClickListener {
    public static final PhoneInfoClickListener INSTANCE = new PhoneInfoClickListener();

    @Override
    public final void onClick(View v) {
        StatsReporter.instance.navigate("/module_flavor/phone_info", kotlin.collections.MapsKt.emptyMap());
    }
}
