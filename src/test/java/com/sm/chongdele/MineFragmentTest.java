/*
 * Tests the "mine" tab of the main screen: the guest name, copying the contact number, clearing
 * the cache and opening the about screen. Each test starts fresh, builds MainActivity through a
 * kept controller, selects the tab and holds that tab's root view, which the text and click
 * helpers then search by id.
 */
package com.sm.chongdele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sm.chongdele.fragment.AboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Kept so a test can recreate the activity and look again.
     */
    private ActivityController<MainActivity> controller;
    private View mine;

    @Before
    public void setUp() {
        AppTestSupport.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        mine = openMine();
    }

    /**
     * Must run again after any recreate, because the old tab's view belongs to the destroyed
     * activity.
     */
    private View openMine() {
        MainActivity activity = controller.get();
        activity.findViewById(R.id.hw_navigation_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.fragments.get(3).getView();
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void guestNameIsMadeOnceAndKept() {
        String name = text(R.id.tv_username);
        // A guest name is the prefix followed by ten digits; the message argument shows the actual
        // name when it does not match.
        assertTrue(name, name.matches("游客_[0-9]{10}"));

        // Recreating rebuilds the activity and its fragments, and the same name afterwards shows
        // it is kept rather than made anew.
        controller.recreate();
        mine = openMine();
        assertEquals(name, text(R.id.tv_username));
    }

    @Test
    public void contactRowCopiesTheQqNumber() {
        mine.findViewById(R.id.hw_mine_line_us).performClick();
        ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item must equal the number shown in the row.
        assertEquals(text(R.id.qq_text), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制QQ号成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheConfirmsThenReportsDone() {
        mine.findViewById(R.id.hw_mine_clear_cache).performClick();
        // The click shows an androidx AlertDialog, found as the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The done toast appears only after the looper runs what the confirm button posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("缓存清理完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutRowOpensAbout() {
        mine.findViewById(R.id.hw_mine_about).performClick();
        assertEquals(AboutActivity.class.getName(), AppTestSupport.nextStartedActivity().getComponent().getClassName());
    }
}
