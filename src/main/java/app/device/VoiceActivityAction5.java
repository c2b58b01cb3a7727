package app.device;

import com.sm.chongdele.fragment.HwVoiceActivity;

import e.Unit;
import e.h.b.Function0;
import e.h.c.Lambda;

/**
 * No-arg action that reloads the voice activity's data when invoked.
 */
public final class VoiceActivityAction5 extends Lambda implements Function0<Unit> {
    public final HwVoiceActivity activity;

    public VoiceActivityAction5(HwVoiceActivity hwVoiceActivity) {
        super(0);
        this.activity = hwVoiceActivity;
    }

    @Override
    public Unit a() {
        this.activity.initData();
        return Unit.a;
    }
}
