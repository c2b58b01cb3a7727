/*
 * Clicking shows a newly made VoiceDialogFragment loaded for mode 8 under the tag "voice". Its
 * result callback is wired only after show, bound to the HwVoiceActivity this listener holds,
 * which is null-checked first.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the voice picker in mode 8, and the result goes to VoiceActivityUpdater.
 */
public final class HwVoiceType8Listener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    public HwVoiceType8Listener(HwVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VoiceDialogFragment dialog = new VoiceDialogFragment();
        dialog.setModeAndLoad(8);
        dialog.show(activity.getSupportFragmentManager(), "voice");
        dialog.setCallback(new VoiceActivityUpdater(activity));
    }
}
