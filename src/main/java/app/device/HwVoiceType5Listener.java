/*
 * Each click builds a fresh VoiceDialogFragment, loads it for mode 5 before showing it under the
 * tag "voice", then attaches a callback bound to this activity. The activity must be non-null or
 * the check throws.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the voice picker in mode 5, and the result goes to VoiceActivityAction5.
 */
public final class HwVoiceType5Listener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    public HwVoiceType5Listener(HwVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VoiceDialogFragment dialog = new VoiceDialogFragment();
        dialog.setModeAndLoad(5);
        dialog.show(activity.getSupportFragmentManager(), "voice");
        dialog.setCallback(new VoiceActivityAction5(activity));
    }
}
