package app.device;

import e.Unit;
import e.h.b.Function0;
import e.h.c.Lambda;

/**
 * Shared no-op callback that returns Unit.a.
 */
public final class DefaultCallback extends Lambda implements Function0<Unit> {
    public static final DefaultCallback instance = new DefaultCallback();

    public DefaultCallback() {
        super(0);
    }

    @Override
    public Unit a() {
        return Unit.a;
    }
}
