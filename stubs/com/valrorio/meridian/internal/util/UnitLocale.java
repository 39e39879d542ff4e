/*
 * Small working replacement for the indoor-maps SDK's UnitLocale: the measuring system of the default
 * locale (imperial in the United States, Liberia and Myanmar, metric elsewhere) and meters in that
 * system's distance unit (feet or meters).
 */
package com.valrorio.meridian.internal.util;

import java.util.Locale;

public enum UnitLocale {
    Imperial,
    Metric;

    private static final double FEET_PER_METER = 1 / 0.3048;

    public static UnitLocale getDefault() {
        String country = Locale.getDefault().getCountry();
        if ("US".equals(country) || "LR".equals(country) || "MM".equals(country)) {
            return Imperial;
        }
        return Metric;
    }

    public static double metersToDefaultDistanceMeasure(double meters) {
        return getDefault() == Imperial ? meters * FEET_PER_METER : meters;
    }
}
