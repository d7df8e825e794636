// Pass-through under the decompiled name kotlinsequences.DistinctSequence: kotlin's distinctBy
// sequence (SequencesKt.distinctBy).
package kotlinsequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class DistinctSequence<T, K> implements Sequence<T> {

    private final Sequence<T> sequence;

    public DistinctSequence(Sequence<? extends T> source, Function1<? super T, ? extends K> keySelector) {
        this.sequence = SequencesKt.distinctBy(source, keySelector);
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
