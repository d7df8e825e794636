// Stand-in under the R8 name androidx.lifecycle.x_2 : hands on to androidx.lifecycle.LifecycleOwnerKt.
package androidx.lifecycle;

public final class x_2 {

    private x_2() {
    }

    // getLifecycleScope
    public static LifecycleCoroutineScope d(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
