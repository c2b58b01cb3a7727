/*
 * Turns OkHttp responses into HttpResponse objects and holds the shared objects used to do so: a
 * default HttpRequest config, a Services holder with the registries, and ConfigDelegate, which
 * pairs a config with callbacks. ResponseCallback hands each response to parseResponse.
 * parseResponse reads the body as text unless the config selects the cache, wraps it in an
 * HttpResponse and runs every registered response handler on it. The client, config and services
 * sit in kotlin Lazy holders built by AppUtils.lazy and are read through getInstance, getConfig
 * and getServices.
 */
package app.http.client;

import app.splash.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okio.Buffer;
import okio.BufferedSource;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Map;

public final class HttpClient {

    public static final HttpClient Companion = null;

    /**
     * getInstance and HttpResponse's default http value both read this holder.
     */
    public static final Lazy<HttpClient> lazyInstance = AppUtils.lazy(() -> new HttpClient());

    public OkHttpClient okHttpClient;

    /**
     * 2047 is 0x7FF, which sets all eleven default bits, so this config has empty strings, a zero
     * timeout, false flags, an empty data map and a JSON Content-Type header.
     */
    public final Lazy<HttpRequest> configLazy = AppUtils.lazy(
            () -> new HttpRequest(null, 0L, null, null, null, null, false, false, null, null, null, 2047));

    public final Lazy<Services> servicesLazy = AppUtils.lazy(() -> new Services());

    public static final HttpClient getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * Returns null only for a null response; otherwise the result has the status code, an empty
     * stateText, null headers, the raw response and a fresh extensions map from bit 0x80.
     */
    public final HttpResponse parseResponse(ConfigDelegate config, Response response) {
        try {
            if (response == null) {
                return null;
            }
            HttpResponse result;
            // With caching on, the body is left unread and data is the empty string.
            if (config.config.isUseCache()) {
                result = new HttpResponse(this, "", response.code(), "", null, config, response, null, 128);
            } else {
                // Read the whole body from a peeked source so the original body stays readable
                BufferedSource source = response.body().source().peek();
                Buffer buffer = new Buffer();
                // Buffers the whole body, or all of it that arrives before the stream ends, so the
                // size read next covers the full body.
                source.request(Long.MAX_VALUE);
                long read;
                // Copies exactly the buffered byte count, e.g. 512 buffered bytes give remaining
                // 512 and the loop stops at 0; a -1 read before then raises EOFException.
                for (long remaining = Math.min(Long.MAX_VALUE, source.getBuffer().size()); remaining > 0L; remaining -= read) {
                    read = source.read(buffer, remaining);
                    if (read == -1L) {
                        throw new EOFException();
                    }
                }
                MediaType contentType = response.body().contentType();
                long size = buffer.size();
                // Decoding uses the response's content type, so a charset it declares applies;
                // because the bytes came through peek, the original body is not consumed.
                String body = ResponseBody.create(contentType, size, buffer).string();
                String text = body == null ? "" : body;
                result = new HttpResponse(this, text, response.code(), "", null, config, response, null, 128);
            }
            // Handlers run in list order on the same HttpResponse, so a change one makes is seen
            // by later handlers and by the caller; a throwing handler stops the rest.
            for (ResponseRegistry.ResponseHandler interceptor : (ArrayList<ResponseRegistry.ResponseHandler>) getServices().responseRegistryLazy.getValue().lazyResponses.getValue()) {
                interceptor.fulfilled.invoke(result);
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones such as EOFException, is rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final HttpRequest getConfig() {
        return configLazy.getValue();
    }

    public final Services getServices() {
        return servicesLazy.getValue();
    }

    /**
     * The unchecked cast makes the compiler treat the throw as unchecked while the original object
     * is thrown; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Forwards each of the sixteen HttpConfig methods to the wrapped config, with setters throwing
     * on null first, and adds the request body and the callbacks that ResponseCallback fires.
     */
    public static final class ConfigDelegate implements HttpConfig {

        public RequestBody requestBody;

        public final HttpConfig config;

        /**
         * Starts as a no-op; ResponseCallback reads this field when the response arrives, so it
         * must be replaced before then.
         */
        public Function1<? super HttpResponse, Unit> onSuccess;

        public Function1<? super Throwable, Unit> onFailure;

        public ConfigDelegate(HttpConfig config) {
            Intrinsics.checkNotNullParameter(config, "config");
            this.config = config;
            onSuccess = it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            };
            onFailure = it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            };
        }

        @Override
        public long getTimeout() {
            return config.getTimeout();
        }

        @Override
        public void setBaseURL(String baseURL) {
            Intrinsics.checkNotNullParameter(baseURL, "<set-?>");
            config.setBaseURL(baseURL);
        }

        @Override
        public String getUrl() {
            return config.getUrl();
        }

        @Override
        public void setData(Map<String, ?> data) {
            Intrinsics.checkNotNullParameter(data, "<set-?>");
            config.setData(data);
        }

        @Override
        public void setBody(String body) {
            Intrinsics.checkNotNullParameter(body, "<set-?>");
            config.setBody(body);
        }

        @Override
        public void setUrl(String url) {
            Intrinsics.checkNotNullParameter(url, "<set-?>");
            config.setUrl(url);
        }

        @Override
        public void setTimeout(long timeout) {
            config.setTimeout(timeout);
        }

        @Override
        public String getBaseURL() {
            return config.getBaseURL();
        }

        @Override
        public boolean isFollowRedirects() {
            return config.isFollowRedirects();
        }

        @Override
        public String getBody() {
            return config.getBody();
        }

        @Override
        public void setMethod(String method) {
            Intrinsics.checkNotNullParameter(method, "<set-?>");
            config.setMethod(method);
        }

        @Override
        public String getMethod() {
            return config.getMethod();
        }

        @Override
        public Map<String, ?> getData() {
            return config.getData();
        }

        @Override
        public void setHeaders(Map<String, String> headers) {
            Intrinsics.checkNotNullParameter(headers, "<set-?>");
            config.setHeaders(headers);
        }

        @Override
        public Map<String, String> getHeaders() {
            return config.getHeaders();
        }

        @Override
        public boolean isUseCache() {
            return config.isUseCache();
        }
    }
}
