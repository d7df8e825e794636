// Stand-in under the R8 name d0.d_2: the folded step of a generated hashCode over a float field,
// (h + Float.hashCode(f)) * m.
package d0;

public final class d_2 {

    private d_2() {
    }

    public static int b(float f, int h, int m) {
        return (h + Float.hashCode(f)) * m;
    }
}
