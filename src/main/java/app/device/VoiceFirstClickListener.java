/*
 * Click handler for an HwVoiceActivity. It opens a new VoiceDialogFragment in mode 2 under the tag
 * voice and binds a VoiceActivityAction2 callback to the same activity. DialogFragment.show only
 * commits a fragment transaction, so setting the callback right after it still happens before the
 * dialog's views exist.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceFirstClickListener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    @Override
    public final void onClick(View view) {
        HwVoiceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VoiceDialogFragment dialog = new VoiceDialogFragment();
        dialog.setModeAndLoad(2);
        dialog.show(activity.getSupportFragmentManager(), "voice");
        dialog.setCallback(new VoiceActivityAction2(activity));
    }

    public VoiceFirstClickListener(HwVoiceActivity hwVoiceActivity) {
        this.activity = hwVoiceActivity;
    }
}
