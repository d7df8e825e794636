// Stand-in for the R8-merged helper class androidx.activity.p: the view-transform helpers it holds
// hand on to transform.TransformInfo.
package androidx.activity;

import android.view.View;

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
}
