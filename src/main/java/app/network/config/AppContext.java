/*
 * Hands out one AppContext, built by TokenStoreFactory on the first getInstance call and then
 * reused.
 */
package app.network.config;

import app.splash.AppUtils;

import kotlin.Lazy;

public final class AppContext {

    public static final AppContext Companion = null;

    public static final Lazy<AppContext> lazyInstance = AppUtils.lazy(TokenStoreFactory.INSTANCE);

    public static final AppContext getInstance() {
        return lazyInstance.getValue();
    }
}
