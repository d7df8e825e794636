// Stand-in under the decompiled name runtime.HashSupport: the same folded hashCode steps as
// runtime.HashMixer.
package runtime;

public final class HashSupport {

    private HashSupport() {
    }

    public static int combine(int h, int m1, int a1, int m2, int a2, int m3, int a3, int m4, int a4, int m5) {
        return HashMixer.mix(h, m1, a1, m2, a2, m3, a3, m4, a4, m5);
    }
}
