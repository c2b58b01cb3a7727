package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwBatteryHealthActivity;

/**
 * Opens the scan dialog and attaches a callback that updates battery health once the scan
 * finishes.
 */
public final class BatteryHealthScanClickListener implements View.OnClickListener {
    public BatteryHealthScanClickListener(HwBatteryHealthActivity activity) {
        this.activity = activity;
    }

    public final HwBatteryHealthActivity activity;

    @Override
    public final void onClick(View view) {
        ScanDialogFragment dialog = new ScanDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "HwBatteryHealthScanDialog");

        BatteryHealthUpdater onDone = new BatteryHealthUpdater(activity);
        // The callback is set after show(), which only queues the fragment transaction, so it is in
        // place before the scan can end.
        dialog.onScanComplete = onDone;
    }
}
