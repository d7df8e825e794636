// Stand-in under the R8 name ad.a_2 for the outlined StringBuilder step: appends the number and the
// suffix and returns the text.
package ad;

public final class a_2 {

    private a_2() {
    }

    public static String c(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
