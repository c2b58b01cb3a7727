package com.sm.chongdele;

/**
 * Hook that MainActivity calls on back presses; it does nothing.
 */
public final class BackPressHook {
    /**
     * Calling this has no effect.
     */
    public static void onBackPressed() {
    }
}
