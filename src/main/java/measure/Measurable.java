/*
 * The parsers implement this; ListReader calls measureScaled again and again until the source is
 * exhausted.
 */
package measure;

import source.SourceException;
import source.ValueSource;

/**
 * Reads one value from a source, multiplying its measures by the given scale.
 */
public interface Measurable {
    Object measureScaled(ValueSource valueSource, float scale) throws SourceException;
}
