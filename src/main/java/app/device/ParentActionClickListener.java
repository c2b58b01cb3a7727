package app.device;

import android.view.View;

/**
 * Forwards the click to releaseMediaPlayer on the dialog, which stops playback.
 */
public final class ParentActionClickListener implements View.OnClickListener {
    public ParentActionClickListener(VoiceDialogFragment parent) {
        this.parent = parent;
    }

    public final VoiceDialogFragment parent;

    @Override
    public final void onClick(View view) {
        parent.releaseMediaPlayer();
    }
}
