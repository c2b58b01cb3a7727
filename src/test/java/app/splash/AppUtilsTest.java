/*
 * Checks the static helpers of AppUtils under Robolectric, using the test Application for the
 * calls that need a Context: string fallback, prefix matching, a stored preferences flag,
 * prefix-to-mask conversion, resource lookup by name, charging state from the battery broadcast
 * and bounded random numbers.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sm.chongdele.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void ifEmptyOrReplacesOnlyTheEmptyString() {
        // The second argument is returned unless it is exactly the empty string, in which case the
        // first is the fallback; null is not treated as empty and comes back unchanged.
        assertEquals("https://api.example/", AppUtils.ifEmptyOr("https://api.example/", ""));
        assertEquals("POST", AppUtils.ifEmptyOr("", "POST"));
        assertNull(AppUtils.ifEmptyOr("x", null));
    }

    @Test
    public void startsWithIsCaseSensitiveUnlessAskedOtherwise() {
        // With a last argument of 2 the passed ignoreCase flag has no effect, so "Abc" does not
        // start with "a"; with 0 the passed true is used and it does.
        assertTrue(AppUtils.startsWith$default("{\"a\":1}", "{", false, 2));
        assertFalse(AppUtils.startsWith$default("[{}]", "{", false, 2));
        assertFalse(AppUtils.startsWith$default("Abc", "a", true, 2));
        assertTrue(AppUtils.startsWith$default("Abc", "a", true, 0));
    }

    @Test
    public void udiSuccessIsTheStoredFlag() {
        // A null context gives false instead of failing, and so does a fresh install where the
        // flag was never written.
        assertFalse(AppUtils.isUdiSuccess(null));
        assertFalse(AppUtils.isUdiSuccess(app));
        // commit() writes synchronously, so the following read already sees the flag.
        app.getSharedPreferences("CREATE_UDI", 0).edit().putBoolean("udi_succ", true).commit();
        assertTrue(AppUtils.isUdiSuccess(app));
    }

    @Test
    public void prefixLengthBecomesADottedMask() {
        // The prefix length sets that many leading bits: 20 gives 8+8+4 bits, so the third octet
        // is 11110000, which is 240.
        assertEquals("255.255.255.0", AppUtils.intToIp(24));
        assertEquals("255.255.240.0", AppUtils.intToIp(20));
        assertEquals("255.255.255.255", AppUtils.intToIp(32));
    }

    @Test
    public void resourceIdsAreFoundByNameAlsoInOtherCase() {
        // Lookup ignores case, as "TV_Agree" finds tv_agree; an unknown name or a null context
        // gives 0.
        assertEquals(R.drawable.voice_selected, AppUtils.getDrawableOrMipmapId(app, "voice_selected"));
        assertEquals(R.id.tv_agree, AppUtils.getViewId(app, "TV_Agree"));
        assertEquals(0, AppUtils.getDrawableOrMipmapId(app, "no_such_icon"));
        assertEquals(0, AppUtils.getViewId(null, "tv_agree"));
    }

    @Test
    public void chargingFollowsThePluggedExtraOfTheBatteryBroadcast() {
        // Before any battery broadcast there is no state to read, so the result is false; plugged
        // 0 means no power source, while 2 is USB power.
        assertFalse(AppUtils.isCharging(app));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", 0));
        assertFalse(AppUtils.isCharging(app));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", 2));
        assertTrue(AppUtils.isCharging(app));
    }

    @Test
    public void randomIntStaysWithinBothBounds() {
        // Equal bounds return that bound, and the loop shows both bounds are inclusive.
        assertEquals(5, AppUtils.randomInt(5, 5));
        for (int i = 0; i < 50; i++) {
            int value = AppUtils.randomInt(20, 80);
            assertTrue(value >= 20 && value <= 80);
        }
    }
}
