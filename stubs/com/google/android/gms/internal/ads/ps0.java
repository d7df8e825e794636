// Stand-in under the R8 name com.google.android.gms.internal.ads.ps0 : hands on to
// kotlinx.coroutines.flow.StateFlowKt.
package com.google.android.gms.internal.ads;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ps0 {

    private ps0() {
    }

    // MutableStateFlow(value)
    public static <T> MutableStateFlow<T> a(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
