package app.converter;

import ij.p;

public abstract class AbstractConverter implements Converter {
    public p getPosition(ij.n obj) {
        return p.c();
    }

    @Override
    public final String toString() {
        // Renders as Converter[java.lang.String] for StringConverter; a null value type prints as
        // Converter[null].
        return di.j_2.b(new StringBuilder("Converter["), (getValueType() == null ? "null" : getValueType().getName()), "]");
    }
}
