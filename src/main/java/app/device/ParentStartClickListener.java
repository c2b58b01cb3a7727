package app.device;

import android.view.View;

/**
 * Calls t0 on the given VoiceSelectDialog when clicked.
 */
public final class ParentStartClickListener implements View.OnClickListener {
    public ParentStartClickListener(VoiceSelectDialog voiceSelectDialog) {
        this.parent = voiceSelectDialog;
    }

    public final VoiceSelectDialog parent;

    @Override
    public final void onClick(View view) {
        final VoiceSelectDialog parent = this.parent;
        parent.t0();
    }
}
