/*
 * Checks that the phone safety and life tabs of the main screen each load their page in a WebView,
 * with the page's title toolbar hidden inside the tab.
 */
package com.sm.chongdele;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.reset();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Clicks the tab, drains the looper so the fragment is shown, and reads the tab's view from
     * the fragment list by index; the index must match the item.
     */
    private void assertTabLoads(int itemId, int index, String url) {
        activity.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = activity.fragments.get(index).getView();
        assertEquals(View.GONE, page.findViewById(R.id.tb_title).getVisibility());
        // Robolectric's WebView keeps the last URL passed to it, so no page is actually fetched.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wb_main)).getLastLoadedUrl());
    }

    @Test
    public void phoneSafetyAndLifeTabsLoadTheirPages() {
        assertTabLoads(R.id.hw_navigation_1, 1, "https://h5.site.example/pages/phonesafe");
        assertTabLoads(R.id.hw_navigation_2, 2, "https://h5.site.example/pages/life");
    }
}
