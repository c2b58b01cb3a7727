/*
 * Builds the shared HttpClient configuration and serves as the factory behind
 * NetworkHolder.httpClientLazy. It sets the base URL and timeout, records the base host in
 * HostCache, then appends one request hook pair and one response hook pair to the client's
 * registries. Each invoke appends another pair, so calling it outside the Lazy registers duplicate
 * hooks.
 */
package app.network.config;

import app.host.HostCache;
import app.host.HostInfo;

import app.http.client.HttpClient;
import app.http.client.HttpRequest;
import app.http.client.RequestRegistry;
import app.http.client.ResponseRegistry;
import app.http.client.ResponseUnitProvider;
import app.http.client.UnitProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class NetworkSetup extends Lambda<HttpClient> implements Function0<HttpClient> {

    public static final NetworkSetup INSTANCE = new NetworkSetup();

    public NetworkSetup() {
        super(0);
    }

    @Override
    public final HttpClient invoke() {
        HttpClient client = HttpClient.getInstance();
        Objects.requireNonNull(client);
        HttpRequest request = client.getConfig();
        Intrinsics.checkNotNullParameter(request, "$this$configs");
        // The base URL is set before the parse below, so the host lookup sees this value.
        request.setBaseURL("https://api.backend.example/");
        request.timeout = 30000L;
        // Parsing gives the host api.backend.example, which is put into HostCache.hostInfoMap with
        // a fresh HostInfo, replacing any earlier entry for that host. A URL that fails to parse
        // adds nothing.
        HttpUrl httpUrl = HttpUrl.parse(client.getConfig().baseURL);
        if (httpUrl != null) {
            String host = httpUrl.host();
            Map hostInfoMap = HostCache.hostInfoMap;
            Intrinsics.checkNotNullExpressionValue(host, "host");
            hostInfoMap.put(host, new HostInfo());
        }
        // Request side: encode the config data as the JSON body
        RequestRegistry requestRegistry = HttpClient.getInstance().getServices().requestRegistryLazy.getValue();
        // ConfigJsonWriter handles fulfilled requests and UnitProvider handles rejected ones. The
        // pair is added after any handlers already in the list.
        ConfigJsonWriter requestFulfilled = ConfigJsonWriter.INSTANCE;
        UnitProvider requestRejected = UnitProvider.INSTANCE;
        Objects.requireNonNull(requestRegistry);
        Intrinsics.checkNotNullParameter(requestFulfilled, "fulfilled");
        Intrinsics.checkNotNullParameter(requestRejected, "rejected");
        ((ArrayList) requestRegistry.lazyRequests.getValue()).add(new RequestRegistry.RequestHandler(requestFulfilled, requestRejected));
        // Response side: pick up error fields from the body
        ResponseRegistry responseRegistry = HttpClient.getInstance().getServices().responseRegistryLazy.getValue();
        // ResponseErrorHandler handles fulfilled responses and ResponseUnitProvider handles
        // rejected ones.
        ResponseErrorHandler responseFulfilled = ResponseErrorHandler.INSTANCE;
        ResponseUnitProvider responseRejected = ResponseUnitProvider.INSTANCE;
        Objects.requireNonNull(responseRegistry);
        Intrinsics.checkNotNullParameter(responseFulfilled, "fulfilled");
        Intrinsics.checkNotNullParameter(responseRejected, "rejected");
        ((ArrayList) responseRegistry.lazyResponses.getValue()).add(new ResponseRegistry.ResponseHandler(responseFulfilled, responseRejected));
        // Returns the same singleton that was configured above, so NetworkHolder caches the
        // configured client.
        return HttpClient.getInstance();
    }
}
