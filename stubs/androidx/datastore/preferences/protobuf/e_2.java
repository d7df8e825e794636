// Stand-in under the R8 name androidx.datastore.preferences.protobuf.e_2 : the end of a generated
// toString, sb.append(flag).append(end).toString().
package androidx.datastore.preferences.protobuf;

public final class e_2 {

    private e_2() {
    }

    public static String c(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
