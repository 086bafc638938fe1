/*
 * Mutable row data; both public fields start null until they are set.
 */
package model;

import android.graphics.drawable.Drawable;

/**
 * One row of the junk list: the app's icon and the data path the row shows.
 */
public class JunkItem {
    public Drawable icon;
    public String path;
}
