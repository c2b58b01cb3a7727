/*
 * Click handler that closes the ZyWzActivity it holds. The activity is null-checked first, so a
 * null one throws rather than being ignored.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.ZyWzActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ZyWzFinishListener implements View.OnClickListener {
    public final ZyWzActivity activity;

    public ZyWzFinishListener(ZyWzActivity zyWzActivity) {
        this.activity = zyWzActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
