/*
 * Value object for one parsed reply: body text, status code and text, the config that produced it,
 * the raw OkHttp response and a mutable extensions map. Its long constructor fills chosen fields
 * from a defaults bitmask, and equals, hashCode and toString cover all eight fields.
 */
package app.http.client;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpResponse {

    /**
     * The client that produced this response; bit 1 of defaults fills it from
     * HttpClient.getInstance().
     */
    public HttpClient http;

    /** Response body text. */
    public String data;

    /** HTTP result code, e.g. 200. */
    public int state;

    /** HTTP result text. */
    public String stateText;

    /** Response headers. */
    public Unit headers;

    /** Request config. */
    public HttpConfig config;

    /**
     * May be null, which equals and hashCode allow for; when the config selected the cache, its
     * body has not been read.
     */
    public Response okHttpResponse;

    /**
     * HttpClient.parseResponse passes bit 0x80, so each response gets its own empty LinkedHashMap
     * that response handlers receive and can fill.
     */
    public Map<String, Object> extensions;

    /**
     * Bit 1 defaults http, 2 defaults data to "", 4 defaults state to 200, 8 defaults stateText to
     * "" and 0x80 defaults extensions, while headers, config and okHttpResponse always come from
     * the arguments; for example, 128 defaults only extensions.
     */
    public HttpResponse(HttpClient http, String data, int state, String stateText, Unit headers, HttpConfig config,
            Response okHttpResponse, Map extensions, int defaults) {
        if ((defaults & 1) != 0) {
            http = HttpClient.getInstance();
        }
        if ((defaults & 2) != 0) {
            data = "";
        }
        if ((defaults & 4) != 0) {
            state = 200;
        }
        if ((defaults & 8) != 0) {
            stateText = "";
        }
        // Without bit 0x80 the extensions argument is kept; a null one is rejected by the check
        // below.
        Map<String, Object> extensionsValue;
        if ((defaults & 0x80) != 0) {
            extensionsValue = new LinkedHashMap<>();
        } else {
            extensionsValue = extensions;
        }
        Intrinsics.checkNotNullParameter(http, "http");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(stateText, "stateText");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(extensionsValue, "extensions");
        this.http = http;
        this.data = data;
        this.state = state;
        this.stateText = stateText;
        // The headers argument may be null; equals and hashCode therefore treat it as nullable.
        this.headers = headers;
        this.config = config;
        this.okHttpResponse = okHttpResponse;
        this.extensions = extensionsValue;
    }

    /**
     * Two responses are equal only when all eight fields match, with areEqual handling nulls;
     * responses parsed from different OkHttp response objects therefore differ even when their
     * text matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HttpResponse)) {
            return false;
        }
        HttpResponse other = (HttpResponse) o;
        if (!Intrinsics.areEqual(http, other.http)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        if (state != other.state) {
            return false;
        }
        if (!Intrinsics.areEqual(stateText, other.stateText)) {
            return false;
        }
        if (!Intrinsics.areEqual(headers, other.headers)) {
            return false;
        }
        if (!Intrinsics.areEqual(config, other.config)) {
            return false;
        }
        if (!Intrinsics.areEqual(okHttpResponse, other.okHttpResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(extensions, other.extensions)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31 in the same order that equals compares them; a null
     * headers or okHttpResponse adds 0, and the constructor's checks leave the rest non-null.
     */
    @Override
    public int hashCode() {
        int result = http.hashCode() * 31;
        result = ((data.hashCode() + result) * 31 + state) * 31;
        result = (stateText.hashCode() + result) * 31;
        result = (result + (headers == null ? 0 : headers.hashCode())) * 31;
        result = (config.hashCode() + result) * 31;
        result = (result + (okHttpResponse != null ? okHttpResponse.hashCode() : 0)) * 31;
        return extensions.hashCode() + result;
    }

    @Override
    public String toString() {
        return "HttpResponse(http=" + http + ", data=" + data + ", state=" + state
                + ", stateText=" + stateText + ", headers=" + headers + ", config=" + config
                + ", okHttpResponse=" + okHttpResponse + ", extensions=" + extensions + ')';
    }
}
