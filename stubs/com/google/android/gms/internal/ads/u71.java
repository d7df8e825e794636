// Stand-in under the R8 name com.google.android.gms.internal.ads.u71 : the project's status-bar
// tint helper; hands on to app.enhance.ui.StatusBars.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.enhance.ui.StatusBars;

public final class u71 {

    private u71() {
    }

    // status-bar colour and light/dark icons
    public static void c(Activity activity, int colorRes, boolean lightStatusBar) {
        StatusBars.tint(activity, colorRes, lightStatusBar);
    }
}
