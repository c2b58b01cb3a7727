/*
 * Click handler that finishes the AboutActivity it was built with. The activity reference is fixed
 * at construction and must be non-null when clicked.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.AboutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutCloseClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public AboutCloseClickListener(AboutActivity activity) {
        this.activity = activity;
    }
}
