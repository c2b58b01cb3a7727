package app.device;

import android.view.View;

import com.sm.chongdele.fragment.SecretsActivity;

import e.h.c.Intrinsics;

/**
 * Closes the SecretsActivity screen on click.
 */
public final class SecretsCloseListener implements View.OnClickListener {
    public final SecretsActivity activity;

    public SecretsCloseListener(SecretsActivity secretsActivity) {
        this.activity = secretsActivity;
    }

    @Override
    public final void onClick(View view) {
        SecretsActivity activity = this.activity;
        // A null activity throws here instead of at the finish call.
        Intrinsics.e(activity, "this$0");
        activity.finish();
    }
}
