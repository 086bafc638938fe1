package system.repair.junk.cleaner.corrupt.files.repair;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import at.grabner.circleprogress.CircleProgressView;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import ads.AdHelper;
import ads.AppUtils;
import ads.ConsentManager;
import app.ads.SetTextTask;

/**
 * Activity class for removing all empty folders from your internal storage and sd card
 */
public class EmptyFolderActivity extends AppCompatActivity {

    public String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public boolean scanning;

    public CircleProgressView progressView;

    public android.widget.ListView listView;
    public ArrayAdapter<String> listAdapter;
    public ArrayList<String> foundItems;
    public int foundCount;

    public android.widget.ImageView statusIcon;
    public android.widget.TextView statusText;

    public com.wang.avi.AVLoadingIndicatorView loadingIndicator;

    public android.widget.TextView scanFileText;

    public SharedPreferences prefs;

    public ads.ConsentManager consentManager;

    public boolean includeAndroidDir,showHiddenFiles;

    public String sdCardUri;

    // SD_STATUS
    public boolean scanSdCard;

    public EmptyFolderActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_emptyfolder);

        scanning = false;
        includeAndroidDir = false;
        showHiddenFiles = false;
        scanSdCard = false;

        activity = EmptyFolderActivity.this;

        // An ad is requested only when a network is available.
        if (ads.AppUtils.isNetworkAvailable(activity)) {
            ads.AdHelper.showAd(this);
        }

        consentManager = new ads.ConsentManager(activity);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        loadingIndicator = findViewById(R.id.avi);
        statusIcon = findViewById(R.id.img_ic);
        statusText = findViewById(R.id.txt_delete);
        scanFileText = findViewById(R.id.scanfileText);

        // List stuff
        listView = findViewById(R.id.listview);
        foundItems = new ArrayList<>();
        listAdapter = new ArrayAdapter<>(activity,
                R.layout.item_emptyfoldercleaner,
                R.id.list_content,
                foundItems);

        listView.setAdapter(listAdapter);

        progressView = findViewById(R.id.circle_progress);
        progressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanning flag keeps a second scan from starting while one is running. It is
                // set in resetProgress and cleared when the scan ends.
                if (!scanning) {
                    /* If SDK older than 6, or permissions are already granted, can start the scan */
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean hasPermission = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null && storagePermissions != null) {
                            for (String permission : storagePermissions) {
                                if (ContextCompat.checkSelfPermission(activity, permission)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    hasPermission = false;
                                    break;
                                }
                            }
                        }
                        if (!hasPermission) {
                            // Request code 1 must match the case handled in
                            // onRequestPermissionsResult.
                            requestPermissions(storagePermissions, 1);
                        } else {
                            // The list and the rank count are cleared before the task starts, so
                            // the scan's entries are ranked from 1.
                            resetProgress();
                            new ScanTask().execute();
                        }
                    } else {
                        resetProgress();
                        new ScanTask().execute();
                    }

                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    public final void resetProgress() {
        progressView.startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        progressView.setVisibility(View.VISIBLE);
        scanning = true;

        // Clearing the list and resetting foundCount restarts the ranks at 1 for the new scan.
        try {
            if (!foundItems.isEmpty()) {
                foundItems.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        foundCount = 0;
    }


    /* Starts one scan after the answer, unless one is already running */

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                int length = permissions.length;
                for (int i = 0; i < length; i++) {
                    String permission = permissions[i];
                    // resetProgress sets the scanning flag, so at most one scan starts here.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED
                            && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !shouldShowRequestPermissionRationale(permission))
                            && !scanning) {
                        resetProgress();
                        new ScanTask().execute();
                    }
                }
                if (!scanning) {
                    resetProgress();
                    new ScanTask().execute();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public final class ScanTask extends AsyncTask<Void, Void, Integer> {
        private WeakReference<Activity> parent = new WeakReference<>(null);

        @SuppressLint("WrongConstant")
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The Android-folder setting is read again for every scan. prefs is assigned in
            // onResume, which runs before any click can start a scan.
            includeAndroidDir = prefs.getBoolean("android_status", false);
            loadingIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        public final Integer doInBackground(Void... voids) {
            scanFolders(Environment.getExternalStorageDirectory());
            if(scanSdCard) {
                // Only the first root reported by getStorageRoots is scanned.
                scanFolders(new File(getStorageRoots(activity)[0]));
            }
            return 1;
        }

        @SuppressLint("WrongConstant")
        @Override
        public final void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The result value is not used. These views switch to the finished state whenever the
            // scan returns.
            progressView.setVisibility(View.INVISIBLE);
            loadingIndicator.setVisibility(View.GONE);
            scanning = false;
            statusIcon.setImageResource(R.drawable.right_tick);
            statusText.setText("Empty Folder Deleted");
            runOnUiThread(new SetTextTask(activity, "Finished..!!"));
        }
    }


    /* Delete all empty folders */

    public final void scanFolders(File directory) {
        try {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Folders named "Android" are skipped unless includeAndroidDir is set, and
                    // hidden folders unless showHiddenFiles is set. "LOST.DIR" is always skipped.
                    // All name checks ignore case.
                    if (file.isDirectory()
                            && !(!includeAndroidDir && file.getName().equalsIgnoreCase("Android"))
                            && !(!showHiddenFiles && file.isHidden())
                            && !file.getName().equalsIgnoreCase("LOST.DIR")
                    ) {
                        String path = file.getPath();

                        // Each directory visited is shown as the current scan path.
                        runOnUiThread(new SetTextTask(activity, path));

                        // A directory with no entries is deleted here; any other directory is
                        // scanned recursively. A parent that holds only empty folders is checked
                        // before its children are removed, so it stays in place until a later
                        // scan. A folder that cannot be listed gives null and is not deleted;
                        // its siblings are still scanned.
                        File[] children = file.listFiles();
                        if (children != null && children.length == 0) {
                            deleteEmptyFolder(file);
                        } else {
                            scanFolders(file);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void deleteEmptyFolder(final File file) {
        // Add to list
        final int rank = ++foundCount;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The entry is added before any delete is tried, so the list shows folders that
                // were attempted, not folders confirmed as removed.
                foundItems.add(rank + " " + file.getPath());
                listAdapter.notifyDataSetChanged();
                listView.setSelection(listAdapter.getCount() - 1);
            }
        });

        DocumentFile documentFile;
        try {
            /* Try the easy way first */
            if (file.delete()) {
                return;
            }

            /* If that fails, check if we MIGHT be on an sdcard or something */
            String storageRoot = findStorageRoot(file, activity);
            boolean isSdCard = (storageRoot != null);

            if (!isSdCard) {
                /* If not, try deleting it once more */
                file.delete();
                return;
            }
            /* Else try to get a document for it through the SD card tree */
            documentFile = getDocumentFile(file, this);
            // With no tree grant or no resolvable document, this throws and the catch below ends
            // the attempt, leaving the folder in place.
            Objects.requireNonNull(documentFile);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Failures are ignored, so a folder that cannot be removed through the document tree
            // still stays listed.
            documentFile.delete();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {

            prefs = PreferenceManager.getDefaultSharedPreferences(
                    getApplicationContext());
            // Hidden-folder and SD card settings are reloaded on every resume, so changes made
            // elsewhere apply to the next scan.
            showHiddenFiles = prefs.getBoolean("hidden_status", false);

            sdCardUri = prefs.getString("sdCardUri", null);
            scanSdCard = prefs.getBoolean("sd_status1", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get a document corresponding to the given file (for writing on the external SD card). If the file is not
     * existing, it is created.
     *
     * @param file        The file.
     * @return The document, or null if it can't be resolved
     */
    public final @Nullable
    DocumentFile getDocumentFile(final File file, final Context context) {

        String baseFolder = findStorageRoot(file, context);

        if (baseFolder == null) {
            return null;
        }

        try {

            String fullPath = file.getCanonicalPath();
            if (!baseFolder.equals(fullPath)) {
                // The +1 skips the separator after the root. For example, root
                // "/storage/ABCD-1234" and path "/storage/ABCD-1234/DCIM/Old" give "DCIM/Old". The
                // root itself has no relative path, so it returns null.
                String relativePath = fullPath.substring(baseFolder.length() + 1);

                Uri treeUri;
                // sdCardUri comes from preferences in onResume. Without a stored tree grant, no
                // document can be resolved.
                if (sdCardUri != null) {
                    treeUri = Uri.parse(sdCardUri);
                } else {
                    treeUri = null;
                }

                // Start with root of SD card and then parse through document tree.
                if (treeUri == null) {
                    return null;
                }
                DocumentFile document = DocumentFile.fromTreeUri(context, treeUri);

                // Each path segment is looked up in turn, starting from the tree root document.
                String[] parts = relativePath.split("\\/");
                for (int i = 0; i < parts.length; i++) {
                    DocumentFile nextDocument = document.findFile(parts[i]);

                    // A missing segment is created under the current document, as a folder or, for
                    // the last segment, a file. If a create call fails, the document becomes null,
                    // which ends in a null return.
                    if (nextDocument == null) {
                        if (i >= parts.length - 1) {
                            document = document.createFile("image", parts[i]);
                        } else {
                            document = document.createDirectory(parts[i]);
                        }
                    } else {
                        document = nextDocument;
                    }
                }

                return document;
            }
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * Get a list of external SD card paths.
     *
     * @return A list of external SD card paths.
     */
    public static String[] getStorageRoots(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        // Try getExternalFilesDirs
        File[] files = context
                .getExternalFilesDirs("external");
        for (File file : files) {
            // Any volume other than the primary one counts as a removable root.
            if (file != null && !file.equals(context.getExternalFilesDir("external"))) {
                // The root is the part before "/Android/data". For example,
                // "/storage/ABCD-1234/Android/data/pkg/files/external" gives "/storage/ABCD-1234".
                int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                if (index < 0) {
                    android.util.Log.w("log", "Unexpected external file dir: "
                            + file.getAbsolutePath());
                } else {
                    String path = file.getAbsolutePath().substring(0, index);
                    try {
                        path = new File(path).getCanonicalPath();
                    } catch (IOException e) {
                        // Keep non-canonical path.
                    }
                    paths.add(path);
                }
            }
        }
        // Fall back to a default SD card path
        if (paths.isEmpty()) {
            // Because of this fallback the result is never empty, so index 0 always exists for
            // callers.
            paths.add("/storage/sdcard1");
        }
        return paths.toArray(new String[0]);
    }

    /**
     * Determine the main folder of the external SD card containing the given file.
     *
     * @param file the file.
     * @return The main folder of the external SD card containing this file, if the file is on an SD card. Otherwise,
     * null is returned.
     */
    public static @Nullable
    String findStorageRoot(File file, Context context) {
        for (String storageRoot : getStorageRoots(context)) {
            try {
                // This is a plain prefix match on canonical paths, and the first matching root
                // wins.
                if (file.getCanonicalPath().startsWith(storageRoot)) {
                    return storageRoot;
                }
            } catch (IOException e) {
                // Continue with next SD card.
            }
        }

        return null;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.share:
                AppUtils.shareApp(this);
                return true;
            case R.id.rate:
                if (AppUtils.isNetworkAvailable(this)) {
                    AppUtils.rateApp(this);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            case R.id.change_consent:
                if (AppUtils.isNetworkAvailable(this)) {
                    // The dialog stays up until the consent update callback dismisses it.
                    final ProgressDialog dialog = new ProgressDialog(this);
                    dialog.setMessage("Please wait...");
                    dialog.show();

                    ConsentInformation consentInformation = ConsentInformation.getInstance(this);
                    String[] publisherIds = {"pub-0000000000000000"};
                    consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                        @Override
                        public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                            // User's consent status successfully updated.
                            if (ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
                                dialog.dismiss();
                                consentManager.requestConsent();
                            } else {
                                dialog.dismiss();
                                Toast toast = Toast.makeText(getApplicationContext(), "You are not in EEA Country", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }

                        @Override
                        public void onFailedToUpdateConsentInfo(String reason) {
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please Enable Internet Connection.", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
