package kotlin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public volatile Object _value;
    public final Object lock;

    /**
     * The lock and int arguments are ignored. The instance itself always serves as the lock.
     */
    public SynchronizedLazyImpl(Function0<? extends T> function0, Object lock, int i) {
        Intrinsics.checkNotNullParameter(function0, "initializer");
        this.initializer = function0;
        this._value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    @Override
    public String toString() {
        // Does not trigger initialization. Before the first getValue it returns the placeholder
        // text.
        return _value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public T getValue() {
        Object value = this._value;
        UNINITIALIZED_VALUE uninitializedValue = UNINITIALIZED_VALUE.INSTANCE;
        // Fast path: a single volatile read, with no locking once the value is set.
        if (value != uninitializedValue) {
            return (T) value;
        }
        Object result;
        synchronized (this.lock) {
            result = this._value;
            // The check is repeated under the lock so that concurrent first callers run the
            // initializer only once.
            if (result == uninitializedValue) {
                Function0<? extends T> function0 = this.initializer;
                Intrinsics.checkNotNull(function0);
                result = function0.invoke();
                this._value = result;
                // Clearing the initializer lets it be collected. If invoke throws, the value stays
                // uninitialized and a later call retries.
                this.initializer = null;
            }
        }
        return (T) result;
    }
}
