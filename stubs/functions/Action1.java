// Stand-in for the Kotlin runtime's Function1 under its R8 name.
package functions;

import kotlin.jvm.functions.Function1;

public interface Action1<P1, R> extends Function1<P1, R> {
}
