/*
 * Click handler that finishes the ZyLsActivity it was built with; if that activity is null,
 * checkNotNullParameter throws before finish is reached.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.ZyLsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZyLsCloseListener implements View.OnClickListener {
    public final ZyLsActivity activity;

    public ZyLsCloseListener(ZyLsActivity zyLsActivity) {
        this.activity = zyLsActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
