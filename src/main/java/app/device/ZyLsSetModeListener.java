/*
 * Click handler on ZyLsSetActivity that selects the second of two options. It sets active to false
 * and swaps the icons so the second option shows as selected and the first as unselected.
 * BatteryTipToggleListener reads this flag later, so after this click it saves the isOpenCDWCCmTip
 * and cdWCTipMusicPosition keys.
 */
package app.device;

import android.view.View;
import android.widget.ImageView;

import com.sm.chongdele.fragment.ZyLsSetActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ZyLsSetModeListener implements View.OnClickListener {
    public final ZyLsSetActivity activity;

    public ZyLsSetModeListener(ZyLsSetActivity zyLsSetActivity) {
        this.activity = zyLsSetActivity;
    }

    @Override
    public final void onClick(View view) {
        ZyLsSetActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.active = false;
        // Each option has a selected and an unselected icon shown in turn, and each view is
        // skipped when its field is null.
        ImageView twoSelectIcon = activity.twoSelectIcon;
        if (twoSelectIcon != null) {
            twoSelectIcon.setVisibility(View.VISIBLE);
        }
        ImageView twoUnselectIcon = activity.twoUnselectIcon;
        if (twoUnselectIcon != null) {
            twoUnselectIcon.setVisibility(View.GONE);
        }
        ImageView oneSelectIcon = activity.oneSelectIcon;
        if (oneSelectIcon != null) {
            oneSelectIcon.setVisibility(View.GONE);
        }
        ImageView oneUnselectIcon = activity.oneUnselectIcon;
        if (oneUnselectIcon != null) {
            oneUnselectIcon.setVisibility(View.VISIBLE);
        }
    }
}
