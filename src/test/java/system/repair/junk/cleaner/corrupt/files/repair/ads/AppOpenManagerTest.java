/*
 * Checks that AppOpenManager loads an app-open ad on the first start, keeps the same ad while the
 * app is in the background, and on return shows it and loads a new one. The process lifecycle
 * owner is reset by reflection and then initialized through its content provider. As a result, a
 * WebActivity's lifecycle drives a clean move from background to foreground for the manager to
 * react to.
 */
package system.repair.junk.cleaner.corrupt.files.repair.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import system.repair.junk.cleaner.corrupt.files.repair.App;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @After
    public void tearDown() {
        MobileAds.testFill = null;
        // Resets the static flag so later tests do not see an ad as still showing.
        AppOpenManager.isShowingAd = false;
    }

    /** First start loads an app-open ad; leaving keeps it; coming back shows it and loads the next. */
    @Test
    public void showsAdOnReturnToForeground() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Robolectric keeps the process-wide owner between tests, and earlier tests may leave
        // activities started: begin from the owner's first state, in the background.
        Object owner = ProcessLifecycleOwner.get();
        // Counters set to 0 and both sent flags set to true match the owner's state after pause
        // and stop have been dispatched. The names are private fields of the lifecycle library, so
        // renaming them makes getDeclaredField throw NoSuchFieldException.
        for (String name : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, name.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        // A fill with only a headline is enough for the app-open load to succeed.
        MobileAds.testFill = new NativeAd("Head", null, null, null, null, null, null, null);
        AppOpenManager manager = new AppOpenManager(app);
        ActivityController<WebActivity> screen = Robolectric.buildActivity(WebActivity.class).setup();
        // Idling lets the load callbacks store the first ad before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        screen.pause().stop();
        // After one second in the background the ad must be the same instance, which shows that
        // nothing reloaded it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(first, manager.appOpenAd);

        // Returning to the foreground must show the stored ad and load a different one in its
        // place.
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
        // By the time the looper is idle, the show has completed and the static flag is clear
        // again.
        assertFalse(AppOpenManager.isShowingAd);
        screen.pause().stop().destroy();
    }
}
