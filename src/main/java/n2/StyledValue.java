/*
 * Stores the list reference as given; its contents can still change afterwards.
 */
package n2;

import java.util.List;

/**
 * The values read for one property, in order: Float values.
 */
public final class StyledValue {
    public final List<Object> values;

    public StyledValue(List<Object> values) {
        this.values = values;
    }
}
