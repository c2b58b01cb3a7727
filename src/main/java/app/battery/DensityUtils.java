/*
 * Converts density-independent pixels to whole pixels using the system display density.
 */
package app.battery;

import android.content.res.Resources;

public final class DensityUtils {
    public static double lastScale;
    public static final int dpToPx(float dip){
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dip * density + 0.5f);
    }
}
