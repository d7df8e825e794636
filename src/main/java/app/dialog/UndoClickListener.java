package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import java.util.AbstractCollection;
import java.util.List;
import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;

import anime.QualitySelectorBottomSheet;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundUiModel;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import analytics.Analytics;

/**
 * The action selects the branch, and the target must match that branch's cast. Actions other than
 * 0 to 5 fall to the restoration branch.
 */
public final class UndoClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public UndoClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ConfirmDialogFragment fragment = (ConfirmDialogFragment) this.target;
                // Dismisses before running the secondary action, the reverse of the primary
                // button's order.
                fragment.dismiss();
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = fragment.onConfirm;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 1: {
                RatingDialogFragment fragment = (RatingDialogFragment) this.target;
                // This button always reports a rating of 4.
                fragment.onRatingSelected(4);
                return;
            }
            case 2: {
                PopupWindow window = (PopupWindow) this.target;
                window.dismiss();
                return;
            }
            case 3: {
                QualitySelectorBottomSheet sheet = (QualitySelectorBottomSheet) this.target;
                // The apply callback runs first, then the sheet closes, even when no callback is
                // set.
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = sheet.onApply;
                if (callback != null) {
                    callback.invoke();
                }
                sheet.dismissAllowingStateLoss();
                return;
            }
            case 4: {
                EnhanceImageActivity activity = (EnhanceImageActivity) this.target;
                activity.hideBeforeAfterTutorial();
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_DISMISS", bundle);
                return;
            }
            case 5: {
                EditBackgroundFragment fragment = (EditBackgroundFragment) this.target;
                EditBackgroundViewModel viewModel = fragment.getViewModel();
                Stack undoStack = viewModel.undoStack;
                // The bottom entry is never popped, so one state always remains to restore. With
                // one entry or none, nothing changes, but the event is still logged.
                if (undoStack.size() > 1) {
                    ((AbstractCollection) viewModel.redoStack).add(undoStack.pop());
                    // After the pop, the top entry is the state being restored.
                    EditBackgroundViewModel.HistoryEntry entry = (EditBackgroundViewModel.HistoryEntry) undoStack.peek();
                    MutableStateFlow state;
                    Object current;
                    EditBackgroundUiModel model;
                    int index;
                    // Restore the entry, keeping the selected background's position in the list
                    do {
                        state = viewModel.uiState;
                        current = state.getValue();
                        model = (EditBackgroundUiModel) current;
                        List<BackgroundType> backgrounds = ((EditBackgroundUiModel) state.getValue()).backgroundTypes;
                        // Falls back to 0 when the list is null or the entry's background is not
                        // in it.
                        index = 0;
                        if (backgrounds != null) {
                            qh.f_2 selection = entry.background;
                            int found = backgrounds.indexOf(selection != null ? (BackgroundType) selection.c : null);
                            if (found != -1) {
                                index = found;
                            }
                        }
                    } while (!state.compareAndSet(current,
                            EditBackgroundUiModel.copy$default(model, null, null, index, entry.background,
                                    entry.color, entry.image, null, null, false, entry.blurRadius, entry.transform, 451)));
                }
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("REMOVEBG_EDITBG_CLICK_UNDO", bundle);
                return;
            }
            default: {
                RestorationActivity activity = (RestorationActivity) this.target;
                activity.getViewModel().selectOption(1);
                return;
            }
        }
    }
}
