// Stand-in under the R8 name com.airbnb.epoxy.x_2 : the end of a generated toString,
// sb.append(value).append(end).toString().
package com.airbnb.epoxy;

public final class x_2 {

    private x_2() {
    }

    public static String b(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
