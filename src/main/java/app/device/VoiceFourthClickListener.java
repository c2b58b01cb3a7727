/*
 * Click handler for an HwVoiceActivity that opens a fresh VoiceDialogFragment in mode 4 under the
 * tag voice. It then attaches a VoiceActivityAction4 callback to that activity. The mode number
 * and the callback number match, as in the first and third listeners.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceFourthClickListener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    @Override
    public final void onClick(View view) {
        HwVoiceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VoiceDialogFragment dialog = new VoiceDialogFragment();
        dialog.setModeAndLoad(4);
        dialog.show(activity.getSupportFragmentManager(), "voice");
        dialog.setCallback(new VoiceActivityAction4(activity));
    }

    public VoiceFourthClickListener(HwVoiceActivity hwVoiceActivity) {
        this.activity = hwVoiceActivity;
    }
}
