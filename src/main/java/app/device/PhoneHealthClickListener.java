package app.device;

import android.view.View;

import app.battery.StatsReporter;

/**
 * Opens the battery health screen on a click on the battery health text.
 */
public final class PhoneHealthClickListener implements View.OnClickListener {
    public static final PhoneHealthClickListener INSTANCE = new PhoneHealthClickListener();

    @Override
    public final void onClick(View v) {
        StatsReporter.instance.navigate("/hw_run/phone_health", kotlin.collections.MapsKt.emptyMap());
    }
}
