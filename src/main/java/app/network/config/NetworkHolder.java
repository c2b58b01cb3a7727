package app.network.config;

import android.content.SharedPreferences;

import app.http.client.HttpClient;
import app.splash.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkHolder {

    public static final Lazy spLazy = AppUtils.lazy(PrefsFactory.INSTANCE);

    /**
     * Client setup and hook registration run on the first getValue of httpClientLazy, not when the
     * class loads.
     */
    public static final Lazy httpClientLazy = AppUtils.lazy(NetworkSetup.INSTANCE);

    /**
     * The receiver is only null-checked. Every AppContext shares the same lazily opened
     * preferences.
     */
    public static final SharedPreferences getPrefs(AppContext appContext) {
        Intrinsics.checkNotNullParameter(appContext, "<this>");
        Object value = spLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-sp>(...)");
        return (SharedPreferences) value;
    }

    /**
     * The receiver is only null-checked. The first call runs NetworkSetup on the shared client.
     */
    public static final HttpClient getHttpClient(AppContext appContext) {
        Intrinsics.checkNotNullParameter(appContext, "<this>");
        return (HttpClient) httpClientLazy.getValue();
    }
}
