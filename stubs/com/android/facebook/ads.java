// Stand-in for com.android.facebook.ads (not part of any served SDK): HomeActivity calls get(activity)
// as onResume starts; the stand-in does nothing.
package com.android.facebook;

import android.app.Activity;

public final class ads {

    private ads() {
    }

    public static void get(Activity activity) {
    }
}
