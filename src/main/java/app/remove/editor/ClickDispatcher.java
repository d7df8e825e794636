/*
 * One click listener serves four screens, with kind choosing the branch and the types that target
 * and extra are cast to. Kind 0 switches the editor to auto mode, selects the AUTO tool, passes a
 * spotlight event to jc.a_2 and then runs an optional callback. Kinds 1 and 2 forward to static
 * click handlers on two Epoxy controllers. Any other kind passes an error state to a
 * background-removal fragment.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;

import databinding.RemoveObjectBinding;

import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.home.service.HomeServiceEpoxyController;
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorNavigationEpoxyController;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import app.state.LoadingState;
import app.state.UiState;
import kotlin.jvm.internal.Intrinsics;

// Shared click listener; kind selects how target and extra are handled.
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Target comes before kind in the arguments, unlike the field order. A kind paired with the
     * wrong target or extra fails only on click, with a ClassCastException.
     */
    public ClickDispatcher(Object target, int kind, Object extra) {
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
                // The mode switch comes first, then the AUTO highlight and the event. The
                // callback, which may be null, runs last.
                activity.showAutoMode();
                RemoveObjectBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.bottomToolsView.selectTool(BottomToolsView.ToolMode.AUTO);
                // This event gets a fresh empty Bundle with no session id.
                Bundle bundle = new Bundle();
                jc.a_2.a().a.b(null, "TUTORIAL_VIEW_AUTO_AI_CLICK_SPOTLIGHT", bundle, false);
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 1:
                HomeServiceEpoxyController.onUseCaseClick((HomeServiceEpoxyController) target, (HomeServiceUseCaseItem) extra, it);
                return;
            case 2:
                EditorNavigationEpoxyController.onToolClick((EditorNavigationEpoxyController) target, (EditorTool) extra, it);
                return;
            // Covers every kind other than 0, 1 and 2, for example 3. Extra must be a
            // UiState.Error, or the second cast throws ClassCastException.
            default: {
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                UiState errorState = (UiState) extra;
                UiState.Error error = (UiState.Error) errorState;
                fragment.handleError(error);
                return;
            }
        }
    }
}
