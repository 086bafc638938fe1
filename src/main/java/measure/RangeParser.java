/*
 * A stateless parser, shared through INSTANCE, that consumes two numbers and returns a new
 * two-element array. For example, 1 then 3 at scale 0.5 give {0.5, 1.5}.
 */
package measure;

import source.SourceException;
import source.ValueSource;

/**
 * Reads a range as two numbers, start then end, each multiplied by the scale.
 */
public final class RangeParser implements Measurable {
    public static final RangeParser INSTANCE = new RangeParser();

    @Override
    public Object measureScaled(ValueSource valueSource, float scale) throws SourceException {
        float start = Measure.readValue(valueSource) * scale;
        float end = Measure.readValue(valueSource) * scale;
        return new float[]{start, end};
    }
}
