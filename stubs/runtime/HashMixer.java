// Stand-in under the decompiled name runtime.HashMixer: the hash steps R8 outlined from generated
// hashCode methods (Epoxy models, data classes): hash = (hash * factor + value), step by step.
package runtime;

public final class HashMixer {

    private HashMixer() {
    }

    // ((((hash * m1 + v1) * m2 + v2) * m3 + v3) * m4 + v4) * m5
    public static int mix(int hash, int m1, int v1, int m2, int v2, int m3, int v3, int m4, int v4, int m5) {
        return ((((hash * m1 + v1) * m2 + v2) * m3 + v3) * m4 + v4) * m5;
    }

    // (hash + value) * factor
    public static int step(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
