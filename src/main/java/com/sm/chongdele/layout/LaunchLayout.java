package com.sm.chongdele.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.battery.RoundCornerLayout;
import app.ui.ring.PercentRingView;
import app.ui.ring.RingLayoutBase;

/**
 * The charging screen's battery ring: a PercentRingView in a rounded frame, built in code.
 */
public final class LaunchLayout extends RingLayoutBase {

    public PercentRingView ring;

    public LaunchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before setBattery, because ring is null until then.
     */
    public final void buildLayout() {
        RoundCornerLayout frame = new RoundCornerLayout(context);
        frame.setRound(dimen10);
        ring = new PercentRingView(context);
        // The ring is square, twice dimen100 on each side: dimen100 = 100 gives 200 by 200.
        frame.addView(ring, new RelativeLayout.LayoutParams(dimen100 * 2, dimen100 * 2));
        addView(frame);
    }

    /**
     * Shows the given battery level as the ring's segment.
     */
    public final void setBattery(int level) {
        ring.segment = ring.createSegment(level);
        ring.invalidate();
    }
}
