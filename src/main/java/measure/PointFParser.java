/*
 * A stateless parser, shared through INSTANCE, that consumes two numbers per call. For example, 4
 * then 5 at scale 2 give PointF(8, 10).
 */
package measure;

import android.graphics.PointF;

import source.SourceException;
import source.ValueSource;

/**
 * Reads a point as two numbers, x then y, each multiplied by the scale.
 */
public final class PointFParser implements Measurable {
    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public Object measureScaled(ValueSource valueSource, float scale) throws SourceException {
        float x = Measure.readValue(valueSource) * scale;
        // The order of the reads fixes the meaning: the first number is always x.
        float y = Measure.readValue(valueSource) * scale;
        return new PointF(x, y);
    }
}
