/*
 * Launches the splash screen from the manifest's launcher intent and checks that every consent
 * path ends by starting StartActivity and finishing the splash. With unknown consent, a form
 * appears and its choice is stored as "ads_pers" in "AdsPref". A known consent is stored without
 * the form, and being offline stores nothing. With a test fill, the splash logs that its
 * interstitial was shown and then dismissed before moving on. noFill clears the static fill after
 * each test.
 */
package system.repair.junk.cleaner.corrupt.files.repair.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        MobileAds.testFill = null;
    }

    private SplashActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Also confirms that the splash is the launcher activity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        return splash;
    }

    private void assertOpensStart(SplashActivity splash) {
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the start from the queue; if nothing was started it
        // returns null and the test fails here.
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private int adsPers() {
        // -1 is the default, meaning no choice was ever stored.
        return app.getSharedPreferences("AdsPref", Context.MODE_PRIVATE).getInt("ads_pers", -1);
    }

    @Test
    public void unknownConsentAsksStoresTheChoiceAndOpensStart() {
        SplashActivity splash = launch();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertNull(shadowOf(app).peekNextStartedActivity());
        // Item index 1 must be stored as 1.
        shadowOf(form).clickOnItem(1); // "No, see ads that are less relevant"
        assertEquals(1, adsPers());
        assertOpensStart(splash);
    }

    @Test
    public void knownConsentIsStoredWithoutTheForm() {
        // The array index equals the stored value: PERSONALIZED gives 0, NON_PERSONALIZED gives 1.
        ConsentStatus[] statuses = {ConsentStatus.PERSONALIZED, ConsentStatus.NON_PERSONALIZED};
        for (int i = 0; i < statuses.length; i++) {
            ConsentInformation.getInstance(app).setConsentStatus(statuses[i]);
            SplashActivity splash = launch();
            // Null means no AlertDialog was created at all, so the form was skipped.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(i, adsPers());
            assertOpensStart(splash);
        }
    }

    @Test
    public void offlineGoesStraightOn() {
        // A null active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(-1, adsPers());
        assertOpensStart(splash);
    }

    @Test
    public void splashInterstitialIsShownThenStartOpens() {
        MobileAds.testFill = new NativeAd("h", "b", "c", "a", "p", "s", 4.0, null);
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        SplashActivity splash = launch();
        StringBuilder said = new StringBuilder();
        // Joins every message logged under "TAG" with spaces. The exact match requires this order
        // and nothing else logged under that tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) said.append(item.msg).append(' ');
        assertEquals("The ad was shown. The ad was dismissed. ", said.toString());
        assertOpensStart(splash);
    }
}
