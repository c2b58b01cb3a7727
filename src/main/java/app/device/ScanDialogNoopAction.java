/*
 * A shared function object that does nothing and returns Unit. It is the default onScanComplete,
 * so the dialog can run its callback without a null check.
 */
package app.device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanDialogNoopAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ScanDialogNoopAction INSTANCE = new ScanDialogNoopAction();

    public ScanDialogNoopAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
