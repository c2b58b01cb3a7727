/*
 * Runs one retry of device registration: it unpacks a bundle's map and action, checks both are
 * non-null, and passes them with the registrar's callback to DeviceRegistrar.registerDevice.
 */
package app.device2;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceCallRunnable implements Runnable {
    public final DeviceCallBundle args;

    public DeviceCallRunnable(DeviceCallBundle deviceCallBundle) {
        this.args = deviceCallBundle;
    }

    @Override
    public final void run() {
        DeviceCallBundle deviceCallBundle = this.args;
        HashMap requestMap = deviceCallBundle.requestMap;
        DeviceRegistrar.Action action = deviceCallBundle.action;
        // Either null field throws here, before any registration call is made.
        Intrinsics.checkNotNullParameter(requestMap, "$map");
        Intrinsics.checkNotNullParameter(action, "$deviceCall");
        DeviceRegistrar.INSTANCE.registerDevice(requestMap, action, DeviceRegistrar.INSTANCE.getCallback());
    }
}
