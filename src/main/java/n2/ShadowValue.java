/*
 * Keeps the given list by reference, without copying; the list itself stays mutable.
 */
package n2;

import java.util.List;

/**
 * The values read for one property, in order: PointF offsets, x and y.
 */
public final class ShadowValue {
    public final List<Object> values;

    public ShadowValue(List<Object> values) {
        this.values = values;
    }
}
