/*
 * Static, unsynchronized maps keyed by JSON host keys; HostUpdater fills urlMap with parsed URLs
 * from stored or downloaded host JSON.
 */
package app.host;

import okhttp3.HttpUrl;

import java.util.HashMap;

/**
 * 主机信息缓存
 */
public final class HostCache {
    public static final HashMap<String, app.host.HostInfo> hostInfoMap = new HashMap<String,app.host.HostInfo>();
    public  static final HashMap<String, HttpUrl> urlMap = new HashMap<String,HttpUrl>();
    public  static final  HostCache instance = null;

}
