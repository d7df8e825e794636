// Stand-in under the R8 name androidx.activity.r_2: the outlined StringBuilder start
// b(prefix, number, suffix).
package androidx.activity;

public final class r_2 {

    private r_2() {
    }

    public static StringBuilder b(String prefix, int number, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(number);
        sb.append(suffix);
        return sb;
    }
}
