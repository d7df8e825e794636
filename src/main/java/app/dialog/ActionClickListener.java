/*
 * Dispatches a view click to one of eight actions, chosen by caseId and run against target, which
 * must be the type that case casts it to. Cases 0 to 6 each serve one screen, and any other caseId
 * falls to the default branch, which closes the share screen. Every branch rejects a null target
 * before using it, and several log an analytics event with an empty Bundle. Case 5 is the only
 * branch that edits history itself: it moves an entry from the redo stack to the undo stack and
 * writes the restored settings into the view model's state flow.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import com.karumi.dexter.Dexter;

import java.util.List;
import java.util.Stack;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.home.events.HomePermissionListener;
import popup.CallbackDialogFragment;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundUiModel;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;
import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int caseId;
    /**
     * Held as Object and cast in each case, so a caseId paired with the wrong target type fails
     * with ClassCastException when the view is clicked, not at construction.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ImageQualityDialog imageQualityDialog = (ImageQualityDialog) this.target;
                // Throws NullPointerException when target is null, so the call below never runs on
                // null; the same check opens every branch.
                Intrinsics.checkNotNullParameter(imageQualityDialog, "this$0");
                imageQualityDialog.dismiss();
                return;
            case 1:
                RatingDialogFragment ratingDialogFragment = (RatingDialogFragment) this.target;
                int noRating = RatingDialogFragment.NO_RATING;
                Intrinsics.checkNotNullParameter(ratingDialogFragment, "this$0");
                // Sets the rating to the fixed value 5, whatever the current rating is.
                ratingDialogFragment.setRating(5);
                return;
            case 2:
                CallbackDialogFragment callbackDialog = (CallbackDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(callbackDialog, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> onAction = callbackDialog.onAction;
                // The callback is optional; when it is null the dialog still closes.
                if (onAction != null) {
                    onAction.invoke();
                }
                // dismissAllowingStateLoss does not throw when the host's state has already been
                // saved, so the dialog still closes after onSaveInstanceState.
                callbackDialog.dismissAllowingStateLoss();
                return;
            case 3:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;
                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
                Bundle bundle = new Bundle();
                // The event is logged before the tutorial is shown.
                Analytics.getInstance().logEvent("TUTORIAL_VIEW_BEFORE_AFTER_CLICK_BUTTON", bundle);
                enhanceImageActivity.showModelSelectTutorial();
                return;
            case 4:
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Bundle bundle2 = new Bundle();
                Analytics.getInstance().logEvent("TUTORIAL_VIEW_ADD_PHOTO_CLICK_SPOTLIGHT", bundle2);
                // Starts the storage permission request, and HomePermissionListener receives its
                // result; the tutorial is hidden and the view model notified straight away,
                // without waiting for that result.
                Dexter.withContext(homeActivity).withPermission(HomeActivity.storagePermission()).withListener(new HomePermissionListener(homeActivity)).check();
                homeActivity.hideTutorial();
                homeActivity.getViewModel().onAddPhotoClick();
                return;
            case 5:
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) this.target;
                int requestCode = EditBackgroundFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(editBackgroundFragment, "this$0");
                EditBackgroundViewModel viewModel = editBackgroundFragment.getViewModel();
                Stack redoStack = viewModel.redoStack;
                // With nothing to redo, history and UI state are left alone, but the redo event
                // below is still logged.
                if (!redoStack.isEmpty()) {
                    Stack undoStack = viewModel.undoStack;
                    // Moves the most recently undone entry back onto the undo stack, so the top of
                    // the undo stack is the state to restore.
                    undoStack.add(redoStack.pop());
                    EditBackgroundViewModel.HistoryParams historyParams = (EditBackgroundViewModel.HistoryParams) undoStack.peek();
                    MutableStateFlow uiState;
                    Object value;
                    EditBackgroundUiModel uiModel;
                    int selectedIndex;
                    // Retry until the restored state is applied without a concurrent change
                    do {
                        uiState = viewModel.uiState;
                        value = uiState.getValue();
                        uiModel = (EditBackgroundUiModel) value;
                        List<BackgroundType> backgroundTypes = ((EditBackgroundUiModel) uiState.getValue()).backgroundTypes;
                        if (backgroundTypes != null) {
                            kotlin.Pair selectedItemId = historyParams.selectedItemId;
                            // Looks up the saved item's BackgroundType, the first element of the
                            // pair, in the current list; for a list [A, B, C] and a saved B this
                            // gives 1.
                            Integer index = backgroundTypes.indexOf(selectedItemId != null ? (BackgroundType) selectedItemId.getFirst() : null);
                            // indexOf returns -1 when the type is absent, which includes a null
                            // saved item when the list holds no null; that result becomes null so
                            // it falls to the default below.
                            if (index.intValue() == -1) {
                                index = null;
                            }
                            if (index != null) {
                                selectedIndex = index;
                                // In a do-while, continue jumps to the while condition, so the
                                // found index is used and the assignment of 0 below is skipped.
                                continue;
                            }
                        }
                        // Reached when the list is null or the saved type is not in it; the first
                        // position is selected.
                        selectedIndex = 0;
                    } while (!uiState.compareAndSet(value, EditBackgroundUiModel.copy(uiModel, null, null, selectedIndex, historyParams.selectedItemId, historyParams.opacity, historyParams.blur, null, null, false, historyParams.objectInfo, historyParams.backgroundInfo, 451)));
                }
                Bundle bundle3 = new Bundle();
                Analytics.getInstance().logEvent("REMOVEBG_EDITBG_CLICK_REDO", bundle3);
                return;
            case 6:
                RestorationActivity restorationActivity = (RestorationActivity) this.target;
                Intrinsics.checkNotNullParameter(restorationActivity, "this$0");
                // Passes option 2 to the restoration view model, which decides what that option
                // does.
                restorationActivity.getViewModel().onOptionClick(2);
                return;
            default:
                // Every caseId outside 0 to 6 lands here, so for any such caseId the target must
                // be the share activity.
                ShareImageToIxveLioActivity shareImageToIxveLioActivity = (ShareImageToIxveLioActivity) this.target;
                Intrinsics.checkNotNullParameter(shareImageToIxveLioActivity, "this$0");
                Bundle bundle4 = new Bundle();
                Analytics.getInstance().logEvent("SHARE_IMAGE_TO_SNAP_CLICK_BACK", bundle4);
                // The back event is logged before finish, so it is sent even though the activity
                // is closing.
                shareImageToIxveLioActivity.finish();
                return;
        }
    }
}
