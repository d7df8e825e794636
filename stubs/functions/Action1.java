// Pass-through under the decompiled name functions.Action1: kotlin.jvm.functions.Function1.
package functions;

import kotlin.jvm.functions.Function1;

public interface Action1 extends Function1<Object, Object> {
}
