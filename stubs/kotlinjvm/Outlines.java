// Stand-in under the decompiled name kotlinjvm.Outlines: the R8 outlines the share screen calls,
// handing on to runtime.HashMixer and di.j_2.
package kotlinjvm;

public final class Outlines {

    private Outlines() {
    }

    public static int combineHash(int hash, int m1, int v1, int m2, int v2, int m3, int v3, int m4, int v4, int m5) {
        return runtime.HashMixer.mix(hash, m1, v1, m2, v2, m3, v3, m4, v4, m5);
    }

    // null check of an enum held as its ordinal + 1
    public static void checkNotNullOrdinal(int value, String name) {
        di.j_2.c(value, name);
    }
}
