package app.device;

import android.view.View;

import com.sm.chongdele.fragment.HwVoiceActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the voice picker in mode 8, and the result goes to VoiceActivityUpdater.
 */
public final class HwVoiceType8Listener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    public HwVoiceType8Listener(HwVoiceActivity hwVoiceActivity) {
        this.activity = hwVoiceActivity;
    }

    @Override
    public final void onClick(View view) {
        HwVoiceActivity hwVoiceActivity = this.activity;
        int i = HwVoiceActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(hwVoiceActivity, "this$0");
        VoiceDialogFragment voiceDialogFragment = new VoiceDialogFragment();
        voiceDialogFragment.setModeAndLoad(8);
        // The dialog uses the shared "voice" tag, and the callback is attached after it is shown.
        voiceDialogFragment.show(hwVoiceActivity.getSupportFragmentManager(), "voice");
        voiceDialogFragment.setCallback(new VoiceActivityUpdater(hwVoiceActivity));
    }
}
