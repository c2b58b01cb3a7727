/*
 * Click handler that closes the SplashActivity given at construction by finishing it.
 */
package app.splash;

import android.view.View;

import com.sm.chongdele.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public ExitClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
