/*
 * Holds the request and response registries; HttpClient.parseResponse reads its response handlers
 * through responseRegistryLazy.
 */
package app.http.client;

import app.splash.AppUtils;

import kotlin.Lazy;

public final class Services {

    public final Lazy<RequestRegistry> requestRegistryLazy = AppUtils.lazy(() -> new RequestRegistry());

    public final Lazy<ResponseRegistry> responseRegistryLazy = AppUtils.lazy(() -> new ResponseRegistry());
}
