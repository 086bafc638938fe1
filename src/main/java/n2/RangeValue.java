/*
 * Keeps the given list by reference; each entry is a two-float array, and the list itself stays
 * mutable.
 */
package n2;

import java.util.List;

/**
 * The values read for one property, in order: float[] ranges, start then end.
 */
public final class RangeValue {
    public final List<Object> values;

    public RangeValue(List<Object> values) {
        this.values = values;
    }
}
