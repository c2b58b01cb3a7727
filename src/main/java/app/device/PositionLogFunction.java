package app.device;

import app.splash.AppUtils;
import app.battery.StatsReporter;
import app.ycb.model.YcbLsEntity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Stateless action shared through INSTANCE. It opens the ringtone setup screen with the clicked list position.
 */
public final class PositionLogFunction extends Lambda<Unit> implements Function2<Integer, YcbLsEntity, Unit> {
    public static final PositionLogFunction INSTANCE = new PositionLogFunction();

    public PositionLogFunction() {
        super(2);
    }

    @Override
    public Unit invoke(Integer boxedPosition, YcbLsEntity entity) {
        // Throws if a null position is passed, since it is unboxed before any check.
        int position = boxedPosition.intValue();
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Only the position is passed on. The entity is null-checked but otherwise unused.
        StatsReporter.instance.navigate("/hw_run/zy_ycb_ls_set", AppUtils.singletonMap(new Pair("position", Integer.valueOf(position))));
        return Unit.INSTANCE;
    }
}
