// Stand-in under the decompiled name hashing.HashSteps: hands on to runtime.HashMixer.
package hashing;

import runtime.HashMixer;

public final class HashSteps {

    private HashSteps() {
    }

    public static int step(int value, int hash, int factor) {
        return HashMixer.step(value, hash, factor);
    }
}
