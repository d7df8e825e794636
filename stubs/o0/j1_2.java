// Stand-in under the R8 name o0.j1_2: the value type of ViewCompat's view-animator map (o0.k0_2.a).
// Nothing here animates through it.
package o0;

public final class j1_2 {

    private j1_2() {
    }
}
