/*
 * A click listener with two behaviours chosen by kind. Kind 0 switches the editor to one-touch
 * mode, highlights ONE_TOUCH in the bottom tool bar and runs an optional callback. Every other
 * kind passes the Product held in extra to the function held in target.
 */
package app.remove.editor;

import android.view.View;

import databinding.RemoveObjectBinding;

import model.Product;

import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

// Shared click listener; kind selects how target and extra are handled.
public final class OneTouchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Target comes before kind in the arguments. For kind 0, target must be the activity and extra
     * a nullable no-argument callback.
     */
    public OneTouchClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                RemoveObjectActivity activity = (RemoveObjectActivity) target;
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = (kotlin.jvm.functions.Function0<kotlin.Unit>) extra;
                activity.showOneTouchMode();
                RemoveObjectBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.bottomToolsView.selectTool(BottomToolsView.ToolMode.ONE_TOUCH);
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            // Any kind other than 0 lands here, for example 1. Target must be a one-argument
            // function and extra a Product, or the casts throw ClassCastException.
            default: {
                kotlin.jvm.functions.Function1<Object, ?> onSelected = (kotlin.jvm.functions.Function1<Object, ?>) target;
                Product product = (Product) extra;
                onSelected.invoke(product);
                return;
            }
        }
    }
}
