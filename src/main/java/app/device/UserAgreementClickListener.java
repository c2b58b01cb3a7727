/*
 * Shared, stateless click handler. It opens the same /hw_run/wb_secret route as
 * SecretAgreementClickListener; only the url value differs, and here it points at the user
 * agreement page.
 */
package app.device;

import android.view.View;

import app.splash.AppUtils;
import app.battery.StatsReporter;

import kotlin.Pair;

public final class UserAgreementClickListener implements View.OnClickListener {
    public static final UserAgreementClickListener INSTANCE = new UserAgreementClickListener();

    public UserAgreementClickListener() {
    }

    @Override
    public final void onClick(View view) {
        StatsReporter.instance.navigate("/hw_run/wb_secret",
                AppUtils.singletonMap(new Pair<>("url", "https://static.site.example/335/agreements/user.html")));
    }
}
