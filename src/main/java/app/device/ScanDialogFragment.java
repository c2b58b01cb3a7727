/*
 * Shows a full-screen, immersive scan dialog whose layout and controls are resolved by name at
 * runtime. The close icon and cancel text dismiss it. The confirm text gets a HideAndSpinListener,
 * which is given the other controls, this dialog and the animation view. onScanComplete holds the
 * work to run when the scan ends; it starts as a no-op and callers replace it, and
 * ScanAnimationListener invokes it and then dismisses.
 */
package app.device;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import app.splash.AppUtils;
import com.sm.chongdele.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Animated scanning dialog.
 */
public final class ScanDialogFragment extends androidx.fragment.app.DialogFragment {

    /**
     * Defaults to the shared no-op, so invoking it before any caller assigns a callback does
     * nothing instead of failing.
     */
    public Function0<Unit> onScanComplete = ScanDialogNoopAction.INSTANCE;

    /**
     * Kept from onCreateView so onViewCreated can find the controls; it is null until then.
     */
    public View dialogView;

    @Override
    public int getTheme() {
        // The same style is also passed to setStyle in onCreate.
        return R.style.NoBackGroundDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window layout and immersive flags are applied here, in onStart and in onCreate. In onCreate the dialog
        // may not exist yet, and the system can drop the flags, so later points repeat them.
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then the window
        // steps are skipped.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                View decorView = window2.getDecorView();
                if (decorView != null) {
                    // The flags are OR-ed into the current ones, so bits set elsewhere are kept;
                    // an existing low-profile bit, for instance, survives.
                    int uiOptions = decorView.getSystemUiVisibility();
                    uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE;
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        }

        // The layout id is resolved by type and name. The view is inflated without attaching,
        // because the fragment manager attaches the view that is returned.
        int layout = AppUtils.getResourceId(getContext(), "layout", "dialog_scan");
        dialogView = inflater.inflate(layout, container, false);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each lookup gives null when dialogView is null or the id is absent, and a listener is
        // set only on a view that was found.
        AppCompatImageView ivClose = dialogView == null ? null : dialogView.findViewById(AppUtils.getViewId(getContext(), "ivClose"));
        AppCompatImageView ivAnimation = dialogView == null ? null : dialogView.findViewById(AppUtils.getViewId(getContext(), "ivAnimation"));

        AppCompatTextView tvCancel = dialogView == null ? null : dialogView.findViewById(AppUtils.getViewId(getContext(), "tvCancel"));
        AppCompatTextView tvSure = dialogView == null ? null : dialogView.findViewById(AppUtils.getViewId(getContext(), "tvSure"));

        if (ivClose != null) {
            ivClose.setOnClickListener(new ScanDialogCloseListener(this));
        }
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new ScanDialogCancelListener(this));
        }

        if (tvSure != null) {
            // ivClose, tvCancel and ivAnimation may be null when passed here; only tvSure and this
            // dialog are known to exist.
            tvSure.setOnClickListener(new HideAndSpinListener(ivClose, tvSure, tvCancel, this, ivAnimation));
        }
    }

    @Override
    public void onStart() {
        // By onStart the dialog exists, so the layout and flags applied here take effect even when
        // onCreate found no dialog.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                View decorView = window2.getDecorView();
                if (decorView != null) {
                    int uiOptions = decorView.getSystemUiVisibility();
                    uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE;
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoBackGroundDialog);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                View decorView = window2.getDecorView();
                if (decorView != null) {
                    int uiOptions = decorView.getSystemUiVisibility();
                    uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE;
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        }
    }

}
