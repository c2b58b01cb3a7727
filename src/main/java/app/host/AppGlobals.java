/*
 * Static holders for the host code: a read-write lock that lets HostUpdater run one update at a
 * time, and the application context.
 */
package app.host;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AppGlobals {
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static final AppGlobals instance = null;
    /**
     * Must be set before HostUpdater reads it, or it throws UninitializedPropertyAccessException.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
}
