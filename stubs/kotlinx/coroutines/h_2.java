// Stand-in under the R8 name kotlinx.coroutines.h_2 : hands on to kotlinx.coroutines.BuildersKt.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class h_2 {

    private h_2() {
    }

    // launch$default: bit 1 of defaults = default context; start is always the default here
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job g(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }

    // runBlocking with the default context
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object h(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
