/*
 * Starting value of VoiceDialogFragment.callback, so that callback does nothing until setCallback
 * runs; super(0) sets arity zero, matching Function0.
 */
package app.device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op callback that returns Unit.INSTANCE.
 */
public final class DefaultCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultCallback instance = new DefaultCallback();

    public DefaultCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
