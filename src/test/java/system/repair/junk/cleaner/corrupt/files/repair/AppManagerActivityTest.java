/*
 * Runs AppManagerActivity under Robolectric against packages registered with the shadow
 * PackageManager, each with PackageStats sizes. AsyncTask work is captured in background and run
 * by hand, then the main looper is idled so the results reach the UI. The tests check the two tabs
 * and their SoftwareFragments, the row names and sizes, and that a short tap or a long hold on a
 * row's riple_uninstall view starts ACTION_DELETE for that row's package. They also check that
 * AppUtils.adsStatus "on" adds a shown dialog and "off" does not. Finally, a null entry in
 * AppManagerAdapter must produce an empty row whose button starts nothing.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import ads.AppUtils;
import adapter.AppManagerAdapter;
import app.sysinfo.SoftwareFragment;
import system.repair.junk.cleaner.corrupt.files.repair.model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {
    /**
     * Filled by the overridden AsyncTask executor; draining it in order runs the tasks on the test
     * thread.
     */
    private final List<Runnable> background = new ArrayList<>();

    /**
     * FLAG_INSTALLED is always added so the shadow PackageManager reports the package, and
     * FLAG_SYSTEM in flags decides whether it counts as preloaded.
     */
    private static void install(String pkg, String label, int flags, long code, long data, long cache) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags | ApplicationInfo.FLAG_INSTALLED;
        PackageStats stats = new PackageStats(pkg);
        stats.codeSize = code;
        stats.dataSize = data;
        stats.cacheSize = cache;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
    }

    /**
     * Looks only at rows currently attached to the list and throws AssertionError when no row
     * shows the name.
     */
    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.app_name)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Sends DOWN, lets holdMs of looper time pass, then sends UP stamped with the later uptime, so
     * a tap and a long hold differ only in duration; returns the next started intent or null.
     */
    private static Intent press(AppManagerActivity activity, View button, long holdMs) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 4, 4, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 4, 4, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsUserAndPreloadedAppsWithSizesAndUninstalls() {
        // 1 MiB code + 512 KiB data + 512 KiB cache = 2 MiB, which the row shows as "2.0 MB".
        install("com.example.notes", "Notes", 0, 1 << 20, 1 << 19, 1 << 19);
        // 5 << 20 bytes is shown as "5.0 MB", and FLAG_SYSTEM puts Phone on the preloaded tab.
        install("com.example.phone", "Phone", ApplicationInfo.FLAG_SYSTEM, 5 << 20, 0, 0);
        // The loop below drains the queue until it is empty, so tasks queued by earlier tasks also
        // run.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        while (!background.isEmpty()) background.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("User Apps", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Preloaded Apps", activity.tabLayout.getTabAt(1).getText().toString());
        SoftwareFragment user = null, preloaded = null;
        // The two SoftwareFragments are told apart by position: 0 is the user tab, and any other
        // value is treated as preloaded.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof SoftwareFragment)) continue;
            if (((SoftwareFragment) f).position == 0) user = (SoftwareFragment) f; else preloaded = (SoftwareFragment) f;
        }
        // This app itself (no stats, size 0) and Notes are user apps; only their sizes are summed.
        assertEquals("2 user apps, 2.0 MB in total", user.topText.getText().toString());
        assertEquals(2, user.listView.getCount());
        View notes = row(user.listView, "Notes");
        assertEquals("2.0 MB", ((TextView) notes.findViewById(R.id.app_size)).getText().toString());
        assertNotNull(((ImageView) notes.findViewById(R.id.app_icon)).getDrawable());
        assertEquals("Uninstalling preloaded apps may harm your system.", preloaded.topText.getText().toString());
        assertEquals(1, preloaded.listView.getCount());
        assertEquals("5.0 MB", ((TextView) row(preloaded.listView, "Phone").findViewById(R.id.app_size)).getText().toString());

        Intent uninstall = press(activity, notes.findViewById(R.id.riple_uninstall), 10);
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
        // A held press draws the ripple; releasing it still uninstalls that row's app.
        Intent held = press(activity, row(preloaded.listView, "Phone").findViewById(R.id.riple_uninstall), 1500);
        assertEquals(Intent.ACTION_DELETE, held.getAction());
        assertEquals("package:com.example.phone", held.getDataString());
    }

    @Test
    public void interstitialOnlyWhileAdsAreOn() {
        // adsStatus is static, so each pass sets it explicitly, and the dialog count is compared
        // against the total before that pass's build.
        for (String status : new String[]{"off", "on"}) {
            AppUtils.adsStatus = status;
            int before = ShadowDialog.getShownDialogs().size();
            Robolectric.buildActivity(AppManagerActivity.class).setup();
            // The status is the failure message, naming the pass that failed.
            assertEquals(status, status.equals("on") ? before + 1 : before, ShadowDialog.getShownDialogs().size());
        }
    }

    @Test
    public void nullEntryShowsAnEmptyRowThatUninstallsNothing() {
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        AppInfo app = new AppInfo();
        app.name = "Notes";
        app.icon = new ColorDrawable(Color.RED);
        app.packageName = "com.example.notes";
        AppManagerAdapter adapter = new AppManagerAdapter(activity, Arrays.asList(app, null));
        ListView parent = new ListView(activity);
        // The row built for position 0 is passed back as the recycled view for the null entry at
        // position 1, so the adapter must clear the old name and icon instead of keeping Notes.
        View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
        assertEquals("", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertNull(((ImageView) row.findViewById(R.id.app_icon)).getDrawable());
        row.findViewById(R.id.riple_uninstall).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
