/*
 * Each test gets a fresh StartActivity. The static helpers are package-level, so other tests in
 * this package can reuse the checks for started screens, store links and share intents. The tests
 * cover tiles, menu items, back and up while online and offline. They also check that changing
 * consent shows a wait dialog until the looper idles, then stores the chosen item. The last test
 * gives ConsentManager a context whose privacy link is malformed and checks that the form still
 * works.
 */
package system.repair.junk.cleaner.corrupt.files.repair.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ads.ConsentManager;
import system.repair.junk.cleaner.corrupt.files.repair.MainActivity;
import system.repair.junk.cleaner.corrupt.files.repair.R;

/** The start screen, and through it the menu every screen shares. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private StartActivity start;

    @Before
    public void open() {
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Removes the next start from the app-wide queue; returns null when none is queued.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static void assertStore(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), intent.getDataString());
    }

    static void assertShare(Intent intent) {
        // Sharing is wrapped in a chooser whose EXTRA_INTENT is a SEND intent; its text must end
        // with "?id=" and the package name.
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + RuntimeEnvironment.getApplication().getPackageName()));
    }

    private void click(int id) {
        start.findViewById(id).performClick();
    }

    private int adsPers() {
        return start.getSharedPreferences("AdsPref", Context.MODE_PRIVATE).getInt("ads_pers", -1);
    }

    @Test
    public void tilesOpenTheirTargetsAndBackOrUpOpenThankyou() {
        click(R.id.btn_start);
        assertOpens(MainActivity.class, next());
        click(R.id.share);
        assertShare(next());
        click(R.id.privacy);
        assertOpens(WebActivity.class, next());
        for (int tile : new int[]{R.id.lin_play1, R.id.lin_play2, R.id.lin_play3}) {
            click(tile);
            assertStore(next());
        }
        // android.R.id.home is the up button, which must open ThankyouActivity.
        shadowOf(start).clickMenuItem(android.R.id.home);
        assertOpens(ThankyouActivity.class, next());
        // Back press also opens ThankyouActivity and finishes the start screen.
        start.onBackPressed();
        assertOpens(ThankyouActivity.class, next());
        assertTrue(start.isFinishing());
    }

    @Test
    public void offlinePrivacyRateAndConsentToast() {
        offline();
        click(R.id.privacy);
        shadowOf(start).clickMenuItem(R.id.rate);
        shadowOf(start).clickMenuItem(R.id.change_consent);
        ShadowLooper.idleMainLooper();
        // Each of the three offline actions shows a toast; none of them starts a screen or opens a
        // dialog.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Please Enable Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuRatesSharesAndStoresTheConsentChoice() {
        shadowOf(start).clickMenuItem(R.id.rate);
        assertStore(next());
        shadowOf(start).clickMenuItem(R.id.share);
        assertShare(next());
        for (int choice = 0; choice < 2; choice++) { // 0 personalized, 1 not
            shadowOf(start).clickMenuItem(R.id.change_consent);
            // A wait dialog shows first and closes once the looper idles; the consent form is then
            // the latest AlertDialog.
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(wait.isShowing());
            ShadowLooper.idleMainLooper();
            assertFalse(wait.isShowing());
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
            // The clicked item index must be stored as "ads_pers".
            assertEquals(choice, adsPers());
        }
    }

    @Test
    public void malformedPrivacyLinkStillShowsTheConsentForm() {
        Resources res = start.getResources();
        // The override changes only the privacy_link string, to "no url"; every other id is
        // delegated to the real resources.
        Resources bad = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.privacy_link ? "no url" : super.getString(id);
            }
        };
        // The wrapper hands ConsentManager the altered resources while everything else comes from
        // the start activity.
        new ConsentManager(new ContextWrapper(start) {
            @Override
            public Resources getResources() {
                return bad;
            }
        }).requestConsent();
        ShadowLooper.idleMainLooper();
        // Storing index 1 as 1 shows that the form appeared and was handled despite the malformed
        // link.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, adsPers());
    }
}
