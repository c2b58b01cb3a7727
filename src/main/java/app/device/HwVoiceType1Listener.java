/*
 * A new VoiceDialogFragment is created on every click and shown under the tag "voice". The mode is
 * set before show is called, and the callback only right after it. Only the mode number and
 * callback class differ from the 5, 6 and 8 listeners.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the voice picker in mode 1 and saves the result through VoiceActivityAction.
 */
public final class HwVoiceType1Listener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    public HwVoiceType1Listener(HwVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VoiceDialogFragment dialog = new VoiceDialogFragment();
        dialog.setModeAndLoad(1);
        dialog.show(activity.getSupportFragmentManager(), "voice");
        dialog.setCallback(new VoiceActivityAction(activity));
    }
}
