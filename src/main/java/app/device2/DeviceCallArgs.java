/*
 * Pairs a request map with an action as a DeviceCallback, which UdiResponseHandler casts back to
 * read both when scheduling a retry.
 */
package app.device2;

import java.util.HashMap;

public final class DeviceCallArgs implements UdiRequestQueue.DeviceCallback {
    public final HashMap requestMap;
    public final DeviceRegistrar.Action action;

    public DeviceCallArgs(HashMap requestMap, DeviceRegistrar.Action action) {
        this.requestMap = requestMap;
        this.action = action;
    }
}
