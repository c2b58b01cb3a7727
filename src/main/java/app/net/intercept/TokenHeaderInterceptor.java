/*
 * Adds authentication and client headers to each outgoing OkHttp request before passing it down
 * the chain. The token comes from the app_token_sp preferences, falling back to a Bearer-prefixed
 * saved token from AppConfig; the other headers carry platform, app version, fixed ids, the
 * current time and the device id from DeviceIdStore.
 */
package app.net.intercept;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zm.lib_base.MyApplication;

import app.network.config.AppConfig;
import app.device2.DeviceIdStore;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TokenHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        // A null request is never forwarded to the chain.
        if (request != null) {
            Request.Builder builder = request.newBuilder();
            Context context = MyApplication.Companion.getInstance();
            Intrinsics.checkNotNullParameter(context, "context");
            // The stored token is sent exactly as saved; only the SAVE_TOKEN fallback gets the
            // Bearer prefix added.
            String token = context.getSharedPreferences("app_token_sp", Context.MODE_PRIVATE).getString("app_token_key", "");
            // No stored token: fall back to the SAVE_TOKEN one
            if ((token == null || token.length() == 0) && (!AppConfig.INSTANCE.getSaveToken().isEmpty())) {
                token = Intrinsics.stringPlus("Bearer ", AppConfig.INSTANCE.getSaveToken());
            }
            if (token == null) {
                token = "";
            }
            // An empty token sends no Authorization header at all rather than an empty one.
            if (token.length() > 0) {
                builder.header("Authorization", token);
            }
            builder.header("Content-Type", "application/json");
            builder.header("User-Agent-Platform", System.getProperty("http.agent"));
            builder.header("platform", "android");
            Context appContext = MyApplication.Companion.getInstance();
            // Starts empty, so a failed package lookup sends an empty ver header instead of
            // failing the request.
            String versionName = "";
            try {
                versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            builder.header("ver", versionName);
            builder.header("qid", "cd56789");
            // Milliseconds since the epoch, taken fresh for each request.
            builder.header("ClientUpdateTime", String.valueOf(System.currentTimeMillis()));
            // Reads preferences when the cached device id is still empty, so the first request may
            // see a stored id.
            builder.header("udi", DeviceIdStore.getDeviceId());
            builder.header("app-id", "335");
            response = chain.proceed(builder.build());
        }
        if (response != null) {
            return response;
        }
        Response emptyResponse = new Response.Builder().build();
        Intrinsics.checkNotNullExpressionValue(emptyResponse, "Builder().build()");
        return emptyResponse;
    }
}
