package app.splash;

import android.view.View;

import app.battery.StatsReporter;

import kotlin.Pair;

/**
 * Click handler for the user agreement link; opens the agreement page URL under the same route
 * string the secret agreement uses.
 */
public final class UserAgreementListener implements View.OnClickListener {
    public static final UserAgreementListener INSTANCE = new UserAgreementListener();

    @Override
    public final void onClick(View view) {
        StatsReporter.instance.navigate("/hw_run/wb_secret", AppUtils.singletonMap(new Pair<>("url", "https://static.example/335/agreements/user.html")));
    }
}
