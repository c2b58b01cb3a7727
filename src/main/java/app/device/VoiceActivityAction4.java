/*
 * Function0 object that, when invoked, runs initData on the HwVoiceActivity passed at construction
 * and returns Unit.INSTANCE; super(0) records an arity of zero.
 */
package app.device;

import com.sm.chongdele.fragment.HwVoiceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VoiceActivityAction4 extends Lambda<Unit> implements Function0<Unit> {
    public final HwVoiceActivity activity;

    public VoiceActivityAction4(HwVoiceActivity hwVoiceActivity) {
        super(0);
        this.activity = hwVoiceActivity;
    }

    @Override
    public Unit invoke() {
        this.activity.initData();
        return Unit.INSTANCE;
    }
}
