/*
 * Checked exception carrying a caller-given message, which must not be null.
 */
package koin.errors;

import kotlin.jvm.internal.Intrinsics;

public final class KoinException extends Exception {

    public KoinException(String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
