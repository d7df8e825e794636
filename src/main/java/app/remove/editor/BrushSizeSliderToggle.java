/*
 * Handles brush-size slider changes in the object-removal editor. When enabled, it shows the brush
 * preview as a sizePx by sizePx square, gives the same size to the pad view, and passes a slider
 * event with the session id to jc.a_2. When disabled, it only hides the preview. The activity's
 * binding is read again before each view access, and each read throws
 * UninitializedPropertyAccessException if the binding has not been assigned yet.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import databinding.RemoveObjectBinding;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument function over the editor activity. The first argument must be a Boolean and the
 * second any Number, or the casts in invoke throw ClassCastException.
 */
public final class BrushSizeSliderToggle extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public BrushSizeSliderToggle(RemoveObjectActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Object p0, Object p1) {
        boolean enabled = (Boolean) p0;
        // intValue truncates, so a slider value of 42.7 gives a 42-pixel preview.
        int sizePx = ((Number) p1).intValue();
        RemoveObjectActivity activity = this.activity;
        if (enabled) {
            RemoveObjectBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // Never reached, because the call above always throws. It only closes the branch.
                throw null;
            }
            binding.brushPreview.setVisibility(View.VISIBLE);
            RemoveObjectBinding bindingForParams = activity.binding;
            if (bindingForParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewGroup.LayoutParams layoutParams = bindingForParams.brushPreview.getLayoutParams();
            // Width and height get the same value, so the preview stays square, for example 42 by
            // 42.
            layoutParams.width = sizePx;
            layoutParams.height = sizePx;
            RemoveObjectBinding bindingForResize = activity.binding;
            if (bindingForResize == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Assigning the params back to the view is what requests a new layout. Editing the
            // params object alone would not resize the preview.
            bindingForResize.brushPreview.setLayoutParams(layoutParams);
            RemoveObjectBinding bindingForRedraw = activity.binding;
            if (bindingForRedraw == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Redraws the preview's content at its new size.
            bindingForRedraw.brushPreview.invalidate();
            RemoveObjectBinding bindingForPad = activity.binding;
            if (bindingForPad == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The pad view receives the same sizePx that sized the preview.
            bindingForPad.padView.setBrushSize(sizePx);
            String sessionId = activity.getSessionId();
            Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
            // A null session id is sent as an empty string, so the bundle always carries the
            // session_id key.
            bundle.putString("session_id", sessionId == null ? "" : sessionId);
            jc.a_2.a().a.b(null, "EDITOR_MANUAL_BRUSH_CLICK_SLIDER", bundle, false);
        } else {
            RemoveObjectBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // GONE takes the preview out of layout. Its last width and height stay in its params
            // until the next enabled call.
            binding.brushPreview.setVisibility(View.GONE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
