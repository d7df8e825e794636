// Stand-in under the decompiled name compat.HashHelpers: hands on to runtime.HashMixer with the
// value's own hash code.
package compat;

import runtime.HashMixer;

public final class HashHelpers {

    private HashHelpers() {
    }

    public static int hashInt(int value, int hash, int factor) {
        return HashMixer.step(Integer.hashCode(value), hash, factor);
    }

    public static int hashFloat(float value, int hash, int factor) {
        return HashMixer.step(Float.hashCode(value), hash, factor);
    }
}
