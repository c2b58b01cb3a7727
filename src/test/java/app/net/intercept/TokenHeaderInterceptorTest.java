/*
 * Tests the headers TokenHeaderInterceptor adds. setUp resets app state, clears the cached device
 * id, fixes http.agent and starts a MockWebServer. send makes one request through a fresh client
 * that has only this interceptor and returns what the server received. For Authorization, a token
 * in app_token_sp is sent unchanged; otherwise SAVE_TOKEN is sent with a Bearer prefix; otherwise
 * no header is sent.
 */
package app.net.intercept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import com.sm.chongdele.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device2.DeviceIdStore;
import app.network.config.AppContext;
import app.network.config.NetworkHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class TokenHeaderInterceptorTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * The app's shared preferences, where SAVE_TOKEN and UNIQUE_DEVICE_ID are written.
     */
    private final SharedPreferences global = NetworkHolder.getPrefs(AppContext.getInstance());

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        DeviceIdStore.deviceId = "";
        // The interceptor's User-Agent-Platform header echoes this property, as the first test
        // checks.
        System.setProperty("http.agent", "Dalvik/2.1.0");
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so later tests see the default agent.
        System.clearProperty("http.agent");
        server.shutdown();
    }

    private RecordedRequest send() throws Exception {
        server.enqueue(new MockResponse());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenHeaderInterceptor()).build();
        // close releases the response, leaving the recorded request to read.
        client.newCall(new Request.Builder().url(server.url("/api")).build()).execute().close();
        return server.takeRequest();
    }

    @Test
    public void sendsTheSavedTokenAsIsWithTheDeviceHeaders() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_token_sp", 0).edit()
                .putString("app_token_key", "Token abc").commit();
        // SAVE_TOKEN is set too, but the app_token_sp token wins.
        global.edit().putString("SAVE_TOKEN", "other").putString("UNIQUE_DEVICE_ID", "udi-9").commit();

        RecordedRequest request = send();
        // No Bearer prefix is added to a token from app_token_sp.
        assertEquals("Token abc", request.getHeader("Authorization"));
        assertEquals("udi-9", request.getHeader("udi"));
        // The same qid and app id that DeviceRegistrationTest expects in the registration body.
        assertEquals("cd56789", request.getHeader("qid"));
        assertEquals("335", request.getHeader("app-id"));
        assertEquals("android", request.getHeader("platform"));
        assertEquals("1.0", request.getHeader("ver"));
        assertEquals("Dalvik/2.1.0", request.getHeader("User-Agent-Platform"));
        assertEquals("application/json", request.getHeader("Content-Type"));
    }

    @Test
    public void withoutASavedTokenFallsBackToBearerSaveTokenElseNone() throws Exception {
        global.edit().putString("SAVE_TOKEN", "xyz").commit();
        assertEquals("Bearer xyz", send().getHeader("Authorization"));

        global.edit().remove("SAVE_TOKEN").commit();
        // With neither token stored, the header is left out rather than sent empty.
        assertNull(send().getHeader("Authorization"));
    }
}
