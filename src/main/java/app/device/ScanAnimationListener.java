/*
 * Finishes a scan: when the animation ends, it runs the dialog's onScanComplete and then dismisses
 * the dialog, so the callback runs before dismissal.
 */
package app.device;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ScanAnimationListener extends AnimatorListenerAdapter {
    public ScanAnimationListener(ScanDialogFragment scanDialogFragment) {
        super();
        this.dialog = scanDialogFragment;
    }

    public final ScanDialogFragment dialog;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.dialog.onScanComplete.invoke();
        this.dialog.dismiss();
    }
}
