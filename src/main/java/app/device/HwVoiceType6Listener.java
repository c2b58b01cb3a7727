package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the voice picker in mode 6, and the result goes to VoiceActivityAction6.
 */
public final class HwVoiceType6Listener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    public HwVoiceType6Listener(HwVoiceActivity hwVoiceActivity) {
        this.activity = hwVoiceActivity;
    }

    @Override
    public final void onClick(View view) {
        HwVoiceActivity hwVoiceActivity = this.activity;
        int i = HwVoiceActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(hwVoiceActivity, "this$0");
        VoiceDialogFragment voiceDialogFragment = new VoiceDialogFragment();
        voiceDialogFragment.setModeAndLoad(6);
        // All voice dialogs use the same "voice" tag.
        voiceDialogFragment.show(hwVoiceActivity.getSupportFragmentManager(), "voice");
        voiceDialogFragment.setCallback(new VoiceActivityAction6(hwVoiceActivity));
    }
}
