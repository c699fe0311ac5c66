package com.sky.rider;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.sky.rider.bean.LoginResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.server.RiderServer;
import com.sky.rider.util.SpUtil;
import com.sky.rider.util.ToolUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up for the app's Robolectric tests and the start: the seeded rider API stand-in, the app
 * pointed at it, and the permissions granted as the rider grants them at the first prompt.
 */
public abstract class RiderTestBase {
    /**
     * The seeded rider's login; saveLogin(mobile) expects every seeded rider to share this
     * password.
     */
    public static final String MOBILE = "13800138000";
    public static final String PASSWORD = "123456";

    protected Application app;
    protected RiderServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen starts, so no permission prompt stops a test.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // Seeded from /seed.json on the test classpath; pointApp then sends the app's API calls to
        // this server.
        server = new RiderServer().seed(RiderTestBase.class.getResourceAsStream("/seed.json"));
        server.start();
        RiderServer.pointApp(server);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Logs the seeded rider in through the app's own API and saves the session as the login screen does. */
    protected void saveLogin() throws Exception {
        saveLogin(MOBILE);
    }

    /** The same for another seeded rider with the same password. */
    protected void saveLogin(String mobile) throws Exception {
        // A TreeMap, so the fields are joined for signing in sorted key order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("username", mobile);
        map.put("password", PASSWORD);
        map.put("registration_id", "");
        map.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
        // The sign is computed over the other fields and only then added, so it is never part of
        // its own input.
        map.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(map)));
        RestRsp<LoginResultBean> rsp = ApiServiceUtil.getInstance().getmApi().loginTask(map).execute().body();
        // Stored under the keys the app reads for its session.
        SpUtil.setParam(app, "token", rsp.getData().getToken());
        SpUtil.setParam(app, "work_state", rsp.getData().getWorkstatus());
        SpUtil.setParam(app, "mobile", mobile);
        SpUtil.setParam(app, "password", PASSWORD);
    }

    /** A GPS fix near the seeded shops. */
    protected void giveFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The same point the order-list request in TestApiServiceUtilTest sends.
        fix.setLatitude(30.28);
        fix.setLongitude(120.14);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Runs the main looper, letting replies from the stand-in arrive, until the condition holds (10 s at most). */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before any wait, so one already true returns at once; callers
        // assert on a false return.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            // The real sleep gives replies on network threads time to post to the main looper;
            // idle then runs what they posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return true;
    }

    /** Runs the main looper for half a second, so that replies to requests already sent arrive and are handled. */
    public static void letRepliesArrive() throws Exception {
        // 25 rounds of 20 ms make the half second.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the main looper's clock run on, e.g. past a splash delay or a countdown tick. */
    public static void idleFor(long millis) {
        // Moves the looper's clock on, running tasks posted with delays up to that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that an intent names, as the system would, through its whole start-up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; an implicit one has none and fails here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that the app asked for last, after waiting for it to ask. */
    public <T extends Activity> T follow() throws Exception {
        final Intent[] next = new Intent[1];
        // The array lets the lambda hand back the intent it took; getNextStartedActivity removes
        // it from the queue.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("no screen was opened", next[0]);
        return launch(next[0]);
    }

    /**
     * Static state outlives a test: screens of earlier tests stay registered on EventBus, and ButterKnife
     * drops every click until a post that the end of an earlier test may have cut off. Both start afresh.
     */
    @Before
    public void resetStatics() throws Exception {
        // Cleared, so the next EventBus.getDefault() builds a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Set back to true so the first click of this test is not dropped.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Points the app at a closed port, as when the phone loses its connection; RiderServer.pointApp(server) brings it back. */
    protected static void goOffline() {
        // Port 1 on the loopback refuses connections, so every call fails at once.
        pointApiAt("http://127.0.0.1:1/");
    }

    /** Points the app's API calls at another base URL. */
    protected static void pointApiAt(String baseUrl) {
        ApiServiceUtil.getInstance().setmApi(new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class));
    }

    /** Adds to the stand-in the records of one seed list ("orders", "comments", ...), given as JSON objects. */
    public static void seedList(RiderServer server, String list, String records) {
        // Every list starts empty and the records go in right after the named list's bracket; a
        // name not in this text leaves it unchanged and adds nothing.
        String seed = "{\"riders\":[],\"orders\":[],\"notices\":[],\"comments\":[],\"cash\":[]}"
                .replace("\"" + list + "\":[", "\"" + list + "\":[" + records);
        server.seed(new ByteArrayInputStream(seed.getBytes(StandardCharsets.UTF_8)));
    }
}
