// Stand-in under the R8 name di.j_2 (remove-object editor): the null check of an enum that R8
// turned into an int, where 0 stands for null; a = the hash steps R8 outlined from the Epoxy
// models' hashCode (hands on to runtime.HashMixer).
package di;

public final class j_2 {

    private j_2() {
    }

    public static void c(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name);
        }
    }

    public static int a(int hash, int m1, int v1, int m2, int v2, int m3, int v3, int m4, int v4, int m5) {
        return runtime.HashMixer.mix(hash, m1, v1, m2, v2, m3, v3, m4, v4, m5);
    }
}
