// Stand-in under the R8 name androidx.lifecycle.w0_2 : hands on to androidx.core.os.BundleKt
// (bundleOf) and org.koin.dsl.ModuleDSLKt (module).
package androidx.lifecycle;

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
}
