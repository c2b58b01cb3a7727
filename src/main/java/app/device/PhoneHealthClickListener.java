package app.device;

import android.view.View;

import app.util.StatsReporter;

/**
 * Reports a click on the battery health text.
 */
public final class PhoneHealthClickListener implements View.OnClickListener {
    public static final PhoneHealthClickListener INSTANCE = new PhoneHealthClickListener();

    @Override
    public final void onClick(View v) {
        StatsReporter.INSTANCE.report("/hw_run/phone_health", e.g.d_2.b);
    }
}
