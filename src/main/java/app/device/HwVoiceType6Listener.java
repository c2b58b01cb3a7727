/*
 * On every click a new dialog is created, set to mode 6 and shown through the activity's support
 * fragment manager with the tag "voice". The callback that receives the selection is attached
 * after show, holding the same activity.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the voice picker in mode 6, and the result goes to VoiceActivityAction6.
 */
public final class HwVoiceType6Listener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    public HwVoiceType6Listener(HwVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VoiceDialogFragment dialog = new VoiceDialogFragment();
        dialog.setModeAndLoad(6);
        dialog.show(activity.getSupportFragmentManager(), "voice");
        dialog.setCallback(new VoiceActivityAction6(activity));
    }
}
