package app.device2;

import java.util.HashMap;

/**
 * Carries the request map and the action to run again; passed as the opaque callback to the
 * response handler.
 */
public final class DeviceCallArgs implements UdiRequestQueue.DeviceCallback {
    public final HashMap cache;
    public final DeviceRegistrar.Action callback;

    public DeviceCallArgs(HashMap hashMap, DeviceRegistrar.Action action) {
        this.cache = hashMap;
        this.callback = action;
    }
}
