package com.alrivio.base.adapter.gson.other;

import com.google.gson.ToNumberStrategy;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.math.BigDecimal;

public class AutoToNumberStrategy implements ToNumberStrategy {
    @Override
    public Number readNumber(JsonReader in) throws IOException {
        // Fractional inputs become Double ("1.5" and "1.0"). Integers outside the int range
        // become Long ("3000000000"). Everything else becomes Integer.
        final BigDecimal value = new BigDecimal(in.nextString());
        if (value.scale() > 0) {
            return value.doubleValue();
        }
        if (value.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) > 0
                || value.compareTo(BigDecimal.valueOf(Integer.MIN_VALUE)) < 0) {
            return value.longValue();
        }
        return value.intValue();
    }
}
