package com.sm.chongdele;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import app.network.config.AppContext;
import app.network.config.NetworkHolder;

/**
 * Test helper: Robolectric makes a new Application for each test in one JVM, while ARouter and the
 * app's lazily opened preferences are static. reset() points ARouter at this test's application
 * and empties the shared preferences, as on a fresh install.
 */
public final class AppTestSupport {

    public static void reset() {
        // ARouter's destroy only resets it in debug mode, so debug is switched on first. init then
        // binds ARouter to this test's application.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        // commit() makes the clear complete before the test starts.
        NetworkHolder.getPrefs(AppContext.getInstance()).edit().clear().commit();
    }

    /**
     * Taps the far corner of the word shown over an image button, through the frame that holds
     * both, so that it reaches the button only if the button covers the whole word; runs what the
     * tap posted and returns the word.
     */
    public static String tapWord(View button) {
        ViewGroup frame = (ViewGroup) button.getParent();
        // The word must be the frame's second child, after the button.
        TextView word = (TextView) frame.getChildAt(1);
        // A frame that is not visible would drop the touch and make the tap fail without a clear
        // cause.
        assertEquals(View.VISIBLE, frame.getVisibility());
        // Right and bottom are exclusive edges in the frame's coordinates, so subtracting 1 gives
        // the word's last pixel.
        float x = word.getRight() - 1;
        float y = word.getBottom() - 1;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, make a click rather than a long press.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The click is delivered through a post, so the main looper is run before reading the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        return word.getText().toString();
    }

    /** Runs what is posted to the main thread and returns the next activity the app started. */
    public static Intent nextStartedActivity() {
        shadowOf(Looper.getMainLooper()).idle();
        Application application = RuntimeEnvironment.getApplication();
        return shadowOf(application).getNextStartedActivity();
    }
}
