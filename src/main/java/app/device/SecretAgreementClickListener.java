/*
 * Shared, stateless click handler. It asks StatsReporter to open the /hw_run/wb_secret route with
 * a one-entry map whose url key names the secret agreement page.
 */
package app.device;

import android.view.View;

import app.splash.AppUtils;
import app.battery.StatsReporter;

import kotlin.Pair;

public final class SecretAgreementClickListener implements View.OnClickListener {
    public static final SecretAgreementClickListener INSTANCE = new SecretAgreementClickListener();

    public SecretAgreementClickListener() {
    }

    @Override
    public final void onClick(View view) {
        StatsReporter.instance.navigate("/hw_run/wb_secret",
                AppUtils.singletonMap(new Pair<>("url", "https://static.site.example/335/agreements/secret.html")));
    }
}
