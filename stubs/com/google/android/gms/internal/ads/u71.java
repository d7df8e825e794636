// Stand-in under the R8 name com.google.android.gms.internal.ads.u71 : the project's status-bar
// tint helper (hands on to app.enhance.ui.StatusBars), kotlin.io.CloseableKt.closeFinally and a
// dp-to-pixel conversion.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;

import java.io.Closeable;

import app.enhance.ui.StatusBars;
import kotlin.io.CloseableKt;

public final class u71 {

    private u71() {
    }

    // status-bar colour and light/dark icons
    public static void c(Activity activity, int colorRes, boolean lightStatusBar) {
        StatusBars.tint(activity, colorRes, lightStatusBar);
    }

    // closeFinally
    public static void d(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    // dp to pixels, rounded
    public static int e(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
