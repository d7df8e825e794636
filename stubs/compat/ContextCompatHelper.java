// Stand-in under the decompiled name compat.ContextCompatHelper for AndroidX's ContextCompat:
// DrawableLoader.getDrawable hands on to ContextCompat.getDrawable.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ContextCompatHelper {

    // the lock object R8 left read before the lookup
    public static final Object lock = new Object();

    private ContextCompatHelper() {
    }

    public static final class DrawableLoader {

        private DrawableLoader() {
        }

        public static Drawable getDrawable(Context context, int resId) {
            return ContextCompat.getDrawable(context, resId);
        }
    }
}
