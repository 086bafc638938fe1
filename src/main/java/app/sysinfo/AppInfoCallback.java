package app.sysinfo;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import system.repair.junk.cleaner.corrupt.files.repair.model.AppInfo;

/**
 * Ties one IPackageStatsObserver to the AppInfo of the package being measured.
 */
public final class AppInfoCallback extends IPackageStatsObserver.Stub {
    public final AppInfo appInfo;

    public AppInfoCallback(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Stores the package's code, data and cache bytes as its size; a failed lookup leaves it 0.
     */
    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        if (succeeded) {
            appInfo.size = stats.codeSize + stats.dataSize + stats.cacheSize;
        }
    }
}
