/*
 * Tests the home screen's tiles: each tile opens its own screen, and the app manager tile first
 * goes through a rewarded-ad dialog unless AppUtils.rewardAdStatus is "off". MobileAds.testFill
 * supplies the ad the SDK returns in tests. tearDown resets both statics, so later tests run with
 * no fill and with rewarded ads on. start() builds the activity, runs the looper and drains any
 * activity starts it queued, so each check sees only the start caused by its own click.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ads.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        // Both statics are shared by every test in the JVM, so they must be reset here.
        MobileAds.testFill = null;
        AppUtils.rewardAdStatus = "on";
    }

    /**
     * Removes the next started activity from the queue and returns its class name, or null when
     * nothing is queued.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        while (started(activity) != null) ;
        return activity;
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity activity = start();
        // Tiles and screens are paired by index, so the two arrays must keep the same length and
        // order.
        int[] tiles = {R.id.lin_system_repair, R.id.lin_junk_cleaner, R.id.lin_app_manager, R.id.lin_empty_folder, R.id.lin_device_info};
        Class<?>[] screens = {RepairActivity.class, JunkCleanerActivity.class, AppManagerActivity.class, EmptyFolderActivity.class, DeviceInfoActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), started(activity));
        }
    }

    @Test
    public void appManagerGoesThroughTheRewardedAd() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the provider that initializes ProcessLifecycleOwner, as the platform would at
        // app start, so the rewarded-ad path has a process lifecycle to observe.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        // Supplies a filled ad with headline, body, call to action, advertiser, price, store and a
        // 4.0 rating.
        MobileAds.testFill = new NativeAd("Headline", "Body", "Install", "Advertiser", "Free", "Store", 4.0, null);
        MainActivity activity = start();
        String appManager = AppManagerActivity.class.getName();

        // Reward earned: the dialog's watch button shows the ad, and the app manager opens after it.
        activity.findViewById(R.id.lin_app_manager).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The tile click only opens the dialog; no screen is started yet.
        assertNull(started(activity));
        dialog.findViewById(R.id.lin_watch).performClick();
        assertFalse(dialog.isShowing());
        // Idling lets the ad's show and reward callbacks run before the started screen is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(appManager, started(activity));

        // Cancel only closes the dialog.
        activity.findViewById(R.id.lin_app_manager).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lin_cancel).performClick();
        assertFalse(dialog.isShowing());
        ShadowLooper.idleMainLooper();
        assertNull(started(activity));

        // The reloaded ad closed before its reward: a toast, nothing opens.
        activity.rewardedAd.show(activity, reward -> { });
        ShadowLooper.idleMainLooper();
        assertEquals("Please Watch Full Video to use", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));

        // Rewarded ads switched off: straight to the app manager.
        AppUtils.rewardAdStatus = "off";
        activity.findViewById(R.id.lin_app_manager).performClick();
        assertEquals(appManager, started(activity));
    }
}
