// Stand-in under the R8 name o0.k0_2: ViewCompat. a = its view-animator map, g_2.b = isAttachedToWindow.
package o0;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class k0_2 {

    public static final WeakHashMap<View, j1_2> a = new WeakHashMap<>();

    private k0_2() {
    }

    public static final class g_2 {

        private g_2() {
        }

        public static boolean b(View view) {
            return ViewCompat.isAttachedToWindow(view);
        }
    }
}
