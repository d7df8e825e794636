// Stand-in under the decompiled name hashing.HashSteps: one step of a data class hashCode,
// (hash + value) * multiplier.
package hashing;

public final class HashSteps {

    private HashSteps() {
    }

    public static int step(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
