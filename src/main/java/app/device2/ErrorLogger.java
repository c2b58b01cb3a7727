/*
 * A shared one-argument function that logs any throwable it receives at debug level under the
 * LazyNetTag tag and returns Unit.
 */
package app.device2;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // A null throwable throws here instead of being logged.
        Intrinsics.checkNotNullParameter(throwable, "it");
        Log.d("LazyNetTag", Intrinsics.stringPlus("catch it=", throwable));
        return Unit.INSTANCE;
    }
}
