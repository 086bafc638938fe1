package app.sysinfo;

import observer.PackageStatsObserver;
import system.repair.junk.cleaner.corrupt.files.repair.model.AppInfo;

/**
 * Ties one PackageStatsCallback to the AppInfo of the package being measured.
 */
public final class AppInfoCallback extends PackageStatsObserver.PackageStatsCallback {
    public final AppInfo appInfo;

    public AppInfoCallback(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
