/*
 * Tests App.onCreate's remote settings read against a local HttpServer. The server answers /.json
 * with the current settings string and every other path with an empty 500, and it records each
 * requested path in fetched. Its base URL goes into the firebase.database.url system property
 * before any test runs. Each test snapshots the public AppUtils fields, and restore writes them
 * back and clears settings. readRemoteSettings reruns onCreate, waits for the read thread and
 * drains the main looper, so its callbacks have run before the assertions.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AppUtils;
import system.repair.junk.cleaner.corrupt.files.repair.App;

/** The Firebase stand-in reads the URL when App.onCreate first runs in a test, so the server is set up before any test. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigListenerTest {
    private static HttpServer server;
    private static String base;
    private static String oldUrl;
    /**
     * volatile because the server's handler threads read it while test threads set it.
     */
    private static volatile String settings;
    /**
     * Paths requested so far, guarded by the set's own monitor; the handler notifies waiters after
     * each request so the image check can wait on it.
     */
    private static final Set<String> fetched = new HashSet<>();
    private Map<Field, Object> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 asks for any free port; the actual port is read back to build base.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only /.json with settings present gets a body, so image requests and reads with no
            // settings get an empty 500, but their paths are still recorded.
            byte[] body = path.equals("/.json") && settings != null ? settings.getBytes(StandardCharsets.UTF_8) : new byte[0];
            synchronized (fetched) {
                fetched.add(path);
                fetched.notifyAll();
            }
            // A length of -1 tells the server that no body follows.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 500, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
        // The previous value is kept so stopServer can put it back or clear the property.
        oldUrl = System.setProperty("firebase.database.url", base);
    }

    @AfterClass
    public static void stopServer() {
        if (oldUrl == null) System.clearProperty("firebase.database.url");
        else System.setProperty("firebase.database.url", oldUrl);
        server.stop(0);
    }

    private static Map<Field, Object> snapshot() throws Exception {
        Map<Field, Object> values = new HashMap<>();
        for (Field f : AppUtils.class.getFields()) values.put(f, f.get(null));
        return values;
    }

    @Before
    public void save() throws Exception {
        saved = snapshot();
    }

    @After
    public void restore() throws Exception {
        // With settings cleared, later /.json reads fail with 500 unless a test sets them again.
        settings = null;
        for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(null, e.getValue());
    }

    private static void readRemoteSettings() throws Exception {
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        awaitReads();
    }

    /**
     * Joins every live thread with this name, so reads already started, including the
     * application's own start-up read, have finished; idling the looper then delivers their posted
     * callbacks.
     */
    private static void awaitReads() throws Exception {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("firebase-database-read")) t.join();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The snapshot fills AppUtils (empty values keep the old ones) and the images are preloaded. */
    @Test
    public void remoteSettingsFillAppUtilsAndPreloadImages() throws Exception {
        // Preset for a key whose remote value is empty, to show that it survives and is still
        // preloaded.
        AppUtils.nativeImageUrl2 = base + "/n2old.png";
        // Empty strings for adx_inter, qureka3, qureka_native2/3 and qureka_banner1/2 exercise the
        // keep-old rule, while qureka1 and qureka2 are objects whose fields fill the numbered
        // qureka settings.
        settings = "{\"qureka\":\"https://promo.example/\",\"adx_inter\":\"\",\"isRewardedInter\":\"off\","
                + "\"qureka1\":{\"type\":\"static\",\"qureka_bg\":\"" + base + "/bg1.png\",\"qureka_over\":\"" + base + "/over1.png\"},"
                + "\"qureka2\":{\"type\":\"dynamic\",\"qureka_bg\":\"" + base + "/bg2.png\",\"qureka_logo\":\"l2\",\"qureka_banner\":\"b2\",\"qureka_button\":\"t2\"},"
                + "\"qureka3\":\"\",\"qureka_native1\":\"" + base + "/n1.png\",\"qureka_native2\":\"\",\"qureka_native3\":\"\","
                + "\"qureka_banner1\":\"\",\"qureka_banner2\":\"\",\"qureka_banner3\":\"" + base + "/b3.png\"}";
        readRemoteSettings();

        assertEquals("https://promo.example/", AppUtils.qurekaClickUrl);
        // adx_inter was empty, so adxInterstitialUnitId keeps its pre-test value.
        assertEquals(saved.get(AppUtils.class.getField("adxInterstitialUnitId")), AppUtils.adxInterstitialUnitId);
        assertEquals("off", AppUtils.rewardAdStatus);
        assertEquals("static|" + base + "/bg1.png|" + base + "/over1.png",
                AppUtils.qurekaType1 + "|" + AppUtils.qurekaBackground1 + "|" + AppUtils.qurekaOverlay1);
        assertEquals("dynamic|" + base + "/bg2.png|l2|b2|t2", AppUtils.qurekaType2 + "|" + AppUtils.qurekaBackground2
                + "|" + AppUtils.qurekaLogo2 + "|" + AppUtils.qurekaBanner2 + "|" + AppUtils.qurekaButton2);
        // qureka3 is an empty string rather than an object, so the third type is left untouched.
        assertEquals(saved.get(AppUtils.class.getField("qurekaType3")), AppUtils.qurekaType3);
        assertEquals(base + "/n1.png|" + base + "/n2old.png|" + base + "/b3.png", AppUtils.nativeImageUrl1 + "|" + AppUtils.nativeImageUrl2 + "|" + AppUtils.bannerImageUrl3);

        // Glide fetches on its own threads: wait for the requests to reach the server.
        List<String> images = Arrays.asList("/bg1.png", "/over1.png", "/bg2.png", "/n1.png", "/n2old.png", "/b3.png");
        // Wait up to 20 s, rechecking at least every second; wait releases the monitor so the
        // handler can keep adding paths.
        long end = System.currentTimeMillis() + 20000;
        synchronized (fetched) {
            while (!fetched.containsAll(images) && System.currentTimeMillis() < end) fetched.wait(1000);
            assertTrue(fetched.toString(), fetched.containsAll(images));
        }
    }

    /** Offline, App.onCreate reads nothing, so every setting stays although the server has some. */
    @Test
    public void offlineStartUpKeepsAll() throws Exception {
        // Drain the start-up read first so it cannot change settings during the offline check.
        awaitReads(); // the application's own start-up read
        settings = "{\"qureka\":\"https://promo.example/\",\"adx_inter\":\"\",\"isRewardedInter\":\"\",\"qureka1\":\"\","
                + "\"qureka2\":\"\",\"qureka3\":\"\",\"qureka_native1\":\"\",\"qureka_native2\":\"\",\"qureka_native3\":\"\","
                + "\"qureka_banner1\":\"\",\"qureka_banner2\":\"\",\"qureka_banner3\":\"\"}";
        // With no active network, onCreate skips the read, so the settings served below are never
        // fetched.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Map<Field, Object> before = snapshot();
        readRemoteSettings();
        assertEquals(before, snapshot());
    }

    /** A failed read calls the error callback, which keeps every setting. */
    @Test
    public void remoteSettingsErrorKeepsAll() throws Exception {
        // settings is null, so /.json answers 500 and the read fails; this preset value must
        // survive along with every other field.
        AppUtils.qurekaClickUrl = "https://kept.example/";
        Map<Field, Object> before = snapshot();
        readRemoteSettings();
        assertEquals(before, snapshot());
    }
}
