/*
 * Builds a map from pairs, choosing the result by size: a shared empty map for none, an immutable
 * single-entry map for one, otherwise a LinkedHashMap filled in iteration order.
 */
package app.pairs;

import app.tuples.ValuePair;
import app.sysinfo.SizeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PairMapsKt extends SizeUtils {
    public static final Map toMap(Iterable iterable) {
        int size = ((Collection) iterable).size();
        if (size == 0) {
            return EmptyPairMap.INSTANCE;
        }
        // For two or more pairs the map is presized by SizeUtils.mapCapacity from the count.
        if (size != 1) {
            return putAllPairs(iterable, new LinkedHashMap(SizeUtils.mapCapacity(((Collection) iterable).size())));
        }
        ValuePair pair = (ValuePair) ((List) iterable).get(0);
        return Collections.singletonMap(pair.first, pair.second);
    }

    public static final Map putAllPairs(Iterable iterable, Map map) {
        for (ValuePair pair : (ArrayList<ValuePair>) iterable) {
            // A repeated key overwrites the earlier value but keeps that key's first position, so
            // pairs (a,1),(a,2) give {a=2}.
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
