package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the voice picker in mode 1 and saves the result through VoiceActivityAction.
 */
public final class HwVoiceType1Listener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    public HwVoiceType1Listener(HwVoiceActivity hwVoiceActivity) {
        this.activity = hwVoiceActivity;
    }

    @Override
    public final void onClick(View view) {
        HwVoiceActivity hwVoiceActivity = this.activity;
        int i = HwVoiceActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(hwVoiceActivity, "this$0");
        VoiceDialogFragment voiceDialogFragment = new VoiceDialogFragment();
        voiceDialogFragment.setModeAndLoad(1);
        // The tag "voice" is shared by all voice dialogs. The callback is set after showing,
        // before any user choice can arrive.
        voiceDialogFragment.show(hwVoiceActivity.getSupportFragmentManager(), "voice");
        voiceDialogFragment.setCallback(new VoiceActivityAction(hwVoiceActivity));
    }
}
