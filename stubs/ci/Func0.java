// Pass-through under the decompiled name ci.Func0 (used by gallery/): kotlin.jvm.functions.Function0.
package ci;

import kotlin.jvm.functions.Function0;

public interface Func0 extends Function0<Object> {
}
