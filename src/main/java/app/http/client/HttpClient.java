package app.http.client;

import g.f0;
import g.g0;
import g.h0;
import g.x;
import g.z;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Map;

public final class HttpClient {

    public static final HttpClient Companion = null;

    /**
     * Process-wide client, created on first getInstance call.
     */
    public static final e.a_2<HttpClient> lazyInstance = d.f.a.f_2.l(() -> new HttpClient());

    public z okHttpClient;

    /**
     * Default request config, built with all eleven default bits (2047) set.
     */
    public final e.a_2 configLazy = d.f.a.f_2.l(
            () -> new HttpRequest(null, 0L, null, null, null, null, false, false, null, null, null, 2047));

    public final e.a_2 servicesLazy = d.f.a.f_2.l(() -> new Services());

    public static final HttpClient getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * Turns a raw response into an HttpResponse and passes it to every registered response
     * interceptor; returns null only when response is null.
     */
    public final HttpResponse parseResponse(ConfigDelegate config, g0 response) {
        try {
            if (response == null) {
                return null;
            }
            HttpResponse result;
            // With caching on, the body is not read and data stays empty.
            if (config.config.isUseCache()) {
                result = new HttpResponse(this, "", response.d_4, "", null, config, response, null, 128);
            } else {
                // Read the whole body from a peeked source so the original body stays readable
                h.g_2 source = response.h.L().t();
                h.e_2 buffer = new h.e_2();
                // Asks for the whole body to be buffered; remaining then starts at the buffered
                // byte count, and a -1 read before it reaches zero means the stream ended early.
                source.q(Long.MAX_VALUE);
                long read;
                for (long remaining = Math.min(Long.MAX_VALUE, source.z().c); remaining > 0L; remaining -= read) {
                    read = source.k(buffer, remaining);
                    if (read == -1L) {
                        throw new EOFException();
                    }
                }
                x contentType = response.h.K();
                long size = buffer.c;
                String body = new h0(contentType, size, buffer).M();
                // A null decoded body becomes an empty string, since HttpResponse rejects null
                // data.
                String text = body == null ? "" : body;
                // stateText is always empty here; only the numeric status is copied.
                result = new HttpResponse(this, text, response.d_4, "", null, config, response, null, 128);
            }
            for (ResponseRegistry.Interceptor interceptor : (ArrayList<ResponseRegistry.Interceptor>) ((ResponseRegistry) getServices().secondServiceLazy.getValue()).lazyResponses.getValue()) {
                interceptor.onResponse.d(result);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final HttpRequest getConfig() {
        return (HttpRequest) configLazy.getValue();
    }

    public final Services getServices() {
        return (Services) servicesLazy.getValue();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Wraps a config with success and failure callbacks; every HttpConfig call is forwarded to the
     * wrapped config.
     */
    public static final class ConfigDelegate implements HttpConfig {

        public f0 request;

        public final HttpConfig config;

        public e.h.b.l<? super HttpResponse, e.f_2> onSuccess;

        public e.h.b.l<? super Throwable, e.f_2> onFailure;

        public ConfigDelegate(HttpConfig config) {
            e.h.c.f_2.e(config, "config");
            this.config = config;
            // Both callbacks default to doing nothing, so a callback never needs a null check.
            onSuccess = it -> {
                e.h.c.f_2.e(it, "it");
                return e.f_2.a;
            };
            onFailure = it -> {
                e.h.c.f_2.e(it, "it");
                return e.f_2.a;
            };
        }

        @Override
        public long getTimeout() {
            return config.getTimeout();
        }

        @Override
        public void setBaseURL(String baseURL) {
            e.h.c.f_2.e(baseURL, "<set-?>");
            config.setBaseURL(baseURL);
        }

        @Override
        public String getUrl() {
            return config.getUrl();
        }

        @Override
        public void setData(Map<String, ?> data) {
            e.h.c.f_2.e(data, "<set-?>");
            config.setData(data);
        }

        @Override
        public void setBody(String body) {
            e.h.c.f_2.e(body, "<set-?>");
            config.setBody(body);
        }

        @Override
        public void setUrl(String url) {
            e.h.c.f_2.e(url, "<set-?>");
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
            e.h.c.f_2.e(method, "<set-?>");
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
            e.h.c.f_2.e(headers, "<set-?>");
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
