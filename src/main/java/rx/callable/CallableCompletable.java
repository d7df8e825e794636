/*
 * Adapts a Callable to its base class's observer calls: b first, then either a or onError.
 */
package rx.callable;

import androidx.appcompat.widget.o_2;

import java.util.concurrent.Callable;

import tasks.CompletionCallable;

/**
 * Runs a Callable and signals completion or its error to the observer.
 */
public final class CallableCompletable extends pg.a_2 {

    public final Callable<?> callable;

    public CallableCompletable(CompletionCallable callable) {
        this.callable = callable;
    }

    @Override
    public final void e(pg.b_2 observer) {
        rg.c_2 bs = new rg.c_2(wg.a_2.b);
        observer.b(bs);
        try {
            // The callable's return value is discarded.
            callable.call();
        } catch (Throwable ex) {
            o_2.j(ex);
            // After a throw, onError is skipped when bs.a() is true; the same check guards the
            // success call a().
            if (!bs.a()) {
                observer.onError(ex);
            }
            return;
        }
        if (!bs.a()) {
            observer.a();
        }
    }
}
