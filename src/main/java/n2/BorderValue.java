/*
 * Keeps the list reference it is given; the list is not copied and stays mutable.
 */
package n2;

import java.util.List;

/**
 * The values read for one property, in order: Integer values, rounded.
 */
public final class BorderValue {
    public final List<Object> values;

    public BorderValue(List<Object> values) {
        this.values = values;
    }
}
