/*
 * Click handler that finishes the SecretsActivity it was given at construction; if that activity
 * is null, checkNotNullParameter throws before finish is reached.
 */
package app.device;

import android.view.View;

import com.sm.chongdele.fragment.SecretsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SecretsCloseListener implements View.OnClickListener {
    public final SecretsActivity activity;

    public SecretsCloseListener(SecretsActivity secretsActivity) {
        this.activity = secretsActivity;
    }

    @Override
    public final void onClick(View view) {
        SecretsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
