package system.repair.junk.cleaner.corrupt.files.repair;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ads.AppUtils;

/** App.onCreate reads the remote ad settings from a database served on this machine, only when online. */
@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {
    private static final String SETTINGS = "{\"qureka\":\"https://promo.example/\",\"adx_inter\":\"\",\"isRewardedInter\":\"\","
            + "\"qureka1\":\"\",\"qureka2\":\"\",\"qureka3\":\"\",\"qureka_native1\":\"\",\"qureka_native2\":\"\","
            + "\"qureka_native3\":\"\",\"qureka_banner1\":\"\",\"qureka_banner2\":\"\",\"qureka_banner3\":\"\"}";
    private static HttpServer server;
    private static String oldUrl;
    private String oldClickUrl;

    // Set before the application is made, since App.onCreate reads the URL.
    @BeforeClass
    public static void serve() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = SETTINGS.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        oldUrl = System.getProperty("firebase.database.url");
        System.setProperty("firebase.database.url", "http://localhost:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
        System.setProperty("firebase.database.url", oldUrl);
    }

    @Before
    public void keep() {
        oldClickUrl = AppUtils.qurekaClickUrl;
    }

    @After
    public void restore() {
        AppUtils.qurekaClickUrl = oldClickUrl;
    }

    // The read runs on its own thread and answers on the main looper.
    private static void awaitReads() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("firebase-database-read")) {
                thread.join(10000);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void onlineStartUpFillsTheRemoteAdSettings() throws InterruptedException {
        awaitReads();
        assertEquals("https://promo.example/", AppUtils.qurekaClickUrl);
    }

    @Test
    public void offlineStartUpLeavesTheAdSettings() throws InterruptedException {
        awaitReads();
        AppUtils.qurekaClickUrl = "unchanged";
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.onCreate();
        awaitReads();
        assertEquals("unchanged", AppUtils.qurekaClickUrl);
    }
}
