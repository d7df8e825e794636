// Stand-in under the R8 name androidx.datastore.preferences.protobuf.h_2 : the end of a generated
// toString, sb.append(value).append(end).toString().
package androidx.datastore.preferences.protobuf;

public final class h_2 {

    private h_2() {
    }

    public static String b(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
