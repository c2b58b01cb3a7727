package app.device2;

import java.util.HashMap;

/**
 * Holds the map and action for a delayed retry of device registration.
 */
public final class DeviceCallBundle {
    public final HashMap cache;
    public final DeviceRegistrar.Action callback;

    public DeviceCallBundle(HashMap map, DeviceRegistrar.Action action) {
        this.cache = map;
        this.callback = action;
    }
}
