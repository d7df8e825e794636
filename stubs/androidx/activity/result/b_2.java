// Stand-in under the R8 name androidx.activity.result.b_2 for ActivityResultCallback, whose
// onActivityResult the decompiled callbacks implement as a. An ActivityResult reaches them as
// a_2 (its R8 spelling, with the code in c and the data in d).
package androidx.activity.result;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface b_2 extends ActivityResultCallback {

    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result instanceof ActivityResult ? new a_2((ActivityResult) result) : result);
    }
}
