package app.device;

import android.view.View;
import android.widget.ImageView;

import com.sm.chongdele.fragment.ZyLsSetActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selects the second mode. The active flag set to false later makes the finish step save the WC
 * tip instead of the KS tip.
 */
public final class ZyLsSetModeListener implements View.OnClickListener {
    public final ZyLsSetActivity activity;

    public ZyLsSetModeListener(ZyLsSetActivity zyLsSetActivity) {
        this.activity = zyLsSetActivity;
    }

    @Override
    public final void onClick(View view) {
        ZyLsSetActivity zyLsSetActivity = this.activity;
        boolean z = ZyLsSetActivity.finished;
        Intrinsics.checkNotNullParameter(zyLsSetActivity, "this$0");
        zyLsSetActivity.active = false;
        // Swap the selected and unselected icons of both options so exactly one appears chosen.
        // Null views are skipped.
        ImageView imageView = zyLsSetActivity.twoSelectIcon;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        ImageView imageView2 = zyLsSetActivity.twoUnselectIcon;
        if (imageView2 != null) {
            imageView2.setVisibility(View.GONE);
        }
        ImageView imageView3 = zyLsSetActivity.oneSelectIcon;
        if (imageView3 != null) {
            imageView3.setVisibility(View.GONE);
        }
        ImageView imageView4 = zyLsSetActivity.oneUnselectIcon;
        if (imageView4 != null) {
            imageView4.setVisibility(View.VISIBLE);
        }
    }
}
