// Stand-in under the decompiled name compat.ContextHelper for androidx.core's ContextCompat:
// Drawables.getDrawable hands on to ContextCompat.getDrawable.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ContextHelper {

    // the lock object R8 left read before the lookup
    public static final Object LOCK = new Object();

    private ContextHelper() {
    }

    public static final class Drawables {

        private Drawables() {
        }

        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
