/*
 * Central access to app-level settings: the app name and version, each resolved lazily by its
 * provider, and the saved token read from the preferences that NetworkHolder opens.
 */
package app.network.config;

import app.splash.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();

    public static final Lazy appName$delegate = AppUtils.lazy(AppNameProvider.INSTANCE);

    public static final Lazy appVersion$delegate = AppUtils.lazy(AppVersionProvider.INSTANCE);

    /**
     * Returns the value stored under SAVE_TOKEN, or an empty string when nothing has been saved.
     */
    public final String getSaveToken() {
        String token = "";
        if ("".length() == 0) {
            token = NetworkHolder.getPrefs(AppContext.getInstance()).getString("SAVE_TOKEN", "");
            Intrinsics.checkNotNullExpressionValue(token, "kue.sp.getString(\"SAVE_TOKEN\", \"\")");
        }
        return token;
    }
}
