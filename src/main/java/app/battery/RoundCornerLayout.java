/*
 * A RelativeLayout that, once setRound has set a radius, clips the drawing of its children to a
 * rounded rectangle over its bounds.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

public class RoundCornerLayout extends RelativeLayout {
    public float[] radii;
    public Path clipPath;
    public void setRound(float radius){
        // All eight x and y radii get the same value, so every corner is a circular arc.
        this.radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
    }

    public RoundCornerLayout(Context context) {
        super(context);
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        if (radii != null) {
            // The path is built once, on the first draw after radii is set, from the size at that
            // moment, and reused afterwards.
            if (clipPath == null) {
                int w = getWidth();
                int h = getHeight();
                clipPath = new Path();
                RectF rectF = new RectF(0, 0, w, h);
                clipPath.addRoundRect(rectF, radii, Path.Direction.CW);
            }
            // Clipping before super.dispatchDraw makes the children draw inside the rounded shape.
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }
}
