/*
 * Scans installed packages on a background thread, reports progress as scanned-of-total counts,
 * and then, on the UI thread, splits the results into user and system apps for the owning
 * SoftwareFragment. While scanning it reads the owner's activity and packageSizeMethod. Afterwards
 * it writes the owner's userApps, systemApps and adapter and updates topText and listView, so the
 * owner's onCreateView must have run before execute. Each AppInfo is also handed to an
 * AppInfoCallback that writes its size.
 */
package app.sysinfo;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import adapter.AppManagerAdapter;
import system.repair.junk.cleaner.corrupt.files.repair.R;
import system.repair.junk.cleaner.corrupt.files.repair.model.AppInfo;

public final class AppScanTask extends AsyncTask<Void, Integer, List<AppInfo>> {
    public final SoftwareFragment owner;
    /**
     * Counts the packages visited and is only ever incremented. A task instance runs once, so the
     * counter never needs resetting.
     */
    public int scannedCount = 0;

    public AppScanTask(SoftwareFragment owner) {
        this.owner = owner;
    }

    @Override
    public final List<AppInfo> doInBackground(Void... unused) {
        // Runs off the UI thread and only queries PackageManager here. Every view update goes
        // through publishProgress and onPostExecute.
        PackageManager packageManager = owner.activity.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);

        // The first report is 0 of n, so the progress text shows the total before any package is
        // processed. With no packages it stays at 0 of 0.
        publishProgress(new Integer[]{0, packages.size()});
        ArrayList<AppInfo> appInfoList = new ArrayList<>();
        for (PackageInfo packageInfo : packages) {
            // The pre-increment makes the first package report 1 of n and the last n of n. For 3
            // packages the updates are 0/3, 1/3, 2/3 and 3/3.
            publishProgress(new Integer[]{++scannedCount, packages.size()});
            AppInfo appInfo = new AppInfo();
            appInfo.icon = packageInfo.applicationInfo.loadIcon(packageManager);
            // isUserApp is true only when FLAG_SYSTEM is clear. onPostExecute sorts on isUserApp.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                appInfo.isUserApp = false;
            } else {
                appInfo.isUserApp = true;
            }
            // isInternalStorage is the inverse of FLAG_EXTERNAL_STORAGE.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
                appInfo.isInternalStorage = false;
            } else {
                appInfo.isInternalStorage = true;
            }
            appInfo.name = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            appInfo.packageName = packageInfo.packageName;
            appInfo.versionName = packageInfo.versionName;
            try {
                // The reflected call gets the package name and a callback bound to this AppInfo.
                // If packageSizeMethod is null or the call throws, the exception is swallowed and
                // the app is still listed, with no size from this call.
                owner.packageSizeMethod.invoke(owner.activity.getPackageManager(), new Object[]{packageInfo.packageName, new AppInfoCallback(appInfo)});
            } catch (Exception ignored) {
            }
            appInfoList.add(appInfo);
        }
        return appInfoList;
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public final void onPostExecute(List<AppInfo> appInfoList) {
        // Runs on the UI thread with the list that doInBackground returned.
        super.onPostExecute(appInfoList);
        // Any failure while updating the owner, such as requireContext throwing after the fragment
        // is detached, is swallowed and stops the update at that point.
        try {
            owner.showProgress(false);
            long totalSize = 0;
            // New lists are created on every run, so a rescan replaces the previous results
            // instead of appending to them.
            owner.userApps = new ArrayList<>();
            owner.systemApps = new ArrayList<>();
            for (AppInfo appInfo : appInfoList) {
                if (appInfo.isUserApp) {
                    // Only user apps add to totalSize, which is displayed only at position 0.
                    totalSize += appInfo.size;
                    owner.userApps.add(appInfo);
                } else {
                    owner.systemApps.add(appInfo);
                }
            }
            // Position 0 shows user apps with their count and the summed size. Any other position
            // shows system apps under the text set in onResume.
            if (owner.position == 0) {
                owner.topText.setText(owner.requireContext().getString(R.string.software_top_text,
                        owner.userApps.size(), SizeUtils.readableSize(totalSize)));
                owner.adapter = new AppManagerAdapter(owner.activity, owner.userApps);
                owner.listView.setAdapter(owner.adapter);
                return;
            }
            owner.adapter = new AppManagerAdapter(owner.activity, owner.systemApps);
            owner.listView.setAdapter(owner.adapter);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onPreExecute() {
        try {
            owner.showProgress(true);
            // Shows the plain scanning text until the first onProgressUpdate replaces it with
            // counts.
            owner.progressText.setText(R.string.scanning);
        } catch (Exception ignored) {
        }
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Integer[] progress) {
        // The catch covers updates that arrive after the fragment is detached, where
        // requireContext throws.
        try {
            // progress[0] is the scanned count and progress[1] the total, in the order
            // doInBackground publishes them.
            owner.progressText.setText(owner.requireContext().getString(R.string.scanning_m_of_n, progress[0], progress[1]));
        } catch (Exception ignored) {
        }
    }
}
