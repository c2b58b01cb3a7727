/*
 * Click handler for the first-run dialog. It clears the "firstenter" flag in NetworkHolder's
 * preferences, dismisses the dialog, opens the main activity route through ARouter, and finishes
 * the splash activity so it does not stay behind.
 */
package app.splash;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sm.chongdele.SplashActivity;

import app.network.config.AppContext;
import app.network.config.NetworkHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FirstEnterClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SplashActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SharedPreferences.Editor edit = NetworkHolder.getPrefs(AppContext.getInstance()).edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        edit.putBoolean("firstenter", false);
        // apply writes asynchronously, so the flag changes in memory at once but may reach disk
        // only after navigation starts.
        edit.apply();
        dialog.dismiss();
        ARouter.getInstance().build("/hw_run/main_activity").navigation();
        activity.finish();
    }

    public FirstEnterClickListener(Dialog dialog, SplashActivity splashActivity) {
        this.dialog = dialog;
        this.activity = splashActivity;
    }
}
