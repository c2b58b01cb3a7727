/*
 * A stateless Kotlin function of no arguments whose invoke only returns Unit, shared through one
 * static instance.
 */
package app.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 空操作
 */
public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction instance = new EmptyAction();

    public EmptyAction() {
        // Arity 0 tells the Kotlin lambda base the function takes no arguments.
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
