// Stand-in under the R8 name com.google.android.gms.internal.ads.oi0 : hands on to
// androidx.viewbinding.ViewBindings and kotlin.LazyKt; e maps an image view's drawable bounds.
package com.google.android.gms.internal.ads;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class oi0 {

    private oi0() {
    }

    // findChildViewById, with the id first
    public static View d(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    // the image view's drawable bounds where the view shows them (its scale type and position in
    // its parent), then mapped through matrix (empty without a drawable)
    public static RectF e(ImageView imageView, Matrix matrix) {
        RectF rect = new RectF();
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            rect.set(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Matrix shown = new Matrix(imageView.getImageMatrix());
            shown.postTranslate(imageView.getLeft() + imageView.getPaddingLeft(), imageView.getTop() + imageView.getPaddingTop());
            shown.postConcat(matrix);
            shown.mapRect(rect);
        }
        return rect;
    }

    // lazy(mode, initializer); the mode comes unboxed as ordinal + 1 (1 = SYNCHRONIZED, 3 = NONE)
    public static <T> Lazy<T> f(int mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    // lazy(initializer)
    public static <T> Lazy<T> g(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
