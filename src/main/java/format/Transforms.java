package format;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Text forms of values for analytics parameters.
 */
public final class Transforms {

    // A (face id, model) pair as "faceId:model"
    public static final Function1<Pair<?, ?>, CharSequence> FACE_MODEL =
            pair -> pair.getFirst() + ":" + pair.getSecond();

    private Transforms() {
    }
}
