package app.device;

import android.view.View;

/**
 * Forwards the click to performAction on the dialog.
 */
public final class ParentActionClickListener implements View.OnClickListener {
    public ParentActionClickListener(VoiceSelectDialog voiceSelectDialog) {
        this.parent = voiceSelectDialog;
    }

    public final VoiceSelectDialog parent;

    @Override
    public final void onClick(View view) {
        VoiceSelectDialog dialog = this.parent;
        dialog.performAction();
    }
}
