/*
 * Base for Joda-Time converters: every object gets the standard period type, and toString shows
 * the supported class name, or null when there is none.
 */
package app.converter;

import org.joda.time.PeriodType;
import org.joda.time.convert.Converter;

public abstract class AbstractConverter implements Converter {
    public PeriodType getPeriodType(Object obj) {
        return PeriodType.standard();
    }

    @Override
    public final String toString() {
        return "Converter[" + (getSupportedType() == null ? "null" : getSupportedType().getName()) + "]";
    }
}
