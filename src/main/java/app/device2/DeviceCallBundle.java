/*
 * Carries a request map and an action into DeviceCallRunnable, which unpacks them to run device
 * registration again.
 */
package app.device2;

import java.util.HashMap;

public final class DeviceCallBundle {
    public final HashMap requestMap;
    public final DeviceRegistrar.Action action;

    public DeviceCallBundle(HashMap requestMap, DeviceRegistrar.Action action) {
        this.requestMap = requestMap;
        this.action = action;
    }
}
