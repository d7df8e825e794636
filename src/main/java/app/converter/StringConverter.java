/*
 * Fills a mutable Joda-Time period from an ISO-8601 string. The period is zeroed, the ISO standard
 * parser writes fields starting at offset 0, and input the parser does not consume to its end is
 * rejected with IllegalArgumentException.
 */
package app.converter;

import org.joda.time.Chronology;
import org.joda.time.PeriodType;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.convert.PeriodConverter;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodParser;

import java.util.Locale;

/**
 * Parses a String field value into a calendar using the formatter from
 * ISOPeriodFormat.standard().
 */
public final class StringConverter extends AbstractConverter implements PeriodConverter {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public final void setInto(ReadWritablePeriod calendar, Object fieldValue, Chronology chrono) {
        String str = (String) (Object) fieldValue;
        PeriodFormatter formatter = ISOPeriodFormat.standard();
        // Zeroing first means fields absent from the string stay 0 rather than keeping earlier
        // values.
        calendar.clear();
        PeriodParser parser = formatter.getParser();
        if (parser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        Locale locale = formatter.getLocale();
        int position = parser.parseInto(calendar, str, 0, locale);
        // A negative position means the parse failed, and a smaller positive one means trailing
        // text, e.g. 3 on a 4-character string; both end in the exception below unless the
        // re-parse throws first.
        if (position < str.length()) {
            if (position < 0) {
                PeriodType periodType = calendar.getPeriodType();
                // Parse again with a formatter bound to the target's type
                formatter.withParseType(periodType).parseMutablePeriod(str);
            }
            throw new IllegalArgumentException("Invalid format: \"" + str + "\"");
        }
    }

    @Override
    public final Class<?> getSupportedType() {
        return String.class;
    }
}
