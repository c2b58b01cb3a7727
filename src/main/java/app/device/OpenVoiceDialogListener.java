/*
 * Click handler that opens a VoiceDialogFragment in mode 7 under the tag "voice" on the
 * HwVoiceActivity's fragment manager, with a VoiceActivityRefresher for that activity as its
 * callback.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenVoiceDialogListener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    public OpenVoiceDialogListener(HwVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VoiceDialogFragment dialog = new VoiceDialogFragment();
        // Set before show, because onViewCreated reads the mode and the saved values.
        dialog.setModeAndLoad(7);
        dialog.show(activity.getSupportFragmentManager(), "voice");
        dialog.setCallback(new VoiceActivityRefresher(activity));
    }
}
