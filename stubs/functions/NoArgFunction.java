// Stand-in for the Kotlin runtime's Function0 under another R8 name.
package functions;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction<R> extends Function0<R> {
}
