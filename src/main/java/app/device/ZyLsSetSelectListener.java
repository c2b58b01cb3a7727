package app.device;

import android.view.View;
import android.widget.ImageView;

import com.sm.chongdele.fragment.ZyLsSetActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects option one: its selected icon shows and option two shows unselected.
 */
public final class ZyLsSetSelectListener implements View.OnClickListener {
    public final ZyLsSetActivity activity;

    public ZyLsSetSelectListener(ZyLsSetActivity zyLsSetActivity) {
        this.activity = zyLsSetActivity;
    }

    @Override
    public final void onClick(View view) {
        ZyLsSetActivity activity = this.activity;
        boolean finished = ZyLsSetActivity.finished;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Marks the choice as made; the icons are only the visible side.
        activity.active = true;
        ImageView imageView = activity.oneSelectIcon;
        if (imageView != null) {
            // 0 is VISIBLE and 8 is GONE, and each missing icon is skipped.
            imageView.setVisibility(0);
        }
        ImageView imageView2 = activity.oneUnselectIcon;
        if (imageView2 != null) {
            imageView2.setVisibility(8);
        }
        ImageView imageView3 = activity.twoSelectIcon;
        if (imageView3 != null) {
            imageView3.setVisibility(8);
        }
        ImageView imageView4 = activity.twoUnselectIcon;
        if (imageView4 != null) {
            imageView4.setVisibility(0);
        }
    }
}
