/*
 * Click handler that opens a VoiceDialogFragment in mode 9 under the tag "voice" on the
 * HwVoiceActivity's fragment manager, with a VoiceActivityWatcher for that activity as its
 * callback.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenVoiceDialogAltListener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    public OpenVoiceDialogAltListener(HwVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VoiceDialogFragment dialog = new VoiceDialogFragment();
        // Set before show, because onViewCreated reads the mode and the saved values.
        dialog.setModeAndLoad(9);
        dialog.show(activity.getSupportFragmentManager(), "voice");
        dialog.setCallback(new VoiceActivityWatcher(activity));
    }
}
