/*
 * Read-write request settings, implemented by HttpRequest, which stores them in fields, and by
 * HttpClient.ConfigDelegate, which forwards them to a wrapped config.
 */
package app.http.client;

import java.util.Map;

public interface HttpConfig {

    public abstract String getUrl();

    public abstract void setUrl(String url);

    public abstract String getMethod();

    public abstract void setMethod(String method);

    public abstract Map<String, ?> getData();

    public abstract void setData(Map<String, ?> data);

    public abstract Map<String, String> getHeaders();

    public abstract void setHeaders(Map<String, String> headers);

    public abstract boolean isFollowRedirects();

    /**
     * When true, HttpClient.parseResponse leaves the body unread and the response data empty.
     */
    public abstract boolean isUseCache();

    public abstract String getBaseURL();

    public abstract void setBaseURL(String baseURL);

    public abstract long getTimeout();

    public abstract void setTimeout(long timeout);

    public abstract String getBody();

    public abstract void setBody(String body);
}
