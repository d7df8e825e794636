// Pass-through under the decompiled name kotlincollections.IterableSequence: the
// kotlin.sequences.Sequence over an Iterable (CollectionsKt.asSequence).
package kotlincollections;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class IterableSequence<T> implements Sequence<T> {

    private final Sequence<T> sequence;

    public IterableSequence(Iterable<? extends T> iterable) {
        this.sequence = CollectionsKt.asSequence(iterable);
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
