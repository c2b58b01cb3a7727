/*
 * Click handler that dismisses the VoiceDialogFragment it was built with. The fragment reference
 * is fixed at construction and checked for null on each click.
 */
package app.device;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceStopClickListener implements View.OnClickListener {
    public final VoiceDialogFragment controller;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.dismiss();
    }

    public VoiceStopClickListener(VoiceDialogFragment voiceDialogFragment) {
        this.controller = voiceDialogFragment;
    }
}
