/*
 * Click handler that finishes the HwPhoneInfoActivity it was built with; if that activity is null,
 * checkNotNullParameter throws before finish is reached.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwPhoneInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneInfoCloseListener implements View.OnClickListener {
    public final HwPhoneInfoActivity activity;

    public PhoneInfoCloseListener(HwPhoneInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
