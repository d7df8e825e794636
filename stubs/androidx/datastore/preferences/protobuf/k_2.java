// Stand-in under the R8 name androidx.datastore.preferences.protobuf.k_2 : hands on to android.os.Bundle.
package androidx.datastore.preferences.protobuf;

import android.os.Bundle;

public final class k_2 {

    private k_2() {
    }

    // a new, empty Bundle (the analytics parameters builder's bundle)
    public static Bundle b() {
        return new Bundle();
    }
}
