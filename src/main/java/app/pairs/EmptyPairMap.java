/*
 * A single shared empty map: AbstractMap derives its size, lookups and iteration from the
 * always-empty entry set, and its inherited put throws UnsupportedOperationException.
 */
package app.pairs;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The shared empty map that toMap returns for no pairs.
 */
public final class EmptyPairMap extends AbstractMap<Object, Object> implements Serializable {
    public static final EmptyPairMap INSTANCE = new EmptyPairMap();

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
