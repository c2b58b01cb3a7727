/*
 * Holds the shared retry state for udi requests: a handler on its own background thread, started
 * when the class loads, and a list of delays that UdiResponseHandler consumes.
 */
package app.device2;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.Arrays;

public class UdiRequestQueue {

    public static Handler handler;

    // Delays in milliseconds before each retry of the udi request
    public static ArrayList<Long> retryDelays = new ArrayList<>(Arrays.asList(1000L, 2000L, 3000L, 10000L, 30000L, 60000L, 120000L, 180000L, 300000L));

    /**
     * Has no methods; DeviceCallArgs implements it so it can travel as a callback.
     */
    public interface DeviceCallback {
    }

    static {
        HandlerThread handlerThread = new HandlerThread("udi_req_result_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public UdiRequestQueue() {
    }
}
