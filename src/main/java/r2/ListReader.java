/*
 * Collects parser results from a ValueSource into a new list, one entry per measureScaled call,
 * until hasNext reports nothing left.
 */
package r2;

import h2.Composition;

import java.util.ArrayList;
import java.util.List;

import measure.Measurable;

import source.SourceException;
import source.ValueSource;

/**
 * Reads a list of values from a source.
 */
public final class ListReader {
    private ListReader() {
    }

    /**
     * Reads every value left in the source with the parser, at the given scale, in order. The
     * composition and the multiDimensional flag (each value spans several numbers, as a point
     * does) tell what is read; the parser itself takes as many numbers as one value needs.
     */
    public static List<Object> read(ValueSource source, Composition composition, float scale, Measurable parser, boolean multiDimensional) throws SourceException {
        // An empty source gives an empty list, never null.
        List<Object> values = new ArrayList<>();
        while (source.hasNext()) {
            // A source that ends mid-value, such as one number left for a two-number parser, makes
            // nextDouble throw SourceException, so no partial list is returned.
            values.add(parser.measureScaled(source, scale));
        }
        return values;
    }
}
