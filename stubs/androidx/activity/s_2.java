// Stand-in under the R8 name androidx.activity.s_2: hands on to kotlinx.coroutines SupervisorJob (a).
package androidx.activity;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class s_2 {

    private s_2() {
    }

    public static CompletableJob a() {
        return SupervisorKt.SupervisorJob(null);
    }
}
