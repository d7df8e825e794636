// Stand-in under the R8 name com.google.android.gms.internal.ads.oi0 : hands on to
// androidx.viewbinding.ViewBindings and kotlin.LazyKt.
package com.google.android.gms.internal.ads;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class oi0 {

    private oi0() {
    }

    // findChildViewById, with the id first
    public static View d(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    // lazy(mode, initializer); the mode comes unboxed as ordinal + 1 (1 = SYNCHRONIZED, 3 = NONE)
    public static <T> Lazy<T> f(int mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    // lazy(initializer)
    public static <T> Lazy<T> g(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
