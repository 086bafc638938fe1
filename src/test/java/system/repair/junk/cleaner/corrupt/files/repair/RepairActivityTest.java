/*
 * Exercises the repair screen, which runs a scan thread and progress-bar threads that post their
 * work to the main looper. installApps adds two labelled packages before each test, so the scan
 * has known names to list. runUntil pumps the paused main looper in real time, because that work
 * comes from other threads. Each test ends by stopping the scan thread, through stopRequested,
 * destroy or back press, and checks where it can that the thread has ended.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedLooper;

@RunWith(RobolectricTestRunner.class)
public class RepairActivityTest {

    @Before
    public void installApps() {
        for (String name : new String[]{"Alpha", "Beta"}) {
            PackageInfo info = new PackageInfo();
            // Labels stay "Alpha" and "Beta", while package names are lowercased, as in
            // "com.example.alpha".
            info.packageName = "com.example." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    // Runs the main looper as the scan and bar threads post to it, until done() or 60 s of real time.
    private static void runUntil(java.util.function.BooleanSupplier done) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 60000;
        // poll waits up to 200 ms for a post from a background thread, then idle runs what is due.
        // The final idle after the loop runs anything posted at the last moment.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            main.poll(200);
            main.idle();
        }
        main.idle();
    }

    /**
     * Collects the text of every child of scanner_result; a child that is not a TextView makes
     * this throw ClassCastException.
     */
    private static List<String> rows(RepairActivity activity) {
        LinearLayout result = activity.findViewById(R.id.scanner_result);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < result.getChildCount(); i++) {
            rows.add(((TextView) result.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void repairFillsBarsAndCloses() {
        RepairActivity activity = Robolectric.buildActivity(RepairActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.text_statuandroid);
        // The status text is checked right after setup, before any scan progress.
        assertEquals("Please wait, repairing system…", status.getText().toString());
        try {
            // Waits until finish has been called, or until 60 s of real time have passed.
            runUntil(activity::isFinishing);
            assertTrue(activity.isFinishing());
            for (int bar : new int[]{R.id.pg1, R.id.pg2, R.id.pg3}) {
                ProgressBar progressBar = activity.findViewById(bar);
                // Requiring a positive max rules out an empty bar, where progress equals max
                // trivially at 0.
                assertTrue(progressBar.getMax() > 0);
                assertEquals(progressBar.getMax(), progressBar.getProgress());
            }
            for (int done : new int[]{R.id.img_done1, R.id.img_done2, R.id.img_done3}) {
                assertEquals(View.VISIBLE, activity.findViewById(done).getVisibility());
            }
            assertEquals("System repaired", status.getText().toString());
            // With bar 1 full, the scan thread sends its completion message.
            runUntil(() -> completionSent());
            assertTrue(completionSent());
        } finally {
            activity.stopRequested = true; // finish() alone leaves the scan thread running
        }
    }

    /**
     * Looks for the exact message among the logs ShadowLog kept for this tag during the test.
     */
    private static boolean completionSent() {
        return ShadowLog.getLogsForTag("RepairPhoneActivity").stream().anyMatch(log -> log.msg.equals("TIME TO SET STUFF VISIBLE"));
    }

    @Test
    public void destroyStopsTheScan() throws InterruptedException {
        ActivityController<RepairActivity> controller = Robolectric.buildActivity(RepairActivity.class).setup();
        // join waits at most 10 s for the scan thread, and isAlive then shows whether destroy made
        // it exit.
        controller.destroy();
        controller.get().scanThread.join(10000);
        assertFalse(controller.get().scanThread.isAlive());
    }

    @Test
    public void listsInstalledAppsUntilBack() throws InterruptedException {
        RepairActivity activity = Robolectric.buildActivity(RepairActivity.class).setup().get();
        // Waits until the Beta row is listed; Alpha is then expected to be listed as well.
        runUntil(() -> rows(activity).contains("Repairing : Beta"));
        assertTrue(rows(activity).contains("Repairing : Alpha"));
        // Back press must finish the screen and also end the scan thread, which the join below
        // waits for.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        activity.scanThread.join(10000);
        assertFalse(activity.scanThread.isAlive());
    }
}
