/*
 * A stateless parser, shared through INSTANCE, that consumes exactly one number per call. For
 * example, 3 at scale 2 gives 6.0f, boxed as Float.
 */
package measure;

import source.SourceException;
import source.ValueSource;

/**
 * Reads one number as a Float, multiplied by the scale.
 */
public final class FloatParser implements Measurable {
    public static final FloatParser INSTANCE = new FloatParser();

    @Override
    public Object measureScaled(ValueSource valueSource, float scale) throws SourceException {
        return Measure.readValue(valueSource) * scale;
    }
}
