/*
 * Click handler that finishes the ZyLsSetActivity it was built with; if that activity is null,
 * checkNotNullParameter throws before finish is reached.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.ZyLsSetActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZyLsSetCloseListener implements View.OnClickListener {
    public final ZyLsSetActivity activity;

    public ZyLsSetCloseListener(ZyLsSetActivity zyLsSetActivity) {
        this.activity = zyLsSetActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
