/*
 * Robolectric tests that drive the ad helpers through global static state: AdHelper's cached
 * interstitial and native slots, AdsHelper.loading, AppUtils counters and settings, and
 * MobileAds.testFill, whose null value makes loads fail in these tests. setUp snapshots every
 * public AppUtils field and tearDown writes them back, so a test may overwrite settings freely,
 * while reset clears the caches before and after each test. Loads and dialog dismissals are posted
 * to the main looper, so each test advances it explicitly with idle, idleFor or runOneTask before
 * asserting.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import system.repair.junk.cleaner.corrupt.files.repair.MainActivity;
import system.repair.junk.cleaner.corrupt.files.repair.R;
import system.repair.junk.cleaner.corrupt.files.repair.ads.StartActivity;
import system.repair.junk.cleaner.corrupt.files.repair.ads.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    /**
     * Public static AppUtils values captured in setUp, keyed by Field so tearDown can write each
     * one back with set(null, value).
     */
    private final Map<Field, Object> saved = new HashMap<>();
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // The snapshot is taken before the counters are zeroed, so tearDown restores the pre-test
        // counters as well.
        for (Field f : AppUtils.class.getFields()) saved.put(f, f.get(null));
        AppUtils.adCounter = 0;
        AppUtils.qurekaCounter = 0;
        // Clearing the caches before the host activity is built keeps any ad cached by an earlier
        // test from leaking in.
        reset();
        // A set-up WebActivity gives the tests a live Activity for showing dialogs and recording
        // started intents; idle then drains whatever its setup posted.
        host = Robolectric.buildActivity(WebActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(null, e.getValue());
        reset();
    }

    private static void reset() {
        MobileAds.testFill = null;
        // Chained assignments clear both slots of each kind in one statement.
        AdHelper.interstitialAd = AdHelper.adxInterstitialAd = null;
        AdHelper.nativeAd = AdHelper.adxNativeAd = null;
        AdsHelper.loading = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Native ad fixture whose "Head" and "Install" texts the dialog and view assertions read back;
     * the null arguments leave the remaining parts empty.
     */
    private static NativeAd ad() {
        return new NativeAd("Head", null, "Install", null, null, null, 4.0, null);
    }

    /** Start screen loads both interstitials; each screen then shows one after the progress dialog, alternating slots, and the used one is reloaded. */
    @Test
    public void interstitialsShowAfterProgressDialogAndReload() {
        MobileAds.testFill = ad();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        start.findViewById(R.id.btn_start).performClick();
        // The intent the start button launched is reused to build every MainActivity below.
        Intent next = shadowOf(start).getNextStartedActivity();
        for (int i = 1; i <= 4; i++) {
            // References captured before the screen opens: after the show, a changed reference
            // means that slot was reloaded.
            InterstitialAd admob = AdHelper.interstitialAd, adx = AdHelper.adxInterstitialAd;
            Activity screen = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue("show " + i, progress instanceof ProgressDialog && progress.isShowing());
            // Advancing 1500 ms lets the posted work after the progress dialog run: the dialog
            // closes, the ad shows and the used slot reloads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertFalse(progress.isShowing());
            // Slots alternate starting with adx: show 1 uses adx, show 2 admob, and so on, so only
            // shows 2 and 4 reload the admob slot.
            boolean admobUsed = i % 2 == 0;
            // Both slots must be filled again after every show, whichever one was used.
            assertNotNull(AdHelper.interstitialAd);
            assertNotNull(AdHelper.adxInterstitialAd);
            assertEquals("admob reloaded at show " + i, admobUsed, AdHelper.interstitialAd != admob);
            assertEquals("adx reloaded at show " + i, !admobUsed, AdHelper.adxInterstitialAd != adx);
            screen.finish();
        }
    }

    /** Two shows within the delay, one per slot: each progress dialog is dismissed. */
    @Test
    public void quickSecondShowDismissesBothProgressDialogs() {
        MobileAds.testFill = ad();
        AdHelper.activity = host;
        AdHelper.loadAdmobInterstitial();
        AdHelper.loadAdxInterstitial();
        idle();
        AdHelper.showAd(host);
        Dialog first = ShadowDialog.getLatestDialog();
        // The second call comes before the looper runs, so two progress dialogs are open at once,
        // one per slot.
        AdHelper.showAd(host);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof ProgressDialog && second instanceof ProgressDialog && first != second);
        // A single 1500 ms advance must close both dialogs, so each pending dismissal acts on its
        // own dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(first.isShowing());
        assertFalse(second.isShowing());
    }

    /** A failed interstitial load caches a native ad; it shows in a dialog, and closing that reloads the interstitial. */
    @Test
    public void nativeFallbackDialogInBothSlots() {
        AdHelper.activity = host;
        AdHelper.loadAdmobInterstitial();
        AdHelper.loadAdxInterstitial();
        // One task per load runs while testFill is still null, so both interstitial loads fail;
        // setting testFill afterwards lets the native loads that follow the failures succeed.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        MobileAds.testFill = ad();
        idle();
        // With no interstitial cached, each show in this loop falls back to the native dialog, one
        // per slot.
        for (int i = 0; i < 2; i++) {
            AdHelper.showAd(host);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Head", ((TextView) dialog.findViewById(R.id.ad_headline)).getText().toString());
            assertEquals("Install", ((TextView) dialog.findViewById(R.id.ad_call_to_action)).getText().toString());
            // The fixture's empty parts: the body is hidden but keeps its space, while the icon is
            // removed from layout.
            assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ad_body).getVisibility());
            assertEquals(View.GONE, dialog.findViewById(R.id.ad_app_icon).getVisibility());
            // Closing dismisses the dialog and starts the interstitial reload that the following
            // idle completes.
            dialog.findViewById(R.id.closeAd).performClick();
            assertFalse(dialog.isShowing());
            idle();
        }
        // Both slots hold interstitials again, so the next two shows go through the progress
        // dialog.
        for (int i = 0; i < 2; i++) {
            AdHelper.showAd(host);
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        }
    }

    /** With no ads, the promo dialogs rotate through the three settings (slot order differs), "static" picking the static layout. */
    @Test
    public void promoDialogsFollowSettings() {
        AppUtils.qurekaType1 = "static";
        // "Static" differs from "static" only in case and still gives the dynamic layout, so the
        // two D's mark the shows that used the second setting.
        AppUtils.qurekaType2 = "Static";
        AppUtils.qurekaType3 = "static";
        AppUtils.qurekaClickUrl = "https://promo.example/play";
        StringBuilder kinds = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            AdHelper.showAd(host);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // imgOverlay exists only in the static layout, so its presence tells the two kinds
            // apart.
            kinds.append(dialog.findViewById(R.id.imgOverlay) != null ? "S" : "D");
            // The first dialog is closed through its body, which opens the promo link; the rest
            // close through the close button, which opens nothing.
            dialog.findViewById(i == 0 ? R.id.lin_all_inter : R.id.ImgClose).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals("DSSSSD", kinds.toString());
        // Exactly one intent was started: an ACTION_VIEW for qurekaClickUrl restricted to the
        // expected browser package.
        Intent tab = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://promo.example/play", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** AdsHelper alternates banner and native; failed loads fall back to the promo native, which opens the promo link. */
    @Test
    public void adsHelperAlternatesAndFallsBack() {
        MobileAds.testFill = ad();
        FrameLayout[] boxes = new FrameLayout[4];
        ImageView[] marks = new ImageView[4];
        for (int i = 0; i < 4; i++) {
            // Instances 0 and 1 load with a fill; instances 2 and 3 fail. Instance 3 also sets
            // ads_pers to 1 in AdsPref before it is built.
            if (i == 2) MobileAds.testFill = null;
            if (i == 3) host.getSharedPreferences("AdsPref", Context.MODE_PRIVATE).edit().putInt("ads_pers", 1).commit();
            boxes[i] = new FrameLayout(host);
            marks[i] = new ImageView(host);
            new AdsHelper(host, boxes[i], marks[i]);
            idle();
            // The mark view is hidden once loading ends, whether the ad filled or fell back.
            assertEquals(View.GONE, marks[i].getVisibility());
        }
        assertTrue(boxes[0].getChildAt(0) instanceof AdView);
        NativeAdView nativeView = (NativeAdView) boxes[1].getChildAt(0);
        assertEquals("Head", ((TextView) nativeView.findViewById(R.id.ad_headline)).getText().toString());
        // The failed banner keeps its AdView as child 0 and adds the promo native after it, while
        // the failed native box holds only the promo.
        assertTrue(boxes[2].getChildAt(0) instanceof AdView);
        assertNotNull(boxes[2].getChildAt(1).findViewById(R.id.rlContainer));
        assertNotNull(boxes[3].getChildAt(0).findViewById(R.id.rlContainer));
        // The URL is set only after the view was built and the click still opens it, so the click
        // reads qurekaClickUrl at click time.
        AppUtils.qurekaClickUrl = "https://promo.example/native";
        boxes[3].findViewById(R.id.rlContainer).performClick();
        Intent tab = shadowOf(host).getNextStartedActivity();
        assertEquals("https://promo.example/native", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
    }
}
