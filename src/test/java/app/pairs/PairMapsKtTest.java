/*
 * Checks that PairMapsKt.toMap chooses its result by pair count. An empty list gives the shared
 * EmptyPairMap, and one pair gives an unmodifiable single-entry map. Several pairs give a map in
 * first-insertion key order, where a repeated key takes its last value.
 */
package app.pairs;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import app.tuples.ValuePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class PairMapsKtTest {
    @Test
    public void toMapByPairCount() {
        assertSame(EmptyPairMap.INSTANCE, PairMapsKt.toMap(new ArrayList<>()));
        assertTrue(EmptyPairMap.INSTANCE.isEmpty());

        Map one = PairMapsKt.toMap(Collections.singletonList(new ValuePair<>("k", 1)));
        assertEquals(Collections.singletonMap("k", 1), one);
        assertThrows(UnsupportedOperationException.class, () -> one.put("x", 2));

        // For the pairs b=1, a=2, b=3 the keys stay [b, a] because b keeps its first slot, while
        // its value becomes 3 from the last pair.
        Map many = PairMapsKt.toMap(new ArrayList<>(asList(new ValuePair<>("b", 1), new ValuePair<>("a", 2), new ValuePair<>("b", 3))));
        assertEquals(asList("b", "a"), new ArrayList<>(many.keySet()));
        assertEquals(asList(3, 2), new ArrayList<>(many.values()));
    }
}
