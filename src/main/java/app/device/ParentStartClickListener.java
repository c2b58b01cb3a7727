/*
 * The dialog reference is fixed at construction, so one instance serves one dialog; the clicked
 * view is ignored.
 */
package app.device;

import android.view.View;

/**
 * Dismisses the given VoiceDialogFragment when clicked.
 */
public final class ParentStartClickListener implements View.OnClickListener {
    public ParentStartClickListener(VoiceDialogFragment parent) {
        this.parent = parent;
    }

    public final VoiceDialogFragment parent;

    @Override
    public final void onClick(View view) {
        parent.dismiss();
    }
}
