// Pass-through under the decompiled name ci.Func1 (used by gallery/): kotlin.jvm.functions.Function1.
package ci;

import kotlin.jvm.functions.Function1;

public interface Func1 extends Function1<Object, Object> {
}
