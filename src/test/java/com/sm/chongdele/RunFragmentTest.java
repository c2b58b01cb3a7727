/*
 * Tests the charging tab: the battery ring, the start and full tones, receiver registration across
 * recreation and destruction, and the links to other screens. setUp clears state, sets the static
 * last level to 0, and makes Robolectric's media player name each asset source by its offset so a
 * player's source can be matched to an asset. Battery levels and plug events are sent as
 * broadcasts and the looper is drained after each; tone choices are written as JSON into
 * preferences before the events arrive.
 */
package com.sm.chongdele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.os.BatteryManager;
import android.os.Looper;

import com.sm.chongdele.fragment.HwBatteryHealthActivity;
import com.sm.chongdele.fragment.HwPhoneInfoActivity;
import com.sm.chongdele.fragment.ZyLsActivity;
import com.sm.chongdele.fragment.ZyWzActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.battery.BatteryReceiver;
import app.device.RunFragment;
import app.network.config.AppContext;
import app.network.config.NetworkHolder;

@RunWith(RobolectricTestRunner.class)
public class RunFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private RunFragment run;

    @Before
    public void setUp() {
        AppTestSupport.reset();
        // The static level outlives a test, so it is zeroed to keep one test's last level from
        // counting as another's known lower level.
        BatteryReceiver.lastLevel = 0;
        // The shadow names a descriptor source by its offset, so each asset is known by where it starts.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // Every source gets default media info, so the shadow player accepts any asset it is
        // given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Index 0 of the main screen's fragments is the charging tab.
        run = (RunFragment) Robolectric.setupActivity(MainActivity.class).fragments.get(0);
    }

    private SharedPreferences prefs() {
        return NetworkHolder.getPrefs(AppContext.getInstance());
    }

    /**
     * Position i selects voice(i+1).mp3: tones(true, 2, true, 5) makes the start tone voice3 and
     * the full tone voice6.
     */
    private void tones(boolean start, int startPosition, boolean finished, int finishedPosition) {
        prefs().edit().putString("BATTERY_SONG_DATE",
                "{\"isOpenCdKSTip\":" + start + ",\"isOpenCDWCCmTip\":" + finished
                        + ",\"cdKSTipMusicPosition\":" + startPosition + ",\"cdWCTipMusicPosition\":" + finishedPosition + "}").commit();
    }

    /**
     * With a scale of 100 the level is the percent itself.
     */
    private void level(int level) {
        send(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The expected source is built from the asset's own offset through the same transform, then
     * compared with the player's source; the player must also be started.
     */
    private void assertPlaying(String asset) throws Exception {
        AssetFileDescriptor afd = app.getAssets().openFd(asset);
        ShadowMediaPlayer player = shadowOf(run.player);
        assertEquals(asset, DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()),
                player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void batteryBroadcastShowsTheLevelOnTheRing() {
        level(37);
        assertEquals(37, run.launchLayout.ring.segment.percent);
        level(82);
        assertEquals(82, run.launchLayout.ring.segment.percent);
    }

    @Test
    public void chargingStartAndFullPlayTheChosenTones() throws Exception {
        tones(true, 2, true, 5);
        // Level 99 is reported first so that 100 later is a rise from a known lower level.
        level(99);
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertPlaying("voice3.mp3");
        // The first player is held to show that the full tone releases it (END) and plays on a new
        // one.
        ShadowMediaPlayer first = shadowOf(run.player);

        level(100);
        assertPlaying("voice6.mp3");
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
    }

    @Test
    public void noToneWhenSwitchedOffAlreadyFullOrUnset() {
        tones(false, 2, true, 5);
        level(100); // the first report is no rise from a known lower level
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        // No start tone because it is switched off, and no full tone because 100 was not a rise.
        assertNull(run.player);

        // With no stored choice neither tone plays, even on plug-in and a rise from 99 to 100.
        prefs().edit().remove("BATTERY_SONG_DATE").commit();
        level(99);
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        level(100);
        assertNull(run.player);
    }

    /**
     * Counts only battery receivers among all receivers registered on the Application.
     */
    private long batteryReceivers() {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof BatteryReceiver).count();
    }

    @Test
    public void aRecreatedTabListensOnceAndAClosedOneNoMore() {
        // The count includes the receiver of the activity from setUp, which is still alive.
        long before = batteryReceivers();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        // One more after recreation means the old instance unregistered and the new one registered
        // once.
        assertEquals(before + 1, batteryReceivers());
        controller.pause().stop().destroy();
        assertEquals(before, batteryReceivers());
    }

    private void opens(int viewId, Class<?> screen) {
        run.getView().findViewById(viewId).performClick();
        assertEquals(screen.getName(), AppTestSupport.nextStartedActivity().getComponent().getClassName());
    }

    /**
     * Taps the far corner of the label laid over the image button, so the screen opens only if the
     * button covers the whole word.
     */
    private void wordOpens(int viewId, String word, Class<?> screen) {
        assertEquals(word, AppTestSupport.tapWord(run.getView().findViewById(viewId)));
        assertEquals(screen.getName(), AppTestSupport.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        opens(R.id.tv_dcjk, HwBatteryHealthActivity.class);
        wordOpens(R.id.iv_more, "手机信息", HwPhoneInfoActivity.class);
        wordOpens(R.id.iv_ls, "选择语音", ZyLsActivity.class);
        opens(R.id.ll_ls, ZyLsActivity.class);
        wordOpens(R.id.iv_top, "弱口令", ZyWzActivity.class);
    }
}
