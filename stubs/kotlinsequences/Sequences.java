// Pass-through under the decompiled name kotlinsequences.Sequences : hands on to
// kotlin.sequences.SequencesKt.
package kotlinsequences;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class Sequences {

    private Sequences() {
    }

    // toList
    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
