/*
 * Robolectric tests of device registration and response parsing against a MockWebServer. setUp
 * resets shared state, clears the in-memory device id and starts the server. It then replaces the
 * app's OkHttpClient with one that rewrites every URL to the local server and runs calls on a
 * direct executor. register queues one response and calls registerDevice the way MyApplication
 * does, counting how often the action runs. The tests cover start-up wiring, success, an error
 * followed by a retry, and how parseResponse copies error fields.
 */
package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.common.util.concurrent.MoreExecutors;
import com.sm.chongdele.AppTestSupport;
import com.sm.chongdele.fragment.SecretsActivity;
import com.zm.lib_base.MyApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.host.AppGlobals;
import app.http.client.HttpClient;
import app.http.client.HttpRequest;
import app.http.client.HttpResponse;
import app.network.config.AppContext;
import app.network.config.NetworkHolder;
import app.splash.AppUtils;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DeviceRegistrationTest {

    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpClient client;
    /**
     * Counts runs of the action passed to register; 0 means the callback never fired.
     */
    private int actionRuns;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        // Cleared so an id cached by an earlier test can't leak into this one.
        DeviceIdStore.deviceId = "";
        server.start();
        client = NetworkHolder.getHttpClient(AppContext.getInstance());
        // The hosts are redacted: send every call to the local server; a direct executor makes
        // the app's enqueued call finish before registerDevice returns.
        client.okHttpClient = new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(MoreExecutors.newDirectExecutorService()))
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().scheme("http")
                                .host(server.getHostName()).port(server.getPort()).build())
                        .build()))
                .build();
    }

    @After
    public void tearDown() throws Exception {
        // Removes the redirecting client from the shared HttpClient before the server stops.
        client.okHttpClient = null;
        server.shutdown();
    }

    /**
     * Each call queues exactly one response. When registerDevice sends nothing, that response
     * stays queued, and the request count shows it.
     */
    private void register(String body) {
        server.enqueue(new MockResponse().setBody(body));
        AppConfig config = DeviceRegistrar.INSTANCE.getAppConfig();
        HashMap<String, String> map = new HashMap<>();
        map.put("qid", config.qid);
        map.put("appId", config.appId);
        // Counts runs instead of logging like the app's action does.
        DeviceRegistrar.Action action = () -> actionRuns++;
        DeviceRegistrar.INSTANCE.registerDevice(map, action, new UdiResponseHandler(action, new DeviceCallArgs(map, action)));
    }

    @Test
    public void appStartHandsTheContextAroundAndOpensTheRouter() {
        // Checks the work of MyApplication.onCreate, which Robolectric runs for the application
        // before the test.
        assertSame(app, MyApplication.Companion.getInstance());
        assertSame(app, AppGlobals.appContext);
        assertSame(app, DeviceRegistrar.INSTANCE.getAppContext());
        assertSame(NetworkHolder.getPrefs(AppContext.getInstance()), PrefsMigrator.prefs);
        assertEquals("cd56789", DeviceRegistrar.INSTANCE.getAppConfig().qid);

        // Navigating to the @Route path must start SecretsActivity; AppTestSupport reports the
        // intent that was started.
        ARouter.getInstance().build("/hw_run/wb_secret").withString("url", "u").navigation();
        assertEquals(SecretsActivity.class.getName(),
                AppTestSupport.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void successStoresTheUdiSendsTheJsonBodyAndRunsTheAction() throws Exception {
        // error_code 0 is the success case.
        register("{\"error_code\":0,\"error_message\":\"ok\",\"udi\":\"udi-42\"}");

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/common/regist_device_v3", request.getPath());
        // The body is JSON holding the map's qid and appId, which come from the AppConfig that
        // onCreate built.
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"));
        JSONObject json = new JSONObject(request.getBody().readUtf8());
        assertEquals("cd56789", json.getString("qid"));
        assertEquals("335", json.getString("appId"));

        // Exactly one run, already finished, because the direct executor completes the call inside
        // registerDevice.
        assertEquals(1, actionRuns);
        assertTrue(AppUtils.isUdiSuccess(app));
        assertEquals("udi-42", PrefsMigrator.prefs.getString("UNIQUE_DEVICE_ID", ""));
        // Clearing the in-memory copy shows that getDeviceId falls back to the stored
        // UNIQUE_DEVICE_ID.
        DeviceIdStore.deviceId = "";
        assertEquals("udi-42", DeviceIdStore.getDeviceId());

        // Once registered, a new registration sends nothing.
        register("{}");
        // The count stays at 1: after a success, registerDevice sends no request and the "{}"
        // response is never taken.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void errorCodeStoresNothingAndRetriesAfterTheFirstDelay() throws Exception {
        // A main-looper handler lets the test drive the retry timer. The single-entry list makes
        // the first delay 1000 ms.
        UdiRequestQueue.handler = new Handler(Looper.getMainLooper());
        UdiRequestQueue.retryDelays = new ArrayList<>(Arrays.asList(1000L));
        // error_code 3 counts as failure even with a udi present: nothing is stored and the action
        // doesn't run.
        register("{\"error_code\":3,\"error_message\":\"bad\",\"udi\":\"udi-42\"}");

        assertEquals(1, server.getRequestCount());
        assertEquals(0, actionRuns);
        assertFalse(AppUtils.isUdiSuccess(app));
        assertEquals("", DeviceIdStore.getDeviceId());

        // The retry's response is queued before time is advanced.
        server.enqueue(new MockResponse().setBody("{\"error_code\":0,\"udi\":\"udi-43\"}"));
        // Advancing 1 s reaches the 1000 ms delay, so exactly one retry is sent, and its udi is
        // stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, server.getRequestCount());
        assertEquals("udi-43", DeviceIdStore.getDeviceId());
    }

    /**
     * Calls parseResponse directly on a response fetched through the redirecting client; the
     * interceptor rewrites the given URL to the local server.
     */
    private HttpResponse parse(MockResponse response) throws Exception {
        server.enqueue(response);
        return client.parseResponse(new HttpClient.ConfigDelegate(new HttpRequest()),
                client.okHttpClient.newCall(new Request.Builder().url("https://api.example/x").build()).execute());
    }

    @Test
    public void responseHookCopiesErrorFieldsOfA200JsonObjectOnly() throws Exception {
        // String "7" becomes the int 7 and the number 404 becomes "404", while data keeps the raw
        // body.
        HttpResponse ok = parse(new MockResponse().setBody("{\"error_code\":\"7\",\"error_message\":404}"));
        assertEquals("{\"error_code\":\"7\",\"error_message\":404}", ok.data);
        assertEquals(7, ok.extensions.get("error_code"));
        assertEquals("404", ok.extensions.get("error_message"));

        // A body without the fields, a JSON array, and a non-200 status all leave extensions
        // empty; the 500 is still recorded in state.
        assertTrue(parse(new MockResponse().setBody("{\"other\":1}")).extensions.isEmpty());
        assertTrue(parse(new MockResponse().setBody("[{\"error_code\":1}]")).extensions.isEmpty());
        HttpResponse failed = parse(new MockResponse().setResponseCode(500).setBody("{\"error_code\":1}"));
        assertEquals(500, failed.state);
        assertTrue(failed.extensions.isEmpty());
    }
}
