package app.converter;

import ij.p;
import ij.q_2;

import java.util.Locale;

/**
 * Parses a String field value into a calendar using the formatter from
 * androidx.navigation.fragment.b_2.e().
 */
public final class StringConverter extends AbstractConverter implements ParsingConverter {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public final void parseInto(q_2 calendar, ij.n fieldValue, ij.a_2 chrono) {
        String str = (String) (Object) fieldValue;
        nj.l_2 formatter = androidx.navigation.fragment.b_2.e();
        // Clear the target first so only fields set by this string remain.
        calendar.clear();
        nj.n parser = formatter.b;
        // A formatter without a parser cannot parse at all, so this fails before anything is read.
        if (parser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        Locale locale = formatter.c;
        int position = parser.c(calendar, str, 0, locale);
        // Parsing must consume the whole string. Stopping at position 4 of a 6-character string
        // throws, and so does a negative position.
        if (position < str.length()) {
            if (position < 0) {
                p periodType = calendar.k();
                // Parse again with a formatter bound to the target's type
                (periodType != formatter.d ? new nj.l_2(formatter.a, formatter.b, locale, periodType) : formatter).a(str);
            }
            throw new IllegalArgumentException("Invalid format: \"" + str + "\"");
        }
    }

    @Override
    public final Class<?> getValueType() {
        return String.class;
    }
}
