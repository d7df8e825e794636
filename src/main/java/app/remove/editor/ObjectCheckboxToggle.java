/*
 * Handles a tap on an object checkbox. It passes a checkbox select or deselect event with the
 * session id and numeric mask id to jc.a_2. It then flips that mask's presence in the drawing
 * view's selectedIds list, redraws the drawing view and has the activity refresh its selection.
 * Unlike MaskSelectToggle, it edits the drawing view's list rather than the detected-object
 * models.
 */
package app.remove.editor;

import android.os.Bundle;

import java.util.ArrayList;

import databinding.DrawingViewBinding;
import databinding.RemoveObjectBinding;

import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectCheckboxToggle extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public ObjectCheckboxToggle(RemoveObjectActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Object p0, Object p1) {
        String maskId = (String) p0;
        boolean isSelected = (Boolean) p1;
        String empty = "";
        RemoveObjectActivity activity = this.activity;
        if (isSelected) {
            String sessionId = activity.getSessionId();
            // Parsing happens before the list update, so a non-numeric id throws
            // NumberFormatException and leaves the selection untouched.
            int maskNumber = Integer.parseInt(maskId);
            Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
            bundle.putString("session_id", sessionId != null ? sessionId : empty);
            bundle.putInt("mask_id", maskNumber);
            jc.a_2.a().a.b(null, "EDITOR_OBJECT_SELECT_CHECKBOX", bundle, false);
        } else {
            String sessionId = activity.getSessionId();
            int maskNumber = Integer.parseInt(maskId);
            Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
            bundle.putString("session_id", sessionId != null ? sessionId : empty);
            bundle.putInt("mask_id", maskNumber);
            jc.a_2.a().a.b(null, "EDITOR_OBJECT_DESELECT_CHECKBOX", bundle, false);
        }
        RemoveObjectBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        IxveLioPadView padView = binding.padView;
        DrawingViewBinding padBinding = padView.binding;
        if (padBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView drawingView = (SnapDrawingView) padBinding.drawingView;
        // This is the drawing view's own list object, so the edits below change its selection
        // directly.
        ArrayList selectedIds = drawingView.selectedIds;
        // Toggle the mask in the drawing view's selection
        if (selectedIds.contains(maskId)) {
            // Membership alone decides the flip; isSelected only chose the event name above.
            // remove(Object) takes out the first equal entry, so a list holding "3" once ends up
            // with none.
            selectedIds.remove(maskId);
        } else {
            selectedIds.add(maskId);
        }
        // Schedules a redraw so the changed selection is painted.
        drawingView.invalidate();
        activity.refreshSelection();
        return kotlin.Unit.INSTANCE;
    }
}
