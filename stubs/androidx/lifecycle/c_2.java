// Stand-in under the R8 name androidx.lifecycle.c_2: lifecycle's CloseableCoroutineScope, a scope
// over a context whose job is cancelled on close. The int picks the merged class's scope variant.
package androidx.lifecycle;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class c_2 implements Closeable, CoroutineScope {

    private final CoroutineContext coroutineContext;

    public c_2(CoroutineContext context, int variant) {
        this.coroutineContext = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public void close() {
        JobKt.cancel(coroutineContext, null);
    }
}
