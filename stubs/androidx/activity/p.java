// Stand-in for the R8-merged helper class androidx.activity.p: the view-transform helpers it holds
// hand on to transform.TransformInfo; v hands on to Koin's getKoinScope of a component.
package androidx.activity;

import android.content.ComponentCallbacks;
import android.view.View;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

import transform.TransformInfo;

public final class p {
    private p() {
    }

    public static void B(View view, TransformInfo info) {
        TransformInfo.applyTransform(view, info);
    }

    public static void C(View view, float aspectRatio, int maxWidth, int maxHeight, float rotation) {
        TransformInfo.fitToAspectRatio(view, aspectRatio, maxWidth, maxHeight, rotation);
    }

    // getKoinScope
    public static Scope v(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }
}
