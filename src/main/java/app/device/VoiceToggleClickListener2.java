/*
 * Toggles the first voice option, keeping selected1 and savedValue1 in step and swapping the
 * wcVoiceView icon.
 */
package app.device;

import android.content.Context;
import android.view.View;

import app.splash.AppUtils;

public final class VoiceToggleClickListener2 implements View.OnClickListener {
    public VoiceToggleClickListener2(VoiceDialogFragment dialog) {
        this.parent = dialog;
    }

    public final VoiceDialogFragment parent;

    @Override
    public final void onClick(View view) {
        VoiceDialogFragment dialog = this.parent;

        // Selecting stores the dialog's current mode. Deselecting clears savedValue1 only if it
        // still equals mode: savedValue1 2 with mode 2 becomes 0, but with mode 1 it stays 2.
        if (dialog.selected1 == 0) {
            dialog.savedValue1 = dialog.mode;
            dialog.selected1 = 1;
            // The state has already changed when the icon view is absent; only the image update is
            // skipped.
            if (dialog.wcVoiceView == null) return;
            Context context = dialog.getContext();
            dialog.wcVoiceView.setImageResource(AppUtils.getDrawableOrMipmapId(context, "setting_voice_selected"));
        } else {
            if (dialog.savedValue1 == dialog.mode) dialog.savedValue1 = 0;
            dialog.selected1 = 0;
            if (dialog.wcVoiceView == null) return;
            Context context = dialog.getContext();
            dialog.wcVoiceView.setImageResource(AppUtils.getDrawableOrMipmapId(context, "setting_voice_unselect"));
        }
    }
}
