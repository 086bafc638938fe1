/*
 * Robolectric tests for WebActivity, whose WebView loads the privacy link on start and whose back
 * image finishes the screen. Its WebViewClient keeps http and https links in the view, sends other
 * schemes out as view intents and toasts load errors.
 */
package system.repair.junk.cleaner.corrupt.files.repair.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import system.repair.junk.cleaner.corrupt.files.repair.R;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * JUnit builds a new test instance for each method, so each test gets its own resumed
     * activity.
     */
    private final WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
    private final WebView view = web.findViewById(R.id.wvPrivacyPolicy);

    @Test
    public void loadsThePolicyAndItsBackImageClosesIt() {
        assertEquals(web.getString(R.string.privacy_link), shadowOf(view).getLastLoadedUrl());
        web.findViewById(R.id.imgBack).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void webLinksStayOtherSchemesGoOutAndErrorsToast() {
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Returning false leaves the load to the WebView, so no intent goes out.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://example.com/a"));
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.com/b"));
        assertNull(StartActivityTest.next());
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:someone@example.com"));
        Intent out = StartActivityTest.next();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("mailto:someone@example.com", out.getDataString());
        // With no app for the scheme the link is dropped, not a crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric throw on intents that no app resolves, so a true
        // result with nothing launched means the activity absorbs that failure.
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:other@example.com"));
        assertNull(StartActivityTest.next());
        // The description string, not the error code, is what gets toasted.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://x.example/");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
