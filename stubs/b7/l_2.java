// Stand-in for the Facebook SDK (not served here) under the R8 name b7.l_2 = FacebookSdk:
// a() = getApplicationContext, b() = getApplicationId (no Facebook app is configured: empty).
package b7;

import android.content.Context;

import kotlin.jvm.internal.Reflection;
import org.koin.core.context.GlobalContext;

public final class l_2 {

    private l_2() {
    }

    public static Context a() {
        // the application context Koin was started with
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    }

    public static String b() {
        return "";
    }
}
