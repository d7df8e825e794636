// Stand-in under the decompiled name compat.HashHelpers: a data class hashCode step with the
// value's own hash code, handed on to hashing.HashSteps.
package compat;

import hashing.HashSteps;

public final class HashHelpers {

    private HashHelpers() {
    }

    public static int hashInt(int value, int hash, int factor) {
        return HashSteps.step(Integer.hashCode(value), hash, factor);
    }

    public static int hashFloat(float value, int hash, int factor) {
        return HashSteps.step(Float.hashCode(value), hash, factor);
    }
}
