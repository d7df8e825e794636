// Stand-in for firebase-config's internal ConfigFetchHandler (R8 name
// com.google.firebase.remoteconfig.internal.b_2); only the members app/callbacks2 calls; the
// published library never calls it here.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class b_2 {
    // Backoff durations in minutes after repeated throttled fetches.
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    // Fetches when the cache is older than the given age.
    public Task b(long minimumFetchIntervalSeconds, Task task, Map configHeaders) {
        throw new UnsupportedOperationException("stand-in");
    }
}
