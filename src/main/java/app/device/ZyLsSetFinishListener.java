/*
 * Click handler that only closes its ZyLsSetActivity. Unlike the finish branch of
 * BatteryTipToggleListener, it saves nothing and leaves the static finished flag untouched.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.ZyLsSetActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ZyLsSetFinishListener implements View.OnClickListener {
    public final ZyLsSetActivity activity;

    public ZyLsSetFinishListener(ZyLsSetActivity zyLsSetActivity) {
        this.activity = zyLsSetActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
