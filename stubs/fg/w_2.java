// Stand-in under the R8 name fg.w_2: hands on to androidx.lifecycle.LifecycleKt (e = coroutineScope).
package fg;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

public final class w_2 {

    private w_2() {
    }

    public static LifecycleCoroutineScope e(Lifecycle lifecycle) {
        return LifecycleKt.getCoroutineScope(lifecycle);
    }
}
