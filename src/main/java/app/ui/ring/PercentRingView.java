/*
 * Draws a pie chart: a full disc in the warning color, a green wedge swept clockwise from twelve
 * o'clock for a segment's percentage, a fixed center text and the segment label on the wedge's
 * bisector. onSizeChanged sizes the circle around the origin, and onDraw moves the origin to the
 * view center before drawing. The instance initializers build the paints and a 42 percent segment,
 * so the chart shows that value until segment is replaced.
 */
package app.ui.ring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * 百分比饼图
 */

public final class PercentRingView extends View{

    public int width;
    public int height;
    /**
     * A square centered on the origin whose half-side is half the smaller view side; it stays
     * empty until the first size change, so nothing is visible before then.
     */
    public RectF bounds = new RectF();

    /**
     * 画笔，100%颜色
     */
    public Paint arcPaint;
    /**
     * 文本画笔
     */
    public Paint textPaint;
    /**
     * 中心文本
     */
    public final String centerText = "58%";
    /**
     * 总百分比
     */
    public final float maxPercent = 100.0F;
    /**
     * 片段（一块饼图）
     */
    public final class Segment{
        public final int color; //片段颜色
        public final int percent; //段百分比
        public  String label; //段短语
        public float ratio; // 段百分比
        public float sweepAngle;//段角度

        /**
         * The label argument is always replaced: mask bit 4 sets it to "" and its absence sets
         * null, which the check below rejects. Bits 8 and 16 zero ratio and sweepAngle. The mask
         * 28 that createSegment passes sets all three bits, giving "", 0 and 0.
         */
        public Segment(int color, int percent, String label, float ratio, float sweepAngle, int mask) {
            if ((mask & 4) != 0) {
                label = "";
            } else {
                label = null;
            }
            if ((mask & 8) != 0) {
                ratio = 0.0f;
            }
            if ((mask & 16) != 0) {
                sweepAngle = 0.0f;
            }
            Intrinsics.checkNotNullParameter(PercentRingView.this, "this$0");
            Intrinsics.checkNotNullParameter(label, "name");
            this.color = color;
            this.percent = percent;
            this.label = label;
            this.ratio = ratio;
            this.sweepAngle = sweepAngle;
        }

    }
    /**
     * Set in the first instance initializer; initializers run in source order, so it holds its
     * color before the later initializer copies it into arcPaint.
     */
    public final int warningColor;
    public Segment segment;

    {
        //100%颜色
        warningColor = Color.parseColor("#FFF95C5C");
    }

    public PercentRingView(Context context) {
        super(context, null, 0);
    }
    /**
     * 创建给定百分比的片段
     */
    public final Segment createSegment(int percent){
        // Builds a segment for percent out of maxPercent: 42 gives label "42%", ratio 0.42 and a
        // sweep of 360 × 0.42 = 151.2 degrees.
        int color =  Color.parseColor("#FFA6DE6A");
        Segment segment = new Segment(color,percent,null,0.0f,0.0f,28);

        final  String label =  segment.percent + "%";
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        segment.label = label;
        segment.ratio = segment.percent / maxPercent;
        segment.sweepAngle = 360 * segment.ratio;
        return segment;
    }

    {
        //初始化文本画笔
        segment = createSegment(0);
        final  Paint paint = new Paint();
        paint.setTextSize(38.0f);
        // A color int of -1 is opaque white.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
        textPaint = paint;
       //初始化100%画笔
        final Paint warningPaint = new Paint();
        warningPaint.setColor(warningColor);
        warningPaint.setStyle(Paint.Style.FILL);
        arcPaint = warningPaint;

        // Replaces the 0 percent segment created above; invalidate schedules a redraw with it.
        segment = createSegment(42);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        //这句将画布移到中心
        canvas.translate(width/2,height/2);
        //画100%状态
        arcPaint.setColor(warningColor);
        // The full disc drawn first shows through as the part the wedge does not cover.
        canvas.drawArc(bounds,0.0F,360.0F,true,arcPaint);
        //画百分比状态
        arcPaint.setColor(segment.color);

        // A start angle of -90 degrees is twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(bounds,-90.0F, segment.sweepAngle ,true,arcPaint);
        // 绘制文字
        textPaint.setTextSize(38.0F);
        final String text = centerText;
        // Centered horizontally on the origin, with the baseline half a radius below the center.
        canvas.drawText(text,-textPaint.measureText(text) / 2.0F,bounds.bottom / 2.0F,textPaint);
        textPaint.setTextSize(38.0F);
        // The label is centered at half the radius along the wedge's bisector, at sweepAngle / 2 −
        // 90 degrees; for 42 percent that is −14.4 degrees, about 0.48 r to the right and 0.12 r
        // above the center, where r is the radius.
        canvas.drawText(
                segment.label,
                (float) (bounds.right / 2 * Math.cos((segment.sweepAngle / 2  - 90) * Math.PI / 180))
                        - textPaint.measureText(segment.label) / 2.0F,
                (float) (bounds.bottom / 2 * Math.sin((segment.sweepAngle / 2  - 90) * Math.PI / 180)),
                textPaint
        );

    }
    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        width = w;
        height = h;
        // The int division happens before the float conversion, so a smaller side of 301 gives a
        // radius of 150.
        float radius = Math.min(w,h) / 2  ;
        bounds.set(-radius,-radius,radius,radius);
    }

}
