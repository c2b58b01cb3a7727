/*
 * Caches the device id in a static field, loading it from shared preferences when the cache is
 * empty.
 */
package app.device2;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class DeviceIdStore {
    public static String deviceId = "";

    public DeviceIdStore() {
    }

    public static String getDeviceId() {
        // While the stored id is empty, every call reads preferences again; PrefsMigrator.prefs
        // must already be set.
        if (TextUtils.isEmpty(deviceId)) {
            SharedPreferences sharedPreferences = PrefsMigrator.prefs;
            deviceId = sharedPreferences.getString("UNIQUE_DEVICE_ID", "");
        }
        return deviceId;
    }
}
