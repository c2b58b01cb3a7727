/*
 * A shared no-argument function that does nothing and returns Unit, which fits the no-op rejection
 * slot of a ResponseHandler.
 */
package app.http.client;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResponseUnitProvider extends Lambda<Unit> implements Function0<Unit> {
    public static final ResponseUnitProvider INSTANCE = new ResponseUnitProvider();

    public ResponseUnitProvider() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
