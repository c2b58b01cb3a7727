/*
 * A no-argument callback that reloads the voice screen by calling initData on the activity
 * captured at construction; each invocation reloads again.
 */
package app.device;

import com.sm.chongdele.fragment.HwVoiceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VoiceActivityRefresher extends Lambda<Unit> implements Function0<Unit> {
    public VoiceActivityRefresher(HwVoiceActivity hwVoiceActivity) {
        super(0);
        this.activity = hwVoiceActivity;
    }

    public final HwVoiceActivity activity;

    @Override
    public final Unit invoke() {
        this.activity.initData();
        return Unit.INSTANCE;
    }
}
