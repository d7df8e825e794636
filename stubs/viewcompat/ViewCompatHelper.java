// Stand-in under the decompiled name viewcompat.ViewCompatHelper for androidx.core's ViewCompat:
// the animator map R8 left read, and Layout.isLaidOut handing on to ViewCompat.isLaidOut.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ViewCompatHelper {

    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> animators = new WeakHashMap<>();

    private ViewCompatHelper() {
    }

    public static final class Layout {

        private Layout() {
        }

        public static boolean isLaidOut(View view) {
            return ViewCompat.isLaidOut(view);
        }
    }
}
