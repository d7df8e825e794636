// Pass-through under the decompiled name functions.Action0: kotlin.jvm.functions.Function0.
package functions;

import kotlin.jvm.functions.Function0;

public interface Action0 extends Function0<Object> {
}
