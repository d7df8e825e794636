// Stand-in for an R8-merged lambda of firebase-messaging (j1.c_2), here the continuation that
// maps a task to its result code; only the members app/callbacks2 calls; the published library
// never calls it here.
package j1;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class c_2 implements Continuation<Object, Object> {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) {
        throw new UnsupportedOperationException("stand-in");
    }
}
