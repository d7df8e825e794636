// Stand-in under the decompiled name nullsafety.NullChecks : hands on to kotlin.jvm.internal.Intrinsics.
package nullsafety;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {

    private NullChecks() {
    }

    // throwUninitializedPropertyAccessException
    public static void reportUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // checkNotNullParameter
    public static void requireParam(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
