/*
 * Click handler that flips the selected2 flag of a VoiceDialogFragment and swaps its cdVoiceView
 * icon to match. Selecting records the current mode in savedValue2. Deselecting clears savedValue2
 * only while it still equals the current mode. For example, with mode 3, a first click sets
 * savedValue2 to 3 and selected2 to 1. A second click sees 3 equals 3 and resets savedValue2 to 0.
 */
package app.device;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.splash.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceToggleClickListener implements View.OnClickListener {
    public final VoiceDialogFragment controller;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        AppCompatImageView selectIcon;
        Context context;
        String iconName;
        if (controller.selected2 == 0) {
            controller.savedValue2 = controller.mode;
            controller.selected2 = 1;
            selectIcon = controller.cdVoiceView;
            // The fields have already changed at this point, so a null cdVoiceView only skips the
            // icon update.
            if (selectIcon == null) {
                return;
            }
            context = controller.getContext();
            iconName = "setting_voice_selected";
        } else {
            if (controller.savedValue2 == controller.mode) {
                controller.savedValue2 = 0;
            }
            controller.selected2 = 0;
            selectIcon = controller.cdVoiceView;
            if (selectIcon == null) {
                return;
            }
            context = controller.getContext();
            iconName = "setting_voice_unselect";
        }
        // The icon resource is resolved by name at click time through AppUtils, using the
        // fragment's context.
        selectIcon.setImageResource(AppUtils.getDrawableOrMipmapId(context, iconName));
    }

    public VoiceToggleClickListener(VoiceDialogFragment voiceDialogFragment) {
        this.controller = voiceDialogFragment;
    }
}
