/*
 * Supplies random ids: 12 bytes from ResourceCache's shared Random, Base64-encoded into a
 * 16-character string.
 */
package app.callbacks2;

import android.util.Base64;

import com.google.common.base.Supplier;

public final class NonceGenerator implements Supplier {
    @Override
    public final Object get() {
        byte[] bytes = new byte[12];
        ResourceCache.random.nextBytes(bytes);
        // URL-safe alphabet, no line wrapping
        return Base64.encodeToString(bytes, 10);
    }
}
