package app.callbacks2;

import android.util.Base64;

import providers.Provider;

public final class NonceGenerator implements Provider {
    /**
     * Twelve random bytes encode to exactly sixteen characters, with no padding.
     */
    @Override
    public final Object get() {
        byte[] bytes = new byte[12];
        ResourceCache.random.nextBytes(bytes);
        // URL-safe alphabet, no line wrapping
        return Base64.encodeToString(bytes, 10);
    }
}
