/*
 * Refreshes the battery health screen after a scan ends. It writes the activity's batteryCapacity
 * as a percentage and restyles one of three bands: green for 90 and up, blue for 70 to 89, and red
 * for everything else. As a no-argument Kotlin function object, it can be stored as a dialog's
 * completion callback and run later. Every view is looked up by name through AppUtils at call
 * time, and a view that is not found is skipped instead of causing a failure.
 */
package app.device;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.splash.AppUtils;
import com.sm.chongdele.fragment.HwBatteryHealthActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BatteryHealthUpdater extends Lambda<Unit> implements Function0<Unit> {
    public BatteryHealthUpdater(HwBatteryHealthActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final HwBatteryHealthActivity activity;

    @Override
    public final Unit invoke() {
        TextView tvCurrent = this.activity.findViewById(AppUtils.getViewId(this.activity, "tvCurrent"));
        if (tvCurrent != null) {
            // The text is the raw integer with a percent sign appended, so a capacity of 87 shows
            // as "87%".
            tvCurrent.setText(this.activity.batteryCapacity + "%");
        }
        // Each call restyles only one band, and the other two keep whatever look they had. For
        // example, 75 fails this test and passes the 70 to 89 test, so the blue image and label
        // change; 65, or any negative value, falls through to red.
        if (this.activity.batteryCapacity >= 90) {
            final AppCompatImageView ivGreen = this.activity.findViewById(AppUtils.getViewId(this.activity, "ivGreen"));
            if (ivGreen != null) {
                ivGreen.setImageResource(AppUtils.getDrawableOrMipmapId(this.activity, "shape_hw_battery_health_green"));
            }
            TextView tvGreen = this.activity.findViewById(AppUtils.getViewId(this.activity, "tvGreen"));
            if (tvGreen != null) {
                tvGreen.setTextColor(ContextCompat.getColor(this.activity, AppUtils.getColorId(this.activity, "color_333333")));
            }
        } else if (70 <= this.activity.batteryCapacity && this.activity.batteryCapacity <= 89) {
            final AppCompatImageView ivBlue = this.activity.findViewById(AppUtils.getViewId(this.activity, "ivBlue"));
            if (ivBlue != null) {
                ivBlue.setImageResource(AppUtils.getDrawableOrMipmapId(this.activity, "shape_hw_battery_health_blue"));
            }
            TextView tvBlue = this.activity.findViewById(AppUtils.getViewId(this.activity, "tvBlue"));
            if (tvBlue != null) {
                tvBlue.setTextColor(ContextCompat.getColor(this.activity, AppUtils.getColorId(this.activity, "color_333333")));
            }
        } else {
            final AppCompatImageView ivRed = this.activity.findViewById(AppUtils.getViewId(this.activity, "ivRed"));
            if (ivRed != null) {
                ivRed.setImageResource(AppUtils.getDrawableOrMipmapId(this.activity, "shape_hw_battery_health_red"));
            }
            TextView tvRed = this.activity.findViewById(AppUtils.getViewId(this.activity, "tvRed"));
            if (tvRed != null) {
                tvRed.setTextColor(ContextCompat.getColor(this.activity, AppUtils.getColorId(this.activity, "color_333333")));
            }
        }
        return Unit.INSTANCE;
    }
}
