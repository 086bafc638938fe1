/*
 * A static helper shared by the parsers; readValue narrows the source's double to float, so extra
 * precision is lost.
 */
package measure;

import source.SourceException;
import source.ValueSource;

/**
 * Reads plain measures from a ValueSource.
 */
public final class Measure {
    private Measure() {
    }

    /** The next number of the source, as a float. */
    public static float readValue(ValueSource valueSource) throws SourceException {
        return (float) valueSource.nextDouble();
    }
}
