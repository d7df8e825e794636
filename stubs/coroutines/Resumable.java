// Pass-through under the decompiled name coroutines.Resumable (used by the picker):
// kotlin.coroutines.Continuation.
package coroutines;

import kotlin.coroutines.Continuation;

public interface Resumable<T> extends Continuation<T> {
}
