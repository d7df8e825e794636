/*
 * Applies a mask selection change from the detected-objects panel. It passes a select or deselect
 * event with the session id and numeric mask id, then marks every detected object that requires
 * that mask. Next it informs the panel's controller, refreshes the panel, and finally refreshes
 * the activity's selection. The refreshes come after all model updates, so each one reads the new
 * state.
 */
package app.remove.editor;

import android.os.Bundle;

import java.util.ArrayList;

import databinding.RemoveObjectBinding;

import ixvelio.app.remove.customview.AiDetectedObjectsView;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MaskSelectToggle extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public MaskSelectToggle(RemoveObjectActivity activity) {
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
            // The mask id must parse as a base-10 int, so "7" becomes 7. A non-numeric id throws
            // NumberFormatException before any event is sent or any selection changes.
            int maskNumber = Integer.parseInt(maskId);
            Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
            bundle.putString("session_id", sessionId != null ? sessionId : empty);
            bundle.putInt("mask_id", maskNumber);
            jc.a_2.a().a.b(null, "EDITOR_OBJECT_SELECT_MASK", bundle, false);
        } else {
            String sessionId = activity.getSessionId();
            int maskNumber = Integer.parseInt(maskId);
            Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
            bundle.putString("session_id", sessionId != null ? sessionId : empty);
            bundle.putInt("mask_id", maskNumber);
            jc.a_2.a().a.b(null, "EDITOR_OBJECT_DESELECT_MASK", bundle, false);
        }
        RemoveObjectBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AiDetectedObjectsView objectsView = binding.aiDetectedObjectsView;
        // Mark every detected object that needs this mask
        for (DetectObjectModel model : (ArrayList<DetectObjectModel>) objectsView.objects) {
            // Matching uses string equality, so "7" and "07" count as different masks even though
            // both parse to 7.
            if (Intrinsics.areEqual(model.getRequiredMaskId(), maskId)) {
                // Several objects can share one mask, and all of them take the same selected
                // state.
                model.setSelected(isSelected);
            }
        }
        // The controller is updated only after the models change. The panel refresh and the
        // activity's selection refresh follow in that order.
        objectsView.controller.setMaskSelected(maskId, isSelected);
        objectsView.refreshObjects();
        activity.refreshSelection();
        return kotlin.Unit.INSTANCE;
    }
}
