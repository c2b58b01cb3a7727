/*
 * Click handler on a ZyLsSetActivity that sets its active flag to true, shows oneSelectIcon and
 * twoUnselectIcon, and hides oneUnselectIcon and twoSelectIcon.
 */
package app.device;

import android.view.View;
import android.widget.ImageView;

import com.sm.chongdele.fragment.ZyLsSetActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZyLsSetSelectListener implements View.OnClickListener {
    public final ZyLsSetActivity activity;

    public ZyLsSetSelectListener(ZyLsSetActivity zyLsSetActivity) {
        this.activity = zyLsSetActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Nothing here reads the previous state, so repeated clicks give the same result;
        // View.GONE also frees the layout space of the hidden icons.
        activity.active = true;
        ImageView oneSelectIcon = activity.oneSelectIcon;
        if (oneSelectIcon != null) {
            // Each missing icon is skipped.
            oneSelectIcon.setVisibility(View.VISIBLE);
        }
        ImageView oneUnselectIcon = activity.oneUnselectIcon;
        if (oneUnselectIcon != null) {
            oneUnselectIcon.setVisibility(View.GONE);
        }
        ImageView twoSelectIcon = activity.twoSelectIcon;
        if (twoSelectIcon != null) {
            twoSelectIcon.setVisibility(View.GONE);
        }
        ImageView twoUnselectIcon = activity.twoUnselectIcon;
        if (twoUnselectIcon != null) {
            twoUnselectIcon.setVisibility(View.VISIBLE);
        }
    }
}
