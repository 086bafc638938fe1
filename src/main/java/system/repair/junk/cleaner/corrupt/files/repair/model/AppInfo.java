/*
 * A mutable record of one package; the fields keep their defaults (null, 0, false) until filled,
 * so size reads 0 until the stats callback sets it.
 */
package system.repair.junk.cleaner.corrupt.files.repair.model;

import android.graphics.drawable.Drawable;

/**
 * One installed package, as AppScanTask reads it and AppManagerAdapter shows it.
 */
public class AppInfo {
    public Drawable icon;
    public String name;
    public String packageName;
    public String versionName;
    /**
     * Code, data and cache bytes; set by AppInfoCallback when the package's stats arrive.
     */
    public long size;
    /**
     * True when FLAG_SYSTEM is clear.
     */
    public boolean isUserApp;
    /**
     * True when FLAG_EXTERNAL_STORAGE is clear, so the app is installed on internal storage.
     */
    public boolean isInternalStorage;
}
