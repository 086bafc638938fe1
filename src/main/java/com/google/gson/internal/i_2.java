package com.google.gson.internal;

import measure.Measurable;
import measure.Measure;

import source.SourceException;
import source.ValueSource;

/**
 * Reads one number as a Float, multiplied by the scale.
 */
public final class i_2 implements Measurable {
    public static final i_2 s = new i_2();

    @Override
    public Object measureScaled(ValueSource valueSource, float scale) throws SourceException {
        return Measure.readValue(valueSource) * scale;
    }
}
