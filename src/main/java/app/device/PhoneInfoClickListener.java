package app.device;

import android.view.View;

import app.util.StatsReporter;

/**
 * Reports a click on the more icon.
 */
public final class PhoneInfoClickListener implements View.OnClickListener {
    public static final PhoneInfoClickListener INSTANCE = new PhoneInfoClickListener();

    @Override
    public final void onClick(View v) {
        StatsReporter.INSTANCE.report("/module_flavor/phone_info", e.g.d_2.b);
    }
}
