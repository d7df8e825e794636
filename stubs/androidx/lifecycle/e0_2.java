// Stand-in under the R8 name androidx.lifecycle.e0_2 for Observer, whose onChanged the decompiled
// callbacks implement as e.
package androidx.lifecycle;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface e0_2 extends Observer {

    void e(Object value);

    @Override
    default void onChanged(Object value) {
        e(value);
    }
}
