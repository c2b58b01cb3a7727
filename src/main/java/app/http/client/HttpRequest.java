/*
 * Field-backed HttpConfig that holds the URL, method, headers, data, body, timeout and flags for
 * one request. The long constructor takes a defaults bitmask in which each bit, 1 through 0x400 in
 * parameter order, selects the default for one parameter. The no-argument constructor and
 * HttpClient's shared config both pass 2047, taking every default. Setters for object fields throw
 * on null.
 */
package app.http.client;

import app.splash.AppUtils;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HttpRequest implements HttpConfig {

    public String baseURL;

    public long timeout;

    /**
     * Defaults to a single JSON Content-Type entry; setHeaders replaces the whole map rather than
     * merging into it.
     */
    public Map<String, String> headers;

    public String url;

    public String method;

    public boolean followRedirects;

    public boolean useCache;

    public Map<String, ?> data;

    public String body;

    /**
     * HttpConfig has no accessor for this value, so it can be reached only through this public
     * field.
     */
    public String hostKey;

    /**
     * The bits map to defaults as follows: 1 gives baseURL "", 2 gives timeout 0, 4 gives cast
     * String.class, 8 gives a headers map with Content-Type application/json; charset=utf-8, 0x10
     * gives url "", 0x20 gives method "", 0x40 gives followRedirects false, 0x80 gives useCache
     * false, 0x100 gives an empty data map, 0x200 gives body "" and 0x400 gives hostKey "". For
     * example, 2047 (0x7FF) sets all eleven bits.
     */
    public HttpRequest(String baseURL, long timeout, Type cast, Map headers, String url, String method,
            boolean followRedirects, boolean useCache, Map data, String body, String hostKey, int defaults) {
        String hostKeyValue = null;
        String baseURLValue;
        if ((defaults & 1) != 0) {
            baseURLValue = "";
        } else {
            baseURLValue = null;
        }
        // For timeout, followRedirects and useCache, a clear bit keeps the argument, so a caller
        // can set these while taking every other default.
        if ((defaults & 2) != 0) {
            timeout = 0L;
        }
        Class castValue = (defaults & 4) != 0 ? String.class : null;
        Map headersValue;
        if ((defaults & 8) != 0) {
            headersValue = AppUtils.singletonMap(new Pair<>("Content-Type", "application/json; charset=utf-8"));
        } else {
            headersValue = null;
        }
        String urlValue;
        if ((defaults & 0x10) != 0) {
            urlValue = "";
        } else {
            urlValue = null;
        }
        String methodValue;
        if ((defaults & 0x20) != 0) {
            methodValue = "";
        } else {
            methodValue = null;
        }
        if ((defaults & 0x40) != 0) {
            followRedirects = false;
        }
        if ((defaults & 0x80) != 0) {
            useCache = false;
        }
        Map dataValue;
        if ((defaults & 0x100) != 0) {
            dataValue = MapsKt.emptyMap();
        } else {
            dataValue = null;
        }
        String bodyValue;
        if ((defaults & 0x200) != 0) {
            bodyValue = "";
        } else {
            bodyValue = null;
        }
        if ((defaults & 0x400) != 0) {
            hostKeyValue = "";
        }
        // These checks all run before any field is written, so a failing check aborts construction
        // without assigning anything.
        Intrinsics.checkNotNullParameter(baseURLValue, "baseURL");
        Intrinsics.checkNotNullParameter(castValue, "cast");
        Intrinsics.checkNotNullParameter(headersValue, "headers");
        Intrinsics.checkNotNullParameter(urlValue, "url");
        Intrinsics.checkNotNullParameter(methodValue, "method");
        Intrinsics.checkNotNullParameter(dataValue, "data");
        Intrinsics.checkNotNullParameter(bodyValue, "body");
        Intrinsics.checkNotNullParameter(hostKeyValue, "hostKey");
        this.baseURL = baseURLValue;
        this.timeout = timeout;
        this.headers = headersValue;
        this.url = urlValue;
        this.method = methodValue;
        this.followRedirects = followRedirects;
        this.useCache = useCache;
        this.data = dataValue;
        this.body = bodyValue;
        this.hostKey = hostKeyValue;
    }

    public HttpRequest() {
        this(null, 0L, null, null, null, null, false, false, null, null, null, 2047);
    }

    @Override
    public long getTimeout() {
        return timeout;
    }

    @Override
    public void setBaseURL(String baseURL) {
        Intrinsics.checkNotNullParameter(baseURL, "<set-?>");
        this.baseURL = baseURL;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setData(Map<String, ?> data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    @Override
    public void setBody(String body) {
        Intrinsics.checkNotNullParameter(body, "<set-?>");
        this.body = body;
    }

    @Override
    public void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    @Override
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public String getBaseURL() {
        return baseURL;
    }

    @Override
    public boolean isFollowRedirects() {
        return followRedirects;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public void setMethod(String method) {
        Intrinsics.checkNotNullParameter(method, "<set-?>");
        this.method = method;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public Map<String, ?> getData() {
        return data;
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        Intrinsics.checkNotNullParameter(headers, "<set-?>");
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public boolean isUseCache() {
        return useCache;
    }
}
