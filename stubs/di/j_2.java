// Stand-in under the R8 name di.j_2 (remove-object editor): the null check of an enum that R8
// turned into an int, where 0 stands for null.
package di;

public final class j_2 {

    private j_2() {
    }

    // the folded steps of a generated hashCode (runtime.HashMixer.mix)
    public static int a(int h, int m1, int a1, int m2, int a2, int m3, int a3, int m4, int a4, int m5) {
        return runtime.HashMixer.mix(h, m1, a1, m2, a2, m3, a3, m4, a4, m5);
    }

    public static void c(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name);
        }
    }
}
