// Stand-in under the decompiled name compat.ResourceCompat for AppCompat's resource lookup:
// Drawables.get hands on to AppCompatResources.getDrawable.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class ResourceCompat {

    // the lock object R8 left read before the lookup
    public static final Object sharedState = new Object();

    private ResourceCompat() {
    }

    public static final class Drawables {

        private Drawables() {
        }

        public static Drawable get(Context context, int resId) {
            return AppCompatResources.getDrawable(context, resId);
        }
    }
}
