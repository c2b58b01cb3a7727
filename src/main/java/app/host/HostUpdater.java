/*
 * Refreshes the host URL table held in HostCache.urlMap. restoreHostsFromPrefs loads a JSON object
 * of key-to-URL pairs saved in shared preferences, and run downloads a fresh table, fills the map
 * from it only when nothing was restored, then saves it for the next start. run makes a blocking
 * network call, so it must run off the main thread, and it holds the AppGlobals write lock so only
 * one update goes ahead at a time. AppGlobals.appContext has to be set before either method is
 * called.
 */
package app.host;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

/**
 * 用于更新host
 */
public final class HostUpdater implements Runnable {
    /**
     * Added to the client in list order; may be null, in which case no interceptors are added.
     */
    public final List<Interceptor> interceptors;

    public HostUpdater(List<? extends Interceptor> interceptors) {
        // The unchecked cast keeps the caller's list itself rather than a copy.
        this.interceptors = (List<Interceptor>) interceptors;
    }


    /**
     * Returns true only if at least one stored value parsed into an HttpUrl; no stored value, an
     * empty value or unparseable JSON gives false.
     */
    public final boolean restoreHostsFromPrefs(){
        /**
         * 从本地配置中把host 取出来
         */
        Context context = AppGlobals.appContext;
        if (context == null) {
            throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
        }
        Intrinsics.checkNotNullParameter(context, "context");
        boolean restored = false;
        SharedPreferences sp = context.getSharedPreferences("app_host_sp", Context.MODE_PRIVATE);
        String hostsJson = sp.getString("app_host_key", "");
        // Turns a null stored value into an empty string so the length check below is safe.
        if(hostsJson == null){
            hostsJson = "";
        }
        try{
            final boolean empty = hostsJson.length() == 0;
            if (empty){
                return false;
            }
            // Expects one JSON object whose keys name hosts and whose values are URL strings; each
            // parsed URL is put into urlMap under its key, replacing any earlier value.
            final JSONObject json = new JSONObject(hostsJson);
            final Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                final String urlString = json.optString(key);
                final HttpUrl url = HttpUrl.parse(urlString);
                // Entries whose value does not parse are skipped and do not set restored.
                if(url != null) {
                    // HostCache.instance is null, but urlMap is static, so reading it through the
                    // null reference still works.
                    HostCache hostCache = HostCache.instance;
                    Map urlMap = hostCache.urlMap;
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    urlMap.put(key,url);
                    restored = true;
                }
        }
        return restored;
        }catch (Exception error){
            error.printStackTrace();
            return restored;
        }

    }

    @Override
    public void run() {
        /**
         * 如果已经上锁，就不要这里处理了
         */
        ReentrantReadWriteLock lock = AppGlobals.lock;
        // Leaves at once if another thread holds the write lock; the tryLock below covers the race
        // between this check and acquiring it.
        if(lock.isWriteLocked()){
            return;
        }
        // tryLock does not wait, so a run that loses the race does nothing.
        final boolean acquired = lock.writeLock().tryLock();
        if(acquired){
            try{

                final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                if (interceptors != null) {
                    for (final Interceptor element : interceptors) {
                        builder.addInterceptor(element);
                    }
                }
                // Connect waits up to 30 seconds and each read up to 10 seconds.
                builder.connectTimeout(30L, TimeUnit.SECONDS);
                builder.readTimeout(10L, TimeUnit.SECONDS);
                builder.followRedirects(true);
                final OkHttpClient client = builder.build();
                // Restoring runs under the write lock, so only one thread writes urlMap from
                // preferences at a time.
                boolean hostsRestored = this.restoreHostsFromPrefs();
                // After a successful restore the lock is released before the download, so only the
                // restore runs under it; the finally block then sees the lock is no longer held
                // and skips a second unlock, which would throw IllegalMonitorStateException.
                if(hostsRestored){
                    final  ReentrantReadWriteLock lock3 = AppGlobals.lock;
                    if (lock3.isWriteLocked()) {
                        ReentrantReadWriteLock closeWriteLock = lock3;
                        if(closeWriteLock.writeLock().isHeldByCurrentThread()){
                            lock3.writeLock().unlock();
                        }
                    }
                }
                // The download endpoint is https with the path api/dynamicDomain/domain.json.
                HttpUrl url = new HttpUrl.Builder()
                        .scheme("https")
                        .host("")
                        .addPathSegment("api")
                        .addPathSegment("dynamicDomain")
                        .addPathSegment("domain.json")
                        .build();
                final Request request = new Request.Builder()
                        .url(url)
                        .build();
                final Call call = client.newCall(request);
                // execute blocks this thread; a network failure throws IOException, which the
                // catch below prints.
                Response response = call.execute();
                // Any 2xx status counts as success; other statuses skip parsing but still close
                // the body.
                final boolean successful = response.code() >= 200 && response.code() < 300;
                if (successful) {
                    final String hosts;
                    final ResponseBody body = response.body();
                    if (body != null) {
                        // string reads the whole body into memory.
                        final String bodyText = body.string();
                        if (bodyText != null) {
                            // Expects an object such as {"code":0,"data":{"hosts":...}}; any other
                            // code or a missing data object leaves hosts null and skips both
                            // updating and saving.
                            final JSONObject json = new JSONObject(bodyText);
                            final int code = json.optInt("code");
                            final JSONObject data = json.optJSONObject("data");
                            if (code == 0 && data != null) {
                                // optString gives an empty string, not null, when the hosts key is
                                // missing.
                                hosts = data.optString("hosts");
                            } else {
                                hosts = null;
                            }
                            if (hosts != null) {
                                // When stored hosts were restored they stay in use for this run,
                                // and the download is only saved for the next restore.
                                if (!hostsRestored) {
                                    final JSONObject hostsJson = new JSONObject(hosts);
                                    final Iterator<String> iterator = hostsJson.keys();
                                    while (iterator.hasNext()) {
                                        final String key = iterator.next();
                                        final String urlString = hostsJson.optString(key);
                                        final HttpUrl httpUrl = HttpUrl.parse(urlString);
                                        // Values that do not parse as URLs are skipped; the others
                                        // overwrite same-named keys in urlMap.
                                        if (httpUrl == null) {
                                            continue;
                                        }
                                        final Map urlMap = HostCache.urlMap;
                                        Intrinsics.checkNotNullExpressionValue(key, "key");
                                        urlMap.put(key, httpUrl);
                                    }
                                }
                                final Context context = AppGlobals.appContext;
                                if (context == null) {
                                    throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
                                }
                                Intrinsics.checkNotNullParameter(hosts, "hosts");
                                Intrinsics.checkNotNullParameter(context, "context");
                                final SharedPreferences sharedPreferences = context.getSharedPreferences("app_host_sp", Context.MODE_PRIVATE);

                                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026SP, Context.MODE_PRIVATE)");
                                final SharedPreferences.Editor editor = sharedPreferences.edit();
                                Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
                                editor.putString("app_host_key", hosts);
                                // apply writes the preferences asynchronously, under the same name
                                // and key that restoreHostsFromPrefs reads.
                                editor.apply();
                            }
                        }
                    }
                }
                // Closes the body on the non-2xx path too, freeing the connection.
                ResponseBody body = response.body();
                if (body != null) {
                    body.close();
                }

                }catch(Throwable error){
                    // Any Throwable, including network and JSON errors, is printed and swallowed,
                    // so run never throws.
                    error.printStackTrace();
                }finally{
                    // Unlocks only if this thread still holds the lock, which is false after the
                    // early release that follows a restore.
                    if(AppGlobals.lock.isWriteLocked() && AppGlobals.lock.writeLock().isHeldByCurrentThread()){
                        AppGlobals.lock.writeLock().unlock();
                    }
                }
        }
    }
}
