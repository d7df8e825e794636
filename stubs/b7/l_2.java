// Stand-in for the Facebook SDK (not served here) under the R8 name b7.l_2 = FacebookSdk:
// a() = getApplicationContext, b() = getApplicationId (no Facebook app is configured: empty).
package b7;

import android.content.Context;

import ixvelio.app.remove.IxveLioApplication;

public final class l_2 {

    private l_2() {
    }

    public static Context a() {
        return IxveLioApplication.getContext();
    }

    public static String b() {
        return "";
    }
}
