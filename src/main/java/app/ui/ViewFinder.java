/*
 * Resolves a view for a delegated property. Given a ViewHolder and the property being read, it
 * looks up viewId inside the holder's bound view and returns the match. It throws when the holder
 * has no view yet or the ID is absent. ViewHolder.bindView(int) wraps it in a lazy ViewProperty.
 */
package app.ui;

import android.view.View;

import androidx.activity.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

public final class ViewFinder extends Lambda implements Function2 {
    public final int viewId;

    public ViewFinder(int viewId) {
        super(2);
        this.viewId = viewId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewHolder holder = (ViewHolder) obj;
        KProperty prop = (KProperty) obj2;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(prop, "prop");
        View view = holder.view;
        if (view != null) {
            int id = this.viewId;
            View findViewById = view.findViewById(id);
            if (findViewById != null) {
                return findViewById;
            }
            // The message names the view ID and the property, so a layout missing that ID points
            // at the field that asked for it.
            throw new IllegalStateException(r_2.b("View ID ", id, " for '").append(prop.getName()).append("' not found.").toString());
        }
        // holder.view stays null until bindView(View) has run. This call throws
        // UninitializedPropertyAccessException naming "view", so the throw null after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
