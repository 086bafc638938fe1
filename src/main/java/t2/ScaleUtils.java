/*
 * Reads the density from system resources rather than a context. Multiply dp by it; 10 dp at 2.0
 * gives 20 px.
 */
package t2;

import android.content.res.Resources;

/**
 * The display scale, to turn density-independent measures into pixels.
 */
public final class ScaleUtils {
    private ScaleUtils() {
    }

    /** The display density: 1.0 at 160 dpi, 2.0 at 320 dpi. */
    public static float scale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
