/*
 * Converts a byte count to short readable text and works out a hash-map capacity for an expected
 * entry count. Both are static and keep no state.
 */
package app.sysinfo;

import java.util.Locale;

/**
 * Size helpers: a byte count as readable text, and the capacity a hash map needs for a number of
 * entries.
 */
public class SizeUtils {

    /**
     * Bytes as readable text in steps of 1024 with one decimal, for example "12.5 MB"; under
     * 1 KB plain bytes such as "512 B".
     */
    public static String readableSize(long size) {
        // The loop stops at EB, so no index overflows: even Long.MAX_VALUE ends near 8.0 EB.
        String[] units = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Below 1024 the raw count is printed with no decimal, negative sizes included, for
        // example -5 gives "-5 B". 1536 instead divides once, giving "1.5 KB".
        if (unit == 0) {
            return size + " B";
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /**
     * A capacity that holds this many entries without rehashing at the default load factor of
     * 0.75.
     */
    public static int mapCapacity(int expectedSize) {
        // Small counts just add one: 0 gives 1 and 2 gives 3. A negative count passes through here
        // too, for example -1 gives 0.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // For example, 12 gives 12 / 0.75 + 1 = 17.
        return (int) (expectedSize / 0.75f + 1.0f);
    }
}
