// Stand-in under the R8 name y91 (remove-object editor): the name of a one-touch status, an enum
// that R8 turned into the ints 1 to 5.
package com.google.android.gms.internal.ads;

public final class y91 {

    private y91() {
    }

    public static String c(int status) {
        switch (status) {
            case 1:
                return "LOADING";
            case 2:
                return "NO_SUGGESTION";
            case 3:
                return "SUGGESTION_FOUND";
            case 4:
                return "SUGGESTION_REMOVED";
            case 5:
                return "ERROR";
            default:
                return "null";
        }
    }
}
