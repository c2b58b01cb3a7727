/*
 * Tests the main screen's bottom tabs and its back handling. Each test starts from a fresh install
 * via the shared reset and a fully set-up MainActivity; a helper clicks a tab item, drains the
 * looper so the fragment transaction runs, and returns the fragment stored for that tab. Back
 * presses are checked through the toast text and the next activity started.
 */
package com.sm.chongdele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // Reset comes before the activity is built, so routing and preferences belong to this
        // test's Application.
        AppTestSupport.reset();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * The index and item id must belong to the same tab, since the fragment is read from the
     * activity's list by index, not by what was shown.
     */
    private Fragment tab(int index, int itemId) {
        activity.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.fragments.get(index);
    }

    @Test
    public void switchingTabsKeepsEachTabsFragment() {
        Fragment run = activity.fragments.get(0);
        View runView = run.getView();
        assertTrue(run.isVisible());

        Fragment mine = tab(3, R.id.hw_navigation_3);
        assertTrue(mine.isVisible());
        // The tab left behind stays added but hidden, rather than being removed.
        assertTrue(run.isAdded());
        assertTrue(run.isHidden());
        View mineView = mine.getView();

        tab(1, R.id.hw_navigation_1);
        tab(2, R.id.hw_navigation_2);
        assertTrue(mine.isHidden());

        assertSame(run, tab(0, R.id.hw_navigation_0));
        assertFalse(run.isHidden());
        // The same view instances after switching back show that no tab's view was recreated.
        assertSame(runView, run.getView());
        assertSame(mineView, tab(3, R.id.hw_navigation_3).getView());
        // Exactly four fragments after repeated switches means no tab added a second copy of
        // itself.
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backShowsAToastThenASecondBackGoesHome() {
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first press only shows the toast; nothing is started.
        assertNull(AppTestSupport.nextStartedActivity());

        activity.onBackPressed();
        Intent home = AppTestSupport.nextStartedActivity();
        // The second press within the window launches the home screen instead of finishing the
        // activity.
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAfterFiveSecondsAsksAgain() {
        activity.onBackPressed();
        activity.lastBackPressTime -= 5000; // the app reads the wall clock, so the first press is moved back
        ShadowToast.reset();

        // With the first press moved 5000 ms into the past, this press counts as a first one
        // again, so it only repeats the toast.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.nextStartedActivity());
    }
}
