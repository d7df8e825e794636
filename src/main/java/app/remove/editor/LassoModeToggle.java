/*
 * Switches the drawing pad between lasso and brush input. It first passes a lasso or brush event
 * with the session id to jc.a_2, then sets the lasso flag on the pad's inner drawing view. Because
 * the event is sent before the binding checks, an unset binding throws only after the event has
 * already been passed on.
 */
package app.remove.editor;

import android.os.Bundle;

import databinding.DrawingViewBinding;
import databinding.RemoveObjectBinding;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LassoModeToggle extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public LassoModeToggle(RemoveObjectActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Object p0) {
        // True selects lasso mode and false selects brush mode. A non-Boolean argument throws
        // ClassCastException.
        boolean isLasso = (Boolean) p0;
        String empty = "";
        RemoveObjectActivity activity = this.activity;
        if (isLasso) {
            String sessionId = activity.getSessionId();
            Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
            bundle.putString("session_id", sessionId != null ? sessionId : empty);
            jc.a_2.a().a.b(null, "EDITOR_MANUAL_CLICK_LASSO", bundle, false);
        } else {
            String sessionId = activity.getSessionId();
            Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
            bundle.putString("session_id", sessionId != null ? sessionId : empty);
            jc.a_2.a().a.b(null, "EDITOR_MANUAL_CLICK_BRUSH", bundle, false);
        }
        RemoveObjectBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Two bindings are checked in turn, first the activity's and then the pad view's own.
        // Either one being unset throws.
        DrawingViewBinding padBinding = binding.padView.binding;
        if (padBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SnapDrawingView) padBinding.vIxveLio).isLassoMode = isLasso;
        return kotlin.Unit.INSTANCE;
    }
}
