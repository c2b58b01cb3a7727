/*
 * Handles each udi response: on error code 0 it marks success in the CREATE_UDI preferences,
 * stores any returned id in DeviceIdStore and preferences, and runs the optional action. It then
 * reads the request map and action back out of the callback and, through UdiRequestQueue's shared
 * handler, either stops retrying or schedules a DeviceCallRunnable after the next delay. Each
 * scheduled retry uses up the first delay in the list.
 */
package app.device2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.http.client.HttpResponse;
import app.splash.AppUtils;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class UdiResponseHandler extends Lambda<Unit> implements Function1<HttpResponse, Unit> {
    public final DeviceRegistrar.Action action;
    public final UdiRequestQueue.DeviceCallback deviceCallback;

    public UdiResponseHandler(DeviceRegistrar.Action action, UdiRequestQueue.DeviceCallback deviceCallback) {
        super(1);
        this.action = action;
        this.deviceCallback = deviceCallback;
    }

    @Override
    public Unit invoke(HttpResponse httpResponse) {
        Intrinsics.checkNotNullParameter(httpResponse, "it");
        Log.d("LazyNetTag", Intrinsics.stringPlus("it=", httpResponse));
        Integer errorCode = (Integer) httpResponse.extensions.get("error_code");
        // Any other or missing error code stores nothing and goes on to the retry check.
        if (errorCode != null && errorCode.intValue() == 0) {
            try {
                // The success flag is written on error code 0 even when the body is empty, lacks a
                // udi key or fails to parse.
                DeviceRegistrar.INSTANCE.getAppContext().getSharedPreferences("CREATE_UDI", Context.MODE_PRIVATE).edit().putBoolean("udi_succ", true).commit();
                String data = httpResponse.data;
                if (!(data == null || data.length() == 0)) {
                    // Malformed JSON throws here and is caught below, leaving the stored id
                    // unchanged though the flag is already set.
                    JSONObject json = new JSONObject(httpResponse.data);
                    // The id is read only when a "udi" key exists; otherwise it stays empty and
                    // nothing is stored.
                    String udi = json.has("udi") ? json.getString("udi") : "";
                    if (!TextUtils.isEmpty(udi)) {
                        // Sets the in-memory cache as well as preferences, so getDeviceId returns
                        // the new id at once without reloading.
                        DeviceIdStore.deviceId = udi;
                        PrefsMigrator.prefs.edit().putString("UNIQUE_DEVICE_ID", udi).apply();
                        DeviceRegistrar.Action action = this.action;
                        // The action is optional and runs only after a non-empty id has been
                        // stored.
                        if (action != null) {
                            action.run();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Throws when no callback was given; a callback that is not a DeviceCallArgs fails the
        // cast below.
        Intrinsics.checkNotNull(deviceCallback);
        DeviceCallArgs deviceCallArgs = (DeviceCallArgs) deviceCallback;
        HashMap requestMap = deviceCallArgs.requestMap;
        DeviceRegistrar.Action deviceCall = deviceCallArgs.action;
        Intrinsics.checkNotNullParameter(requestMap, "$map");
        Intrinsics.checkNotNullParameter(deviceCall, "$deviceCall");
        DeviceCallBundle deviceCallBundle = new DeviceCallBundle(requestMap, deviceCall);
        if (UdiRequestQueue.handler != null) {
            // Clears anything pending on the handler first, so no earlier retry stays queued
            // alongside a new one.
            UdiRequestQueue.handler.removeCallbacksAndMessages(null);
            // Retry with the next delay until done or out of delays
            if (AppUtils.isUdiSuccess(DeviceRegistrar.INSTANCE.getAppContext())) {
                UdiRequestQueue.handler.removeCallbacksAndMessages(null);
                // Setting the handler to null ends retries for good, since later responses skip
                // this whole block.
                UdiRequestQueue.handler = null;
            } else if (UdiRequestQueue.retryDelays == null || UdiRequestQueue.retryDelays.size() <= 0) {
                UdiRequestQueue.handler.removeCallbacksAndMessages(null);
                UdiRequestQueue.handler = null;
            } else {
                // remove(0) takes the first delay and shrinks the list: the first failure waits
                // 1000 ms, the next 2000 ms, then 3000 ms, and so on.
                UdiRequestQueue.handler.postDelayed(new DeviceCallRunnable(deviceCallBundle), UdiRequestQueue.retryDelays.remove(0).longValue());
            }
        }
        return Unit.INSTANCE;
    }
}
