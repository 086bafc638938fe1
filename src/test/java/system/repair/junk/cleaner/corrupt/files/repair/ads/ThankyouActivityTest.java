/*
 * Robolectric tests for ThankyouActivity, which opens with a rate dialog: no closes it, yes closes
 * it and opens the store, and the screen's rate, share and thank-you controls open the store, a
 * share and the home screen. next() from StartActivityTest is read here as the next launched
 * intent, or null when none was launched. The consent-failure check is public so that other
 * screens' tests can reuse it.
 */
package system.repair.junk.cleaner.corrupt.files.repair.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static system.repair.junk.cleaner.corrupt.files.repair.ads.StartActivityTest.assertShare;
import static system.repair.junk.cleaner.corrupt.files.repair.ads.StartActivityTest.assertStore;
import static system.repair.junk.cleaner.corrupt.files.repair.ads.StartActivityTest.next;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.ads.consent.ConsentInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import system.repair.junk.cleaner.corrupt.files.repair.R;

@RunWith(RobolectricTestRunner.class)
public class ThankyouActivityTest {
    /**
     * setup() takes the activity through to resumed, so the dialog that onCreate shows exists by
     * now, and every caller relies on it being up.
     */
    private ThankyouActivity open() {
        ThankyouActivity thanks = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return thanks;
    }

    @Test
    public void rateDialogThenRateShareAndExit() {
        open();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.lin_rate_no).performClick();
        assertFalse(rate.isShowing());
        assertNull(next());

        // A second activity is opened because the no button has already closed the first one's
        // dialog.
        ThankyouActivity thanks = open();
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.lin_rate_yes).performClick();
        assertFalse(rate.isShowing());
        assertStore(next());
        thanks.findViewById(R.id.lin_rate).performClick();
        assertStore(next());
        thanks.findViewById(R.id.lin_share).performClick();
        assertShare(next());
        thanks.findViewById(R.id.btn_thankyou).performClick();
        Intent home = next();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(thanks.isFinishing());
    }

    /** A failed consent lookup closes the wait dialog and says why. */
    public static void assertConsentFailureShown(Activity screen) {
        // The field is static, so it is set before the click starts the lookup and cleared in the
        // finally block; otherwise lookups in later tests would fail too.
        ConsentInformation.testFailure = "Network error";
        try {
            shadowOf(screen).clickMenuItem(R.id.change_consent);
            Dialog wait = ShadowDialog.getLatestDialog();
            // The failure is only posted to the main looper, so the wait dialog stays up until the
            // looper idles.
            assertTrue(wait.isShowing());
            ShadowLooper.idleMainLooper();
            assertFalse(wait.isShowing());
            assertEquals("Network error", ShadowToast.getTextOfLatestToast());
        } finally {
            ConsentInformation.testFailure = null;
        }
    }

    @Test
    public void consentFailureClosesTheWaitDialog() {
        assertConsentFailureShown(open());
    }

    @Test
    public void offlineTheDialogStillShowsAndRateToasts() {
        StartActivityTest.offline();
        ThankyouActivity thanks = open();
        // Opening while offline toasts this text with a full stop, and the rate control's toast
        // below has none; both are matched exactly.
        assertEquals("Please Enable Internet Connection.", ShadowToast.getTextOfLatestToast());
        thanks.findViewById(R.id.lin_rate).performClick();
        assertEquals("Please Enable Internet Connection", ShadowToast.getTextOfLatestToast());
        // While offline, the rate control launches nothing.
        assertNull(next());
    }
}
