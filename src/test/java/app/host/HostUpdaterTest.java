/*
 * Tests restoreHostsFromPrefs, which parses a JSON object of name-to-URL pairs stored under
 * app_host_key in app_host_sp into HostCache.urlMap. Each test holds the AppGlobals write lock and
 * starts from an empty map. restore commits the string synchronously, so it is stored before it is
 * read back.
 */
package app.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sm.chongdele.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class HostUpdaterTest {

    /**
     * With an empty interceptor list, only the preferences parsing is under test.
     */
    private final HostUpdater updater = new HostUpdater(Collections.emptyList());

    @Before
    public void setUp() {
        AppTestSupport.reset();
        // Waits for the refresh the app's start began and keeps another from touching the map.
        AppGlobals.lock.writeLock().lock();
        HostCache.urlMap.clear();
    }

    @After
    public void tearDown() {
        AppGlobals.lock.writeLock().unlock();
    }

    private boolean restore(String hosts) {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_host_sp", 0).edit()
                .putString("app_host_key", hosts).commit();
        return updater.restoreHostsFromPrefs();
    }

    @Test
    public void storesTheValidHostsAndSkipsTheOthers() {
        // Returns true when some entry is valid. "not a url" is dropped, so only api remains,
        // stored as the parsed HttpUrl.
        assertTrue(restore("{\"api\":\"https://api.example/v1/\",\"bad\":\"not a url\"}"));
        assertEquals(HttpUrl.parse("https://api.example/v1/"), HostCache.urlMap.get("api"));
        assertFalse(HostCache.urlMap.containsKey("bad"));
        assertEquals(1, HostCache.urlMap.size());
    }

    @Test
    public void nothingToRestoreGivesFalse() {
        // Gives false for a missing key, an empty string, a non-http scheme such as ftp, and text
        // that isn't JSON; none of them leave anything in the map.
        assertFalse(updater.restoreHostsFromPrefs());
        assertFalse(restore(""));
        assertFalse(restore("{\"bad\":\"ftp://x\"}"));
        assertFalse(restore("not json"));
        assertTrue(HostCache.urlMap.isEmpty());
    }
}
