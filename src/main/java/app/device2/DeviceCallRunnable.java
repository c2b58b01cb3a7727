package app.device2;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one queued retry of device registration with the saved map and action.
 */
public final class DeviceCallRunnable implements Runnable {
    public final DeviceCallBundle args;

    public DeviceCallRunnable(DeviceCallBundle deviceCallBundle) {
        this.args = deviceCallBundle;
    }

    @Override
    public final void run() {
        DeviceCallBundle deviceCallBundle = this.args;
        HashMap hashMap = deviceCallBundle.cache;
        DeviceRegistrar.Action action = deviceCallBundle.callback;
        Intrinsics.checkNotNullParameter(hashMap, "$map");
        Intrinsics.checkNotNullParameter(action, "$deviceCall");
        // Reuses the shared registrar callback so each retry's response again goes through the
        // same retry logic.
        DeviceRegistrar.INSTANCE.registerDevice(hashMap, action, DeviceRegistrar.INSTANCE.getCallback());
    }
}
