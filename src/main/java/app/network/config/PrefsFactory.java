/*
 * Opens the preferences file that NetworkHolder.getPrefs serves and where AppConfig.getSaveToken
 * looks up SAVE_TOKEN. MODE_PRIVATE limits access to this app, and each invoke asks the
 * application for the file again.
 */
package app.network.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.zm.lib_base.MyApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefsFactory extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {

    public static final PrefsFactory INSTANCE = new PrefsFactory();

    public PrefsFactory() {
        super(0);
    }

    /**
     * Opens the app-wide "GLOBAL_SP" preferences in private mode. NetworkHolder.spLazy caches
     * the result.
     */
    @Override
    public final SharedPreferences invoke() {
        return MyApplication.Companion.getInstance().getSharedPreferences("GLOBAL_SP", Context.MODE_PRIVATE);
    }
}
