package app.splash;

import android.view.View;

import app.battery.StatsReporter;

import kotlin.Pair;

/**
 * Click handler for the secret agreement link; opens its page URL under the route shared with
 * the user agreement.
 */
public final class SecretAgreementListener implements View.OnClickListener {
    public static final SecretAgreementListener INSTANCE = new SecretAgreementListener();

    @Override
    public final void onClick(View view) {
        StatsReporter.instance.navigate("/hw_run/wb_secret", AppUtils.singletonMap(new Pair<>("url", "https://static.example/335/agreements/secret.html")));
    }
}
