// Pass-through under the decompiled name functions.Action2: kotlin.jvm.functions.Function2.
package functions;

import kotlin.jvm.functions.Function2;

public interface Action2 extends Function2<Object, Object, Object> {
}
