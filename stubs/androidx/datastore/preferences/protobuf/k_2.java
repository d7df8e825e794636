// Stand-in under the R8 name androidx.datastore.preferences.protobuf.k_2 : hands on to android.os.Bundle;
// a is a String step of a generated hashCode.
package androidx.datastore.preferences.protobuf;

import android.os.Bundle;

public final class k_2 {

    private k_2() {
    }

    // one hashCode step of a data class over a String: (hash + value.hashCode()) * multiplier
    public static int a(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    // a new, empty Bundle (the analytics parameters builder's bundle)
    public static Bundle b() {
        return new Bundle();
    }
}
