/*
 * Tests the voice settings screen, opened by its ARouter path. Each row shows a
 * VoiceDialogFragment tagged "voice" that can play its tone and toggle cd_voice and wc_voice. Only
 * tvSure writes the result to preferences. From the assertions, cd_voice maps to voice_value2,
 * voice_start and tv_voice_start, and wc_voice maps to voice_value1, voice_stop and tv_voice_stop.
 * The screen's battery toggles write voice_start and voice_stop directly.
 */
package com.sm.chongdele.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sm.chongdele.AppTestSupport;
import com.sm.chongdele.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device.VoiceDialogFragment;
import app.network.config.AppContext;
import app.network.config.NetworkHolder;

@RunWith(RobolectricTestRunner.class)
public class VoiceSettingsTest {
    private SharedPreferences prefs;
    private HwVoiceActivity voice;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        Screens.nameTones();
        // prefs is taken after the reset so that it reflects the cleared state.
        prefs = NetworkHolder.getPrefs(AppContext.getInstance());
        voice = open();
    }

    /**
     * The path navigation depends on ARouter finding its route classes. In Robolectric, that
     * discovery goes through the DexFile shadow, which lists the class-path classes.
     */
    private static HwVoiceActivity open() {
        ARouter.getInstance().build("/module_flavor/phone_voice").navigation();
        return Screens.started(HwVoiceActivity.class);
    }

    /**
     * Returns null when the click shows no dialog. That null is how the tests detect a dismissed
     * dialog.
     */
    private VoiceDialogFragment openRow(int row) {
        Screens.click(voice, row);
        return (VoiceDialogFragment) voice.getSupportFragmentManager().findFragmentByTag("voice");
    }

    /**
     * Idling after the click runs work the click posted to the main looper before the caller
     * asserts.
     */
    private void tap(VoiceDialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads, through the Robolectric shadow, the resource id the ImageView's drawable was made
     * from. This works only for resource-backed drawables.
     */
    private static int icon(android.view.View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) voice.findViewById(id)).getText().toString();
    }

    @Test
    public void voiceRowPlaysItsToneAndSavesItForStartAndFinish() {
        assertEquals("未设置", text(R.id.tv_voice_start));
        VoiceDialogFragment dialog = openRow(R.id.voice_row_3);
        assertEquals(3, dialog.mode);
        // Row 3 sets mode 3 and plays voice3.mp3; tapping stop leaves the player with nothing
        // playing.
        tap(dialog, R.id.start);
        assertEquals("voice3.mp3", Screens.playing(dialog.mediaPlayer));
        tap(dialog, R.id.stop);
        assertNull(Screens.playing(dialog.mediaPlayer));

        tap(dialog, R.id.cd_voice);
        tap(dialog, R.id.wc_voice);
        // After both taps cd_voice still shows selected, so the two toggles are independent.
        assertEquals(R.drawable.setting_voice_selected, icon(dialog.requireView().findViewById(R.id.cd_voice)));
        tap(dialog, R.id.tvSure);

        assertNull(voice.getSupportFragmentManager().findFragmentByTag("voice"));
        // tvSure saves mode 3 for both tones and sets both flags to 1, and the screen shows 提示音3
        // on both lines.
        assertEquals(3, prefs.getInt("voice_value2", 0));
        assertEquals(3, prefs.getInt("voice_value1", 0));
        assertEquals(1, prefs.getInt("voice_start", 0));
        assertEquals(1, prefs.getInt("voice_stop", 0));
        assertEquals("提示音3", text(R.id.tv_voice_start));
        assertEquals("提示音3", text(R.id.tv_voice_stop));
        assertEquals(R.drawable.voice_selected, icon(voice.findViewById(R.id.battery_start)));
    }

    @Test
    public void eachRowOpensTheDialogInItsModeAndRefreshesTheScreenOnSure() {
        for (int mode = 1; mode <= 9; mode++) {
            // The row id is looked up by name, so ids voice_row_1 to voice_row_9 must exist. Each
            // loop opens a new dialog only after tvSure dismissed the last one.
            VoiceDialogFragment dialog = openRow(voice.getResources().getIdentifier("voice_row_" + mode, "id", voice.getPackageName()));
            assertEquals(mode, dialog.mode);
            tap(dialog, R.id.wc_voice);
            tap(dialog, R.id.tvSure);
            assertEquals("提示音" + mode, text(R.id.tv_voice_stop));
        }
    }

    @Test
    public void dialogMarksTheSavedChoiceAndOnlySureSavesAChange() {
        // A preset voice_value2 of 3 makes row 3's dialog open with cd_voice selected and wc_voice
        // not.
        prefs.edit().putInt("voice_value2", 3).commit();
        VoiceDialogFragment dialog = openRow(R.id.voice_row_3);
        assertEquals(R.drawable.setting_voice_selected, icon(dialog.cdVoiceView));
        assertEquals(R.drawable.setting_voice_unselect, icon(dialog.wcVoiceView));
        tap(dialog, R.id.wc_voice);
        tap(dialog, R.id.tvCancel);
        assertNull(voice.getSupportFragmentManager().findFragmentByTag("voice"));

        dialog = openRow(R.id.voice_row_5);
        assertEquals(R.drawable.setting_voice_unselect, icon(dialog.cdVoiceView));
        tap(dialog, R.id.cd_voice);
        assertEquals("关闭", AppTestSupport.tapWord(dialog.requireView().findViewById(R.id.ivClose)));
        assertNull(voice.getSupportFragmentManager().findFragmentByTag("voice"));
        // Neither tvCancel nor ivClose saved anything: voice_value2 is still 3 and voice_value1 is
        // still 0.
        assertEquals(3, prefs.getInt("voice_value2", 0));
        assertEquals(0, prefs.getInt("voice_value1", 0));

        dialog = openRow(R.id.voice_row_3);
        tap(dialog, R.id.cd_voice);
        assertEquals(R.drawable.setting_voice_unselect, icon(dialog.cdVoiceView));
        tap(dialog, R.id.tvSure);
        // The -1 defaults prove that tvSure wrote 0 after cd_voice was turned off, rather than
        // leaving the keys absent.
        assertEquals(0, prefs.getInt("voice_value2", -1));
        assertEquals(0, prefs.getInt("voice_start", -1));
        assertEquals("未设置", text(R.id.tv_voice_start));
    }

    @Test
    public void batteryTogglesSaveTheirFlagsAndTheScreenShowsThem() {
        // Each click flips its flag. Clicking battery_start a second time brings voice_start back
        // to 0.
        voice.findViewById(R.id.battery_start).performClick();
        voice.findViewById(R.id.battery_end).performClick();
        assertEquals(1, prefs.getInt("voice_start", 0));
        assertEquals(1, prefs.getInt("voice_stop", 0));
        voice.findViewById(R.id.battery_start).performClick();
        assertEquals(0, prefs.getInt("voice_start", 1));
        assertEquals(R.drawable.voice_unselect, icon(voice.findViewById(R.id.battery_start)));

        voice.findViewById(R.id.ivBack).performClick();
        assertTrue(voice.isFinishing());
        // A newly opened activity shows the flags from preferences: start unselected, end
        // selected.
        voice = open();
        assertEquals(R.drawable.voice_unselect, icon(voice.findViewById(R.id.battery_start)));
        assertEquals(R.drawable.voice_selected, icon(voice.findViewById(R.id.battery_end)));
    }
}
