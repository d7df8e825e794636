/*
 * Lets the user press and hold the compare button to see the image without the
 * transparent-background layer. On press the layer is hidden and the button is shown pressed; on
 * release or cancel both are restored. Every event is consumed, and the fragment's binding must be
 * non-null whenever a touch arrives.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import databinding.EditBackgroundBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CompareTouchListener implements View.OnTouchListener {
    public final EditBackgroundFragment fragment;

    public CompareTouchListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int requestCode = EditBackgroundFragment.REQUEST_CODE;
        EditBackgroundFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // ACTION_MASK drops the pointer-index bits, so ACTION_POINTER_DOWN or ACTION_POINTER_UP
        // from a second finger matches neither branch and changes nothing.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        // Hide the transparent background while pressed (down), restore on up or cancel
        if (action != MotionEvent.ACTION_DOWN) {
            // Cancel is handled like up, so the layer comes back even when a parent takes over the
            // gesture mid-press.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                EditBackgroundBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                View transparentBackground = binding.previewLayout.canvasLayout.transparentBackground;
                Intrinsics.checkNotNullExpressionValue(transparentBackground, "binding.transparentBackground");
                transparentBackground.setVisibility(View.VISIBLE);
                EditBackgroundBinding binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                binding1.compareButton.setPressed(false);
            }
        } else {
            EditBackgroundBinding binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            View transparentBackground2 = binding2.previewLayout.canvasLayout.transparentBackground;
            Intrinsics.checkNotNullExpressionValue(transparentBackground2, "binding.transparentBackground");
            transparentBackground2.setVisibility(View.GONE);
            EditBackgroundBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.compareButton.setPressed(true);
            Bundle bundle = new Bundle();
            jc.a_2.a().a.b(null, "REMOVEBG_EDITBG_CLICK_COMPARE", bundle, false);
        }
        // Returning true for ACTION_DOWN is what makes the view deliver the later up or cancel to
        // this listener.
        return true;
    }
}
