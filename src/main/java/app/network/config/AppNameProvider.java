/*
 * Supplies the app's user-visible label for AppConfig's lazy appName by reading the application
 * info of the running package through its PackageManager.
 */
package app.network.config;

import android.content.pm.PackageManager;

import com.zm.lib_base.MyApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppNameProvider extends Lambda<String> implements Function0<String> {

    public static final AppNameProvider INSTANCE = new AppNameProvider();

    public AppNameProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        String label;
        try {
            MyApplication.Companion companion = MyApplication.Companion;
            label = companion.getInstance().getPackageManager().getPackageInfo(companion.getInstance().getPackageName(), 0).applicationInfo
                    .loadLabel(companion.getInstance().getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            label = "";
        }
        return label;
    }
}
