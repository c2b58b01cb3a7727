/*
 * Click handler that closes the HwVoiceActivity it was built with. The activity is null-checked
 * first, so a listener built with null throws NullPointerException instead of finishing anything.
 */
package app.device;

import android.app.Activity;
import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HwVoiceFinishListener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    public HwVoiceFinishListener(HwVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
