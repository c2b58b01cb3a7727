package app.device2;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefsMigrator {
    public static boolean migrated;
    public static SharedPreferences prefs;

    // Moves a non-empty string value from one preferences file to another
    public static void migrateString(String key, SharedPreferences source, SharedPreferences target) {
        String value = source.getString(key, "");
        if (!TextUtils.isEmpty(value)) {
            target.edit().putString(key, value).apply();
            source.edit().remove(key).apply();
        }
    }
}
