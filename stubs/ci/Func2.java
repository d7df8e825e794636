// Pass-through under the decompiled name ci.Func2 (used by gallery/): kotlin.jvm.functions.Function2.
package ci;

import kotlin.jvm.functions.Function2;

public interface Func2 extends Function2<Object, Object, Object> {
}
