/*
 * Drives the cleaning screen under Robolectric with the main looper and the choreographer both
 * paused, so time moves only when the test steps the clock in 16 ms frames. It installs two fake
 * packages, gives every installed app an icon and launches the screen with a "junk" extra of "42".
 * It then waits for the path text, which a timer thread posts. At fixed elapsed times it checks
 * that the list fills with four fully faded-in rows and then empties, that the cleared amount is
 * shown, and that the activity finishes at the end.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedLooper;

@RunWith(RobolectricTestRunner.class)
public class JunkActivityTest {

    /**
     * Cast to ShadowPausedLooper, which holds only in paused looper mode; the test needs its
     * idleFor and poll methods.
     */
    private final ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
    /**
     * Uptime at launch; every time passed to advanceTo is measured from here, so it must be set
     * just before the activity is built.
     */
    private long start;

    // Frame by frame, so the item and Lottie animations run as on a device.
    private void advanceTo(long ms) {
        // Steps whole 16 ms frames until the elapsed time reaches ms, so it can overshoot by up to
        // 15 ms; when the clock is already past ms it does nothing. Example: start 100, ms 1100
        // steps until uptime is at least 1200.
        while (SystemClock.uptimeMillis() - start < ms) {
            main.idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void cleaningScreenRunsAndCloses() {
        // This has to be set before the activity is built, so no frame runs before the test starts
        // moving the clock.
        ShadowChoreographer.setPaused(true); // frames come only as the test moves the clock
        RuntimeEnvironment.setQualifiers("+h1000dp"); // room for all four rows
        Application app = RuntimeEnvironment.getApplication();
        // The two installed packages are "com.example.alpha" and "com.example.beta", each with its
        // own source and data directory.
        for (String name : new String[]{"alpha", "beta"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.sourceDir = "/data/app/" + name + "/base.apk";
            info.applicationInfo.dataDir = "/data/data/" + name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        List<String> sourceDirs = new ArrayList<>();
        List<String> dataDirs = new ArrayList<>();
        // This loop covers every installed application, not only the two added above. Each one
        // gets a red icon and adds its directories to the sets that the rows and the path text are
        // checked against.
        for (ApplicationInfo info : app.getPackageManager().getInstalledApplications(0)) {
            shadowOf(app.getPackageManager()).setApplicationIcon(info.packageName, new ColorDrawable(Color.RED));
            sourceDirs.add(info.sourceDir);
            dataDirs.add(info.dataDir);
        }
        start = SystemClock.uptimeMillis();
        // The "junk" extra "42" is the amount the screen must later report as "Cleared 42 MB".
        JunkActivity activity = Robolectric.buildActivity(JunkActivity.class,
                new Intent(app, JunkActivity.class).putExtra("junk", "42")).setup().get();
        TextView files = activity.findViewById(R.id.files);
        TextView scanning = activity.findViewById(R.id.scanning);
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // The path ticker is a timer thread: wait in real time for its posts.
        long end = System.currentTimeMillis() + 30000;
        // Ends when the path text is non-empty or after 30 s of real time. poll blocks up to 100
        // ms for a post from the ticker thread, then one frame is stepped beyond the current
        // elapsed time.
        while (files.getText().length() == 0 && System.currentTimeMillis() < end) {
            main.poll(100);
            advanceTo(SystemClock.uptimeMillis() - start + 16);
        }
        // The ticker shows source directories, so its text must match one of the collected
        // sourceDir values.
        assertTrue(sourceDirs.contains(files.getText().toString()));

        advanceTo(1100); // the first row is fading in
        // At about 1100 ms only one row is attached, and it is still partly transparent while the
        // item animator runs.
        assertEquals(1, list.getChildCount());
        assertTrue(list.getChildAt(0).getAlpha() < 1);
        assertTrue(list.getItemAnimator().isRunning());

        // By 4500 ms all four rows are present and settled: alpha exactly 1, translation exactly
        // 0, and no item animation running.
        advanceTo(4500);
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            // Each row's text is a data directory, and each row's image has a drawable taken from
            // the icons set above.
            assertTrue(dataDirs.contains(((TextView) row.findViewById(R.id.apptext)).getText().toString()));
            assertNotNull(((ImageView) row.findViewById(R.id.appimage)).getDrawable());
            assertEquals(1, row.getAlpha(), 0);
            assertEquals(0, row.getTranslationY(), 0);
        }
        assertFalse(list.getItemAnimator().isRunning());

        // By 8500 ms the rows are gone, the done state is shown with the front view and the
        // spinner hidden, and the activity is not yet finishing.
        advanceTo(8500);
        assertEquals(0, list.getChildCount());
        assertFalse(list.getItemAnimator().isRunning());
        assertEquals("Cleared 42 MB", scanning.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.front).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.spin_kit).getVisibility());
        assertFalse(activity.isFinishing());

        advanceTo(10000); // the done animation ends, and 500 ms later the screen closes
        assertTrue(activity.isFinishing());
    }
}
