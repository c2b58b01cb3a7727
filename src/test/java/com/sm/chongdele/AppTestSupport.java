package com.sm.chongdele;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import app.network.config.AppContext;
import app.network.config.NetworkHolder;

/**
 * Test helper: Robolectric makes a new Application for each test in one JVM, while ARouter and the
 * app's lazily opened preferences are static. reset() points ARouter at this test's application
 * and empties the shared preferences, as on a fresh install.
 */
public final class AppTestSupport {

    public static void reset() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        NetworkHolder.getPrefs(AppContext.getInstance()).edit().clear().commit();
    }

    /** Runs what is posted to the main thread and returns the next activity the app started. */
    public static Intent nextStartedActivity() {
        shadowOf(Looper.getMainLooper()).idle();
        Application application = RuntimeEnvironment.getApplication();
        return shadowOf(application).getNextStartedActivity();
    }
}
