/*
 * Click handler that finishes the HwPhoneInfoMoreAcitvity it was built with; if that activity is
 * null, checkNotNullParameter throws before finish is reached.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwPhoneInfoMoreAcitvity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneInfoMoreCloseListener implements View.OnClickListener {
    public final HwPhoneInfoMoreAcitvity activity;

    public PhoneInfoMoreCloseListener(HwPhoneInfoMoreAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
