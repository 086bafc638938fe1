/*
 * Runs EmptyFolderActivity's empty-folder scan against real directories created under the
 * Robolectric external storage root. setUp routes AsyncTask work into background, so finish can
 * run it and then idle the main looper. Tapping progressView scans only when both storage
 * permissions are granted; otherwise it requests them with code 1, and onRequestPermissionsResult
 * starts the scan. Each empty folder found is deleted and listed as "n path" counting from 1.
 * Android and hidden folders are skipped unless their preferences are on, LOST.DIR is always kept,
 * and a parent emptied during one scan goes only in the next.
 */
package system.repair.junk.cleaner.corrupt.files.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class EmptyFolderActivityTest {
    /**
     * Both are expected in one request, in this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final List<Runnable> background = new ArrayList<>();
    private File root;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        root = Environment.getExternalStorageDirectory();
        // Old and Music/Empty are ordinary empty folders, while the other three are the kinds the
        // scan skips; mkdirs returning true shows none existed before.
        for (String dir : new String[]{"Old", "Music/Empty", "Android/Empty", ".cache", "LOST.DIR"}) {
            assertTrue(new File(root, dir).mkdirs());
        }
    }

    private EmptyFolderActivity tapAndScan() {
        EmptyFolderActivity activity = Robolectric.buildActivity(EmptyFolderActivity.class).setup().get();
        activity.progressView.performClick();
        finish(activity);
        return activity;
    }

    /**
     * Draining in a loop also runs tasks queued while draining, and the idle then applies results
     * posted to the main thread.
     */
    private void finish(EmptyFolderActivity activity) {
        while (!background.isEmpty()) background.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares as sets, so list order is free, but each item must carry its 1-based index; every
     * expected folder must also be gone from disk.
     */
    private void assertListed(EmptyFolderActivity activity, String... dirs) {
        HashSet<String> paths = new HashSet<>();
        for (int i = 0; i < activity.listAdapter.getCount(); i++) {
            String item = activity.listAdapter.getItem(i);
            assertTrue(item, item.startsWith((i + 1) + " "));
            // Keeps the text after the first space, which is the path, since the index prefix
            // contains no space.
            paths.add(item.substring(item.indexOf(' ') + 1));
        }
        HashSet<String> expected = new HashSet<>();
        for (String dir : dirs) {
            expected.add(new File(root, dir).getPath());
            assertFalse(dir, new File(root, dir).exists());
        }
        assertEquals(expected, paths);
        assertEquals("Finished..!!", activity.scanFileText.getText().toString());
        assertEquals("Empty Folder Deleted", activity.statusText.getText().toString());
    }

    @Test
    public void deletesAndListsEmptyFoldersSkippingAndroidHiddenAndLostDir() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        EmptyFolderActivity activity = tapAndScan();
        assertListed(activity, "Old", "Music/Empty");
        // A parent emptied by this scan stays for the next one, which a second tap starts.
        assertTrue(new File(root, "Music").exists());
        activity.progressView.performClick();
        finish(activity);
        assertListed(activity, "Music");
        assertTrue(new File(root, "Android/Empty").exists());
        assertTrue(new File(root, ".cache").exists());
        assertTrue(new File(root, "LOST.DIR").exists());
    }

    @Test
    public void anUnlistableFolderLeavesItsSiblingsScanned() {
        EmptyFolderActivity activity = Robolectric.buildActivity(EmptyFolderActivity.class).setup().get();
        // Acts as a directory whose listing fails, returning null the way File.listFiles does when
        // a folder cannot be read.
        File locked = new File(root, "Locked") {
            @Override
            public File[] listFiles() {
                return null;
            }

            @Override
            public boolean isDirectory() {
                return true;
            }
        };
        File old = new File(root, "Old");
        // Calls scanFolders directly with a root that lists the failing folder before Old, so Old
        // is deleted only if the scan carries on past the null listing.
        activity.scanFolders(new File(root.getPath()) {
            @Override
            public File[] listFiles() {
                return new File[]{locked, old};
            }
        });
        assertFalse(old.exists());
    }

    @Test
    public void settingsIncludeAndroidAndHiddenFoldersButNeverLostDir() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // commit writes synchronously, so the activity reads both flags as true when it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("android_status", true).putBoolean("hidden_status", true).commit();
        EmptyFolderActivity activity = tapAndScan();
        assertListed(activity, "Old", "Music/Empty", "Android/Empty", ".cache");
        assertTrue(new File(root, "LOST.DIR").exists());
    }

    @Test
    public void withoutPermissionAsksFirstAndScansOnceGranted() {
        // No permissions are granted here, so the tap only requests them and nothing is scanned or
        // deleted.
        EmptyFolderActivity activity = tapAndScan();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        assertEquals(0, activity.listAdapter.getCount());
        assertTrue(new File(root, "Old").exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Granted results for request code 1 start the scan, which finish then runs.
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        finish(activity);
        assertListed(activity, "Old", "Music/Empty");
    }
}
