/*
 * Supplies the versionName of the running package for AppConfig's lazy appVersion. Unlike the name
 * provider, it does not recover from a failed lookup.
 */
package app.network.config;

import com.zm.lib_base.MyApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppVersionProvider extends Lambda<String> implements Function0<String> {

    public static final AppVersionProvider INSTANCE = new AppVersionProvider();

    public AppVersionProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        try {
            MyApplication.Companion companion = MyApplication.Companion;
            return companion.getInstance().getPackageManager().getPackageInfo(companion.getInstance().getPackageName(), 0).versionName;
        } catch (Throwable throwable) {
            // A failed lookup reaches whoever first reads appVersion as its original type, such as
            // NameNotFoundException, not as a wrapping RuntimeException.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
