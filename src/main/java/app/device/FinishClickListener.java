/*
 * Closes the battery health screen on a click by calling finish on the activity given to the
 * constructor.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwBatteryHealthActivity;

public final class FinishClickListener implements View.OnClickListener {
    public FinishClickListener(HwBatteryHealthActivity activity) {
        this.activity = activity;
    }

    public final HwBatteryHealthActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
