/*
 * Holds a weak reference that starts out empty and that callers may replace.
 */
package app.network.config;

import java.lang.ref.WeakReference;

public final class WeakHolder<T> {

    public WeakReference<T> reference = new WeakReference<>(null);
}
