// Stand-in under the R8 name androidx.lifecycle.w0_2 : hands on to androidx.core.os.BundleKt
// (bundleOf) and org.koin.dsl.ModuleDSLKt (module); h is the app's string-by-resource-name lookup.
package androidx.lifecycle;

import android.content.Context;
import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class w0_2 {

    private w0_2() {
    }

    // bundleOf
    @SafeVarargs
    public static Bundle a(Pair<String, ? extends Object>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    // module { } with createdAtStart = false
    public static Module j(Function1<? super Module, Unit> moduleDeclaration) {
        return ModuleDSLKt.module(false, moduleDeclaration);
    }

    // the string resource named resName, or null when the name is null or names no string
    public static String h(Context context, String resName) {
        if (resName == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(resName, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
