/*
 * Drives the tone list and set-up screens from the main activity under Robolectric and checks two
 * results: the tone choice that lands as JSON in the shared preferences, and the file that the
 * first fragment's player plays after power and battery broadcasts. Each test gets fresh shared
 * state, named tones and a new main activity from setUp. The helpers chain: openList leads to row,
 * row leads to openSetup, and openSetup leads to choose. That chain is the only route the tests
 * use to set a tone.
 */
package com.sm.chongdele.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.chongdele.AppTestSupport;
import com.sm.chongdele.MainActivity;
import com.sm.chongdele.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.device.RunFragment;
import app.network.config.AppContext;
import app.network.config.NetworkHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class ToneSetupTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        Screens.nameTones();
        // The main activity is built last, after the reset and the tone naming, so it is created
        // against that prepared state.
        main = Screens.main();
    }

    private ZyLsActivity openList() {
        Screens.click(main, R.id.ll_ls);
        return Screens.started(ZyLsActivity.class);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, which would
     * throw here. The h900dp qualifier on the class gives the list room to bind rows up to
     * position 8.
     */
    private static View row(ZyLsActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.rv_ls);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the set-up screen from the add button of the list's row at position. */
    private ZyLsSetActivity openSetup(int position) {
        // Each call opens a new list and taps that list's row, so a test can run set-up twice in a
        // row.
        assertEquals("设为提示音", AppTestSupport.tapWord(row(openList(), position).findViewById(R.id.iv_add)));
        return Screens.started(ZyLsSetActivity.class);
    }

    /**
     * The first next click only reveals rl_set_finish and leaves the screen open. The second click
     * closes it, and the tests read saved() only after that.
     */
    private static void choose(ZyLsSetActivity setup, int option) {
        setup.findViewById(option).performClick();
        setup.findViewById(R.id.tv_set_next).performClick();
        assertEquals(View.VISIBLE, setup.findViewById(R.id.rl_set_finish).getVisibility());
        assertFalse(setup.isFinishing());
        setup.findViewById(R.id.tv_set_next).performClick();
        assertTrue(setup.isFinishing());
    }

    /**
     * With nothing saved, the "" default makes the JSONObject constructor throw. For that reason
     * the no-save test compares the raw string instead.
     */
    private static JSONObject saved() throws Exception {
        return new JSONObject(NetworkHolder.getPrefs(AppContext.getInstance()).getString("BATTERY_SONG_DATE", ""));
    }

    private String chargingTone() {
        return Screens.playing(((RunFragment) main.fragments.get(0)).player);
    }

    /**
     * Positions are zero-based while titles and files are one-based. Row 8 is titled 提示音9, row 2
     * plays voice3.mp3, and row 8 plays voice9.mp3.
     */
    @Test
    public void listHasNineTonesAndEachStartPlaysItsOwn() {
        ZyLsActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rv_ls);
        assertEquals(9, rows.getAdapter().getItemCount());
        assertEquals("提示音9", ((TextView) row(list, 8).findViewById(R.id.tv_title)).getText().toString());

        assertEquals("试听", AppTestSupport.tapWord(row(list, 2).findViewById(R.id.iv_start)));
        assertEquals("voice3.mp3", Screens.playing(list.mediaPlayer));
        android.media.MediaPlayer first = list.mediaPlayer;
        row(list, 8).findViewById(R.id.iv_start).performClick();
        assertEquals("voice9.mp3", Screens.playing(list.mediaPlayer));
        // Starting a second row leaves the first player with nothing playing.
        assertNull(Screens.playing(first));

        assertEquals("返回", AppTestSupport.tapWord(list.findViewById(R.id.ivBack)));
        assertTrue(list.isFinishing());
    }

    /**
     * Set-up at position 4 saves cdWCTipMusicPosition 4 with the start tip off. Power connected
     * alone plays nothing, and the tone voice5.mp3 (position plus one) starts only once the level
     * reaches 100 after 99.
     */
    @Test
    public void finishedToneIsSavedAndPlaysWhenTheBatteryIsFull() throws Exception {
        ZyLsSetActivity setup = openSetup(4);
        assertEquals(4, setup.position);
        choose(setup, R.id.ll_set_two);
        JSONObject json = saved();
        assertTrue(json.getBoolean("isOpenCDWCCmTip"));
        assertEquals(4, json.getInt("cdWCTipMusicPosition"));
        assertFalse(json.getBoolean("isOpenCdKSTip"));

        Screens.broadcast(Intent.ACTION_POWER_CONNECTED, 0);
        assertNull(chargingTone());
        Screens.broadcast(Intent.ACTION_BATTERY_CHANGED, 99);
        Screens.broadcast(Intent.ACTION_BATTERY_CHANGED, 100);
        assertEquals("voice5.mp3", chargingTone());
    }

    /**
     * A later start-tone save at position 1 keeps the finished entry at 4. Power connected plays
     * voice2.mp3, while playBatteryTone(2) plays the finished tone, voice5.mp3.
     */
    @Test
    public void startToneSavedLaterKeepsTheFinishedTone() throws Exception {
        choose(openSetup(4), R.id.ll_set_two);
        choose(openSetup(1), R.id.ll_set_one);
        JSONObject json = saved();
        assertTrue(json.getBoolean("isOpenCdKSTip"));
        assertEquals(1, json.getInt("cdKSTipMusicPosition"));
        assertTrue(json.getBoolean("isOpenCDWCCmTip"));
        assertEquals(4, json.getInt("cdWCTipMusicPosition"));

        Screens.broadcast(Intent.ACTION_POWER_CONNECTED, 0);
        assertEquals("voice2.mp3", chargingTone());
        ((RunFragment) main.fragments.get(0)).playBatteryTone(2);
        assertEquals("voice5.mp3", chargingTone());
    }

    @Test
    public void leavingTheSetupSavesNothingAndNoTonePlays() {
        // Both exit buttons are tried, each on a fresh set-up at position 3 with option one
        // already picked.
        for (int button : new int[]{R.id.ivBack, R.id.tv_set_back}) {
            ZyLsSetActivity setup = openSetup(3);
            setup.findViewById(R.id.ll_set_one).performClick();
            setup.findViewById(button).performClick();
            assertTrue(setup.isFinishing());
        }
        assertEquals("", NetworkHolder.getPrefs(AppContext.getInstance()).getString("BATTERY_SONG_DATE", ""));
        Screens.broadcast(Intent.ACTION_POWER_CONNECTED, 0);
        // Idling the main looper lets any posted playback run before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(chargingTone());
    }
}
