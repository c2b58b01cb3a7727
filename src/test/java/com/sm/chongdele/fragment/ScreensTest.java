/*
 * Tests the screens reached from the main screen: about, the agreement page, battery health, phone
 * info and the weak-password tips. Most tests start from the main screen, click an entry, and
 * build the activity from the intent the navigation started, so extras reach the screen as on a
 * device; battery values come from a sticky broadcast sent beforehand. The health scan is driven
 * through its dialog, and the looper clock is advanced so the timed spin ends.
 */
package com.sm.chongdele.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sm.chongdele.AppTestSupport;
import com.sm.chongdele.MainActivity;
import com.sm.chongdele.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.battery.StatsReporter;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Both the about screen and the agreement page are expected to use this private agreement URL.
     */
    private static final String SECRET = "https://static.site.example/335/agreements/secret.html";

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Selects the mine tab directly, drains the looper so its fragment is shown, clicks the about
     * row and builds AboutActivity from the started intent.
     */
    private static AboutActivity openAbout() {
        MainActivity main = Screens.main();
        ((BottomNavigationView) main.findViewById(R.id.hw_bottom_navigation)).setSelectedItemId(R.id.hw_navigation_3);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(main, R.id.hw_mine_about);
        return Screens.started(AboutActivity.class);
    }

    @Test
    public void aboutShowsNameAndVersionAndOpensBothAgreements() {
        AboutActivity about = openAbout();
        assertEquals("充得乐", text(about, R.id.tv_about_name));
        assertEquals("版本 1.0", text(about, R.id.tv_about_version));

        about.findViewById(R.id.tv_about_user_agreement).performClick();
        Intent user = AppTestSupport.nextStartedActivity();
        assertEquals(SecretsActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("https://static.site.example/335/agreements/user.html", user.getStringExtra("url"));
        about.findViewById(R.id.tv_about_private_agreement).performClick();
        assertEquals(SECRET, AppTestSupport.nextStartedActivity().getStringExtra("url"));

        // The back arrow finishes the about screen.
        about.findViewById(R.id.iv_about_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void agreementPageLoadsItsUrlAndItsToolbarClosesIt() {
        Screens.click(openAbout(), R.id.tv_about_private_agreement);
        // Building the page from the started intent carries the URL extra it loads.
        SecretsActivity page = Screens.started(SecretsActivity.class);
        assertEquals(SECRET, shadowOf((WebView) page.findViewById(R.id.wb_main)).getLastLoadedUrl());

        Toolbar toolbar = page.findViewById(R.id.tb_title);
        // The toolbar's navigation button is an ImageButton child, so clicking each ImageButton
        // child presses it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(page.isFinishing());
    }

    @Test
    public void aListParameterReachesTheScreenAsAStringList() {
        // A List value in the parameter map arrives as a string ArrayList extra.
        StatsReporter.instance.navigate("/hw_run/wb_secret", Collections.singletonMap("tags", Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a", "b"), AppTestSupport.nextStartedActivity().getStringArrayListExtra("tags"));
    }

    /** Runs the scan as the user does: opens the dialog, starts it and lets the spin end. */
    private static void scan(HwBatteryHealthActivity health) {
        // Opens the dialog, which is found by its tag, and confirms the scan with tvSure.
        Screens.click(health, R.id.tvScan);
        DialogFragment dialog = (DialogFragment) health.getSupportFragmentManager().findFragmentByTag("HwBatteryHealthScanDialog");
        dialog.requireView().findViewById(R.id.tvSure).performClick();
        View close = dialog.requireView().findViewById(R.id.ivClose);
        assertEquals(View.GONE, close.getVisibility());
        assertEquals(View.GONE, ((View) close.getParent()).getVisibility()); // with the word over it
        // Advancing the looper clock by four seconds lets the spin end and the dialog dismiss
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(health.getSupportFragmentManager().findFragmentByTag("HwBatteryHealthScanDialog"));
    }

    /** The band whose text the scan darkened; the others keep the hint colour. */
    private static String litBand(HwBatteryHealthActivity health) {
        // Concatenates the names of bands whose text has the dark colour: "" when none is lit,
        // "greenblue" if two were.
        String lit = "";
        int[] ids = {R.id.tvGreen, R.id.tvBlue, R.id.tvRed};
        for (int i = 0; i < 3; i++) {
            if (((TextView) health.findViewById(ids[i])).getCurrentTextColor() == health.getColor(R.color.color_333333)) {
                lit += new String[]{"green", "blue", "red"}[i];
            }
        }
        return lit;
    }

    @Test
    public void healthScanShowsTheBroadcastCapacityAndLightsItsBand() {
        MainActivity main = Screens.main();
        // Sticky and sent before the screen opens, so the health screen can read the level at
        // start.
        Screens.broadcast(Intent.ACTION_BATTERY_CHANGED, 95);
        Screens.click(main, R.id.tv_dcjk);
        HwBatteryHealthActivity health = Screens.started(HwBatteryHealthActivity.class);
        // Before a scan no capacity is shown.
        assertEquals("--", text(health, R.id.tvCurrent));

        scan(health);
        // 95 is at least 90, so the green band lights and its image uses the green shape.
        assertEquals("95%", text(health, R.id.tvCurrent));
        assertEquals("green", litBand(health));
        assertEquals(R.drawable.shape_hw_battery_health_green,
                shadowOf(((android.widget.ImageView) health.findViewById(R.id.ivGreen)).getDrawable()).getCreatedFromResId());

        health.findViewById(R.id.ivBack).performClick();
        assertTrue(health.isFinishing());
    }

    @Test
    public void bandsSplitAtNinetyAndSeventy() {
        // Boundaries traced: 90 is green, 89 and 70 are blue, 69 and -1 are red, and -1 is still
        // shown as "-1%".
        int[] capacities = {90, 89, 70, 69, -1};
        String[] bands = {"green", "blue", "blue", "red", "red"};
        for (int i = 0; i < capacities.length; i++) {
            HwBatteryHealthActivity health = Robolectric.setupActivity(HwBatteryHealthActivity.class);
            // The capacity is set directly on the field instead of through a broadcast.
            health.batteryCapacity = capacities[i];
            scan(health);
            assertEquals(capacities[i] + "%", text(health, R.id.tvCurrent));
            assertEquals(bands[i], litBand(health));
        }
    }

    @Test
    public void cancellingOrClosingTheScanLeavesNoResult() {
        for (int button : new int[]{R.id.tvCancel, R.id.ivClose}) {
            HwBatteryHealthActivity health = Robolectric.setupActivity(HwBatteryHealthActivity.class);
            Screens.click(health, R.id.tvScan);
            DialogFragment dialog = (DialogFragment) health.getSupportFragmentManager().findFragmentByTag("HwBatteryHealthScanDialog");
            dialog.requireView().findViewById(button).performClick();
            // The same four seconds pass, so no result can arrive late after cancelling or
            // closing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

            assertNull(health.getSupportFragmentManager().findFragmentByTag("HwBatteryHealthScanDialog"));
            assertEquals("--", text(health, R.id.tvCurrent));
            assertEquals("", litBand(health));
        }
    }

    @Test
    public void phoneInfoShowsTheDeviceAndTheBroadcastBatteryAndOpensMore() {
        MainActivity main = Screens.main();
        // Screens.broadcast adds temperature 315 and voltage 4200, shown as 31.5° and 4.2V, and AC
        // power, shown as charged.
        Screens.broadcast(Intent.ACTION_BATTERY_CHANGED, 80);
        Screens.click(main, R.id.iv_more);
        HwPhoneInfoActivity info = Screens.started(HwPhoneInfoActivity.class);
        assertEquals(Build.MODEL, text(info, R.id.tvPhoneBrand));
        assertEquals("Android " + Build.VERSION.RELEASE, text(info, R.id.tvAndroidVer));
        assertEquals("31.5°", text(info, R.id.tvBatteryTemp));
        assertEquals("4.2V", text(info, R.id.tvBatteryVoltage));
        assertEquals("Li-ion", text(info, R.id.tvBatteryBrand));
        // Resolution is width*height, both positive with no leading zero.
        assertTrue(text(info, R.id.tvPmfbl).matches("[1-9]\\d*\\*[1-9]\\d*"));
        assertTrue(text(info, R.id.tvSykj).endsWith("GB"));

        Screens.click(info, R.id.ivDetail);
        HwPhoneInfoMoreAcitvity more = Screens.started(HwPhoneInfoMoreAcitvity.class);
        assertEquals(Build.MODEL, text(more, R.id.tvPhoneBrand));
        assertEquals("80%", text(more, R.id.tvDcdl));
        assertEquals("已充电", text(more, R.id.tvDczt));
        // Uptime is shown as days, hours, minutes and seconds.
        assertTrue(text(more, R.id.tvYkjsj).matches("\\d+d \\d+h \\d+m \\d+s"));

        more.findViewById(R.id.ivBack).performClick();
        assertTrue(more.isFinishing());
        // Closing the detail screen leaves the phone info screen open beneath it.
        assertFalse(info.isFinishing());
        info.findViewById(R.id.ivBack).performClick();
        assertTrue(info.isFinishing());
    }

    private static final int[] TABS = {R.id.tv_wz_one, R.id.tv_wz_two, R.id.tv_wz_three};

    /**
     * The shown tab's text must start with its own prefix; the selected tab has white text on the
     * orange shape and the others dark text on the white shape.
     */
    private static void assertTab(ZyWzActivity tips, int shown) {
        String[] starts = {"1、默认密码", "个人使用弱口令", "1、使用密码长度"};
        assertTrue(text(tips, R.id.tv_wz_content).startsWith(starts[shown]));
        for (int tab = 0; tab < 3; tab++) {
            TextView view = tips.findViewById(TABS[tab]);
            assertEquals(tab == shown ? 0xFFFFFFFF : 0xFF333333, view.getCurrentTextColor());
            assertEquals(tab == shown ? R.drawable.shape_ffaa5d_5_radios : R.drawable.shape_white_5_radios,
                    shadowOf(view.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void weakPasswordTabsSwitchTextAndHighlight() {
        Screens.click(Screens.main(), R.id.iv_top);
        ZyWzActivity tips = Screens.started(ZyWzActivity.class);
        assertTab(tips, 0);
        // The order 2, 1, 0 makes every click change the selection, including back to the first
        // tab.
        for (int tab : new int[]{2, 1, 0}) {
            tips.findViewById(TABS[tab]).performClick();
            assertTab(tips, tab);
        }
        tips.findViewById(R.id.ivBack).performClick();
        assertTrue(tips.isFinishing());
    }
}
