package app.device;

import android.view.View;

import app.util.StatsReporter;

import kotlin.collections.EmptyMap;

/**
 * Opens the zy_ycb_ls route with no parameters.
 */
public final class ZyYcbListClickListener implements View.OnClickListener {
    public static final ZyYcbListClickListener INSTANCE = new ZyYcbListClickListener();

    public ZyYcbListClickListener() {
    }

    @Override
    public final void onClick(View view) {
        StatsReporter.INSTANCE.open("/hw_run/zy_ycb_ls", EmptyMap.INSTANCE);
    }
}
