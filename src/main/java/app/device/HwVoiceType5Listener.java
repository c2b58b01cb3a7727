package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the voice picker in mode 5, and the result goes to VoiceActivityAction5.
 */
public final class HwVoiceType5Listener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    public HwVoiceType5Listener(HwVoiceActivity hwVoiceActivity) {
        this.activity = hwVoiceActivity;
    }

    @Override
    public final void onClick(View view) {
        HwVoiceActivity hwVoiceActivity = this.activity;
        int i = HwVoiceActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(hwVoiceActivity, "this$0");
        VoiceDialogFragment voiceDialogFragment = new VoiceDialogFragment();
        voiceDialogFragment.setModeAndLoad(5);
        // All voice dialogs use the same "voice" tag.
        voiceDialogFragment.show(hwVoiceActivity.getSupportFragmentManager(), "voice");
        voiceDialogFragment.setCallback(new VoiceActivityAction5(hwVoiceActivity));
    }
}
