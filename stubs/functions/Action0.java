// Stand-in for the Kotlin runtime's Function0 under its R8 name.
package functions;

import kotlin.jvm.functions.Function0;

public interface Action0<R> extends Function0<R> {
}
