/*
 * Press-and-hold comparison on the compare button. A press reveals the original image layer inside
 * the drawing view and marks the button pressed; release or cancel hides that layer and clears the
 * pressed state. Only the press also hands an EDITOR_CLICK_COMPARE event with the session and
 * image ids to jc.a_2.a().a.b. Both paths read the activity's binding and the drawing view's
 * binding, so both must be set before the first touch.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import databinding.DrawingViewBinding;
import databinding.RemoveObjectBinding;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CompareTouchListener implements View.OnTouchListener {
    public final RemoveObjectActivity activity;

    public CompareTouchListener(RemoveObjectActivity removeObjectActivity) {
        this.activity = removeObjectActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = RemoveObjectActivity.FLAG_NONE;
        RemoveObjectActivity removeObjectActivity = this.activity;
        Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
        // ACTION_MASK drops the pointer-index bits so the action can be compared with the plain
        // constants; moves and any other action match neither branch and change nothing.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action != MotionEvent.ACTION_DOWN) {
            // Releasing or cancelling the press hides the original image again.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                RemoveObjectBinding binding = removeObjectActivity.binding;
                // An unset binding raises UninitializedPropertyAccessException here instead of a
                // NullPointerException further on.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawingViewBinding drawingViewBinding = binding.drawingView.binding;
                if (drawingViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawingViewBinding.originalImageView.setVisibility(View.GONE);
                RemoveObjectBinding currentBinding = removeObjectActivity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                currentBinding.btnCompare.setPressed(false);
            }
        } else {
            String sessionId = removeObjectActivity.getSessionId();
            String imageId = removeObjectActivity.getViewModel().imageId;
            Bundle bundle = androidx.datastore.preferences.protobuf.k_2.b();
            // Null ids are stored as empty strings, so the bundle always carries both keys.
            bundle.putString("session_id", sessionId == null ? "" : sessionId);
            bundle.putString("image_id", imageId == null ? "" : imageId);
            jc.a_2.a().a.b(null, "EDITOR_CLICK_COMPARE", bundle, false);
            RemoveObjectBinding binding = removeObjectActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            DrawingViewBinding drawingViewBinding = binding.drawingView.binding;
            if (drawingViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            drawingViewBinding.originalImageView.setVisibility(View.VISIBLE);
            RemoveObjectBinding currentBinding = removeObjectActivity.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            currentBinding.btnCompare.setPressed(true);
        }
        // Returning true consumes every event of the gesture, so the later UP or CANCEL still
        // arrives here. Because the view's own touch handling is then skipped, the pressed state
        // is set by hand above.
        return true;
    }
}
