/*
 * Wired to the scan dialog's cancel text; a click dismisses the dialog and does not itself invoke
 * onScanComplete.
 */
package app.device;

import android.view.View;

public final class ScanDialogCancelListener implements View.OnClickListener {
    public ScanDialogCancelListener(ScanDialogFragment scanDialogFragment) {
        this.dialog = scanDialogFragment;
    }

    public final ScanDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
