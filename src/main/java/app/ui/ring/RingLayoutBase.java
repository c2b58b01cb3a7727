/*
 * Abstract LinearLayout base that converts a fixed set of dp sizes to pixels once, at
 * construction, and keeps some of them in fields for subclasses. Each dimenN field holds N dp in
 * whole pixels, taken from the system display density through DensityUtils.dpToPx rather than from
 * the given context.
 */
package app.ui.ring;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.battery.DensityUtils;

/**
 * 圆环类布局的单位
 */
public abstract class RingLayoutBase extends LinearLayout {

    /**
     * The context given to the constructor, kept for subclasses.
     */
    public Context context;
    /**
     * 5 dp in pixels; at density 3 this is 15, and dimen10 would be 30.
     */
    public int dimen5;
    public int dimen7;
    public int dimen10;
    public int dimen12;
    public int dimen14;
    public int dimen15;
    public int dimen18;
    public int dimen20;
    public int dimen28;
    public int dimen30;
    public int dimen100;

    /**
     * Every dimension is computed here before any subclass constructor body runs, so subclasses
     * can use the fields at once.
     */
    public RingLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        DensityUtils.dpToPx(1);
        DensityUtils.dpToPx(2);
        DensityUtils.dpToPx(3);
        DensityUtils.dpToPx(4);
        dimen5 = DensityUtils.dpToPx(5);
        dimen7 = DensityUtils.dpToPx(7);
        DensityUtils.dpToPx(9);
        dimen10 = DensityUtils.dpToPx(10);
        DensityUtils.dpToPx(11);
        dimen12 = DensityUtils.dpToPx(12);
        DensityUtils.dpToPx(13);
        dimen14 = DensityUtils.dpToPx(14);
        dimen15 = DensityUtils.dpToPx(15);
        DensityUtils.dpToPx(16);
        DensityUtils.dpToPx(17);
        dimen18 = DensityUtils.dpToPx(18);
        DensityUtils.dpToPx(19);
        dimen20 = DensityUtils.dpToPx(20);
        DensityUtils.dpToPx(22);
        DensityUtils.dpToPx(24);
        DensityUtils.dpToPx(25);
        dimen28 = DensityUtils.dpToPx(28);
        dimen30 = DensityUtils.dpToPx(30);
        DensityUtils.dpToPx(31);
        DensityUtils.dpToPx(32);
        DensityUtils.dpToPx(34);
        DensityUtils.dpToPx(35);
        DensityUtils.dpToPx(40);
        DensityUtils.dpToPx(44);
        DensityUtils.dpToPx(48);
        DensityUtils.dpToPx(50);
        DensityUtils.dpToPx(55);
        DensityUtils.dpToPx(64);
        DensityUtils.dpToPx(67);
        DensityUtils.dpToPx(75);
        DensityUtils.dpToPx(82);
        dimen100 = DensityUtils.dpToPx(100);
        DensityUtils.dpToPx(118);
        DensityUtils.dpToPx(125);
        DensityUtils.dpToPx(148);
        DensityUtils.dpToPx(156);
        DensityUtils.dpToPx(177);
        DensityUtils.dpToPx(207);
        DensityUtils.dpToPx(230);
        DensityUtils.dpToPx(230);
        DensityUtils.dpToPx(260);
        DensityUtils.dpToPx(275);
        DensityUtils.dpToPx(313);
    }

}
