// Stand-in under the decompiled name runtime.HashMixer: the folded steps of a generated hashCode,
// ((((h * m1 + a1) * m2 + a2) * m3 + a3) * m4 + a4) * m5.
package runtime;

public final class HashMixer {

    private HashMixer() {
    }

    public static int mix(int h, int m1, int a1, int m2, int a2, int m3, int a3, int m4, int a4, int m5) {
        return ((((h * m1 + a1) * m2 + a2) * m3 + a3) * m4 + a4) * m5;
    }
}
