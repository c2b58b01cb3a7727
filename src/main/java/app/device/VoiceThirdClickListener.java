/*
 * Click handler for an HwVoiceActivity. It shows a new VoiceDialogFragment in mode 3 under the tag
 * voice and then attaches a VoiceActivityAction3 callback tied to that activity. The first and
 * fourth listeners follow the same pattern with modes 2 and 4.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceThirdClickListener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    @Override
    public final void onClick(View view) {
        HwVoiceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VoiceDialogFragment dialog = new VoiceDialogFragment();
        dialog.setModeAndLoad(3);
        dialog.show(activity.getSupportFragmentManager(), "voice");
        dialog.setCallback(new VoiceActivityAction3(activity));
    }

    public VoiceThirdClickListener(HwVoiceActivity hwVoiceActivity) {
        this.activity = hwVoiceActivity;
    }
}
