// Stand-in under the decompiled name runtime.HashCombiner: hands on to runtime.HashMixer.
package runtime;

public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combine(int hash, int m1, int v1, int m2, int v2, int m3, int v3, int m4, int v4, int m5) {
        return runtime.HashMixer.mix(hash, m1, v1, m2, v2, m3, v3, m4, v4, m5);
    }
}
