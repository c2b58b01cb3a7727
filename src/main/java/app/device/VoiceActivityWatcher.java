/*
 * Another Function0 that reruns initData on the given activity. It holds the activity strongly, so
 * the activity stays reachable as long as this callback is referenced.
 */
package app.device;

import com.sm.chongdele.fragment.HwVoiceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VoiceActivityWatcher extends Lambda<Unit> implements Function0<Unit> {
    public VoiceActivityWatcher(HwVoiceActivity hwVoiceActivity) {
        super(0);
        this.activity = hwVoiceActivity;
    }

    public final HwVoiceActivity activity;

    @Override
    public final Unit invoke() {
        // 在这里执行初始化数据的操作
        this.activity.initData();
        return Unit.INSTANCE;
    }
}
