/*
 * Serves as one touch listener for two screens and picks its behaviour by kind. Kind 0 drives the
 * compare button of the remove-background editor: pressing shows the original image over the
 * result and marks the button pressed, and releasing or cancelling reverses both. Any other kind
 * belongs to the sky wizard activity and closes its filter layout when it is showing.
 */
package app.removebg.editor;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;

import databinding.RemoveBackgroundEditorBinding;
import databinding.SkyWizardBinding;

public final class EditorTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    /**
     * target must match kind: a RemoveBackgroundMainEditorFragment for 0 and a SkyWizardActivity
     * for anything else, or onTouch throws ClassCastException.
     */
    public EditorTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) this.target;
                int i = RemoveBackgroundMainEditorFragment.INIT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Masking drops the pointer-index bits so the comparisons see the action code
                // alone. Moves and other codes match neither branch and leave the views as they
                // are.
                int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
                if (action != MotionEvent.ACTION_DOWN) {
                    // Release or cancel: hide the original image again
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        RemoveBackgroundEditorBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.layoutResult.layoutCompare.imageOriginal.setVisibility(View.GONE);
                        RemoveBackgroundEditorBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.btnCompare.setPressed(false);
                    }
                } else {
                    RemoveBackgroundEditorBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.layoutResult.layoutCompare.imageOriginal.setVisibility(View.VISIBLE);
                    RemoveBackgroundEditorBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.btnCompare.setPressed(true);
                    // Each press passes the event name and an empty Bundle to jc.a_2; releases
                    // pass nothing.
                    Bundle bundle = new Bundle();
                    jc.a_2.a().a.b(null, "REMOVEBG_RESULT_CLICK_COMPARE", bundle, false);
                }
                // Returning true consumes the touch, which keeps the gesture coming to this
                // listener so the up or cancel event arrives.
                return true;
            }
            default: {
                SkyWizardActivity activity = (SkyWizardActivity) this.target;
                int i = SkyWizardActivity.INIT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SkyWizardBinding binding = activity.binding;
                // An unset binding here throws UninitializedPropertyAccessException rather than
                // returning.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View filterLayout = binding.filterLayout;
                Intrinsics.checkNotNullExpressionValue(filterLayout, "binding.filterLayout");
                if (filterLayout.getVisibility() == 0) {
                    activity.hideFilterLayout();
                }
                // Returning false leaves the touch unconsumed, so the view still handles it after
                // the filter layout is hidden.
                return false;
            }
        }
    }
}
