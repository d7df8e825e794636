/*
 * Routes clicks from many screens through one listener class. Each instance pairs a target object
 * with an integer code, and onClick switches on that code to cast the target and act on it. The
 * codes cover cancelling or dismissing dialogs, invoking a screen's new-image callback, stepping
 * back through anime result history, and closing a tutorial overlay. They also cover hiding a
 * compare view, undoing in the background editor, going back, and retrying the sky wizard loads.
 * The code and the target's class must agree, because every branch casts target without checking
 * its type first.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.ua_2;

import java.util.List;
import java.util.Stack;

import kotlinx.coroutines.flow.StateFlow;

import ixvelio.app.remove.customview.layer.SnapLayerImageView;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.restyle.RestyleActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardRefreshJob;
import ixvelio.app.remove.screen.skywizard.SkyWizardReloadJob;
import ixvelio.app.remove.screen.skywizard.SkyWizardUpdateJob;
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel;

import analytics.Analytics;
import app.anime.result.AnimeImageResultFragment;
import app.anime.result.AnimeResultItem;
import app.anime.result.AnimeImageResultUiModel;
import app.anime.result.AnimeImageResultViewModel;
import app.removebg.editor.BrushActionHistory;
import app.removebg.editor.RemoveBackgroundEditorViewModel;
import colorpicker.ColorPickerDialog;
import databinding.RemoveBackgroundEditorBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 to 7 each have their own case, and any other value falls
     * through to the sky wizard retry.
     */
    public final int type;
    /**
     * The object the chosen branch acts on; its runtime class must match the branch picked by
     * type, or the cast in onClick throws ClassCastException.
     */
    public final Object target;


    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target and then passes it to checkNotNullParameter, which throws if
        // target is null.
        switch (this.type) {
            case 0:
                EnhanceAnnouncementDialog enhanceAnnouncementDialog = (EnhanceAnnouncementDialog) this.target;

                Intrinsics.checkNotNullParameter(enhanceAnnouncementDialog, "this$0");

                Dialog dialog = enhanceAnnouncementDialog.getDialog();

                // getDialog is null when the fragment has no dialog attached, so cancel is skipped
                // instead of failing.
                if (dialog != null) {
                    dialog.cancel();
                }

                break;
            case 1:
                ScreenFragment screenFragment = (ScreenFragment) this.target;

                Intrinsics.checkNotNullParameter(screenFragment, "this$0");

                Function0<Unit> callback = screenFragment.onNewImage;

                // onNewImage is optional; a click with no callback set does nothing.
                if (callback != null) {
                    callback.invoke();
                }

                break;
            case 2:
                AnimeImageResultFragment animeResultFragment = (AnimeImageResultFragment) this.target;

                Intrinsics.checkNotNullParameter(animeResultFragment, "this$0");

                StateFlow uiState = ((AnimeImageResultViewModel) animeResultFragment.viewModelLazy.getValue()).getUiState();

                AnimeResultItem selectedItem = ((AnimeImageResultUiModel) uiState.getValue()).getDisplay();

                // Select the item before the current one
                if (selectedItem != null) {
                    List<AnimeResultItem> items = ((AnimeImageResultUiModel) uiState.getValue()).getHistory();
                    // indexOf compares with equals, so display must be an element of history; -1
                    // means it is not, and nothing is selected.
                    int index = items.indexOf(selectedItem);

                    if (index != -1) {
                        int previousIndex = index - 1;

                        // At the first item there is no earlier one. Example: history [a, b, c]
                        // with display c gives index 2 and previousIndex 1, so b is selected; with
                        // display a, previousIndex is -1 and the click is ignored.
                        if (previousIndex >= 0) {
                            AnimeResultItem previousItem = items.get(previousIndex);
                            Object value;
                            // select re-reads the current state and retries until it sets the
                            // copy, so the selected item is only replaced in a state that is still
                            // current.
                            ((AnimeImageResultViewModel) animeResultFragment.viewModelLazy.getValue()).select(previousItem);
                        }
                    }
                }
                break;
            case 3:
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) this.target;

                Intrinsics.checkNotNullParameter(colorPickerDialog, "this$0");

                // dismissAllowingStateLoss lets the dismiss go through even after the host's state
                // has been saved; the close event is then logged with an empty bundle.
                colorPickerDialog.dismissAllowingStateLoss();

                Bundle bundle = new Bundle();

                Analytics.getInstance().logEvent("REMOVEBG_EDITBG_COLOR_PICKER_CLOSE", bundle);
                break;
            case 4:
                EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.target;

                Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");


                Bundle bundle2 = new Bundle();

                // The event is logged before hideTutorialOverlay runs.
                Analytics.getInstance().logEvent("TUTORIAL_VIEW_SELECT_MODEL_CLICK_BUTTON", bundle2);

                enhanceImageActivity.hideTutorialOverlay();
                break;
            case 5:
                EditBackgroundView editBackgroundView = (EditBackgroundView) this.target;

                int editBackgroundValue = EditBackgroundView.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(editBackgroundView, "this$0");
                SnapLayerImageView snapLayerImageView = editBackgroundView.getObjectLayerView();
                snapLayerImageView.getClass();
                // GONE removes the compare view from layout as well as hiding it; the object layer
                // view itself is left as it is.
                snapLayerImageView.compareView.setVisibility(View.GONE);
                break;
            case 6:
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) this.target;

                int editorState = RemoveBackgroundMainEditorFragment.INIT_STATE;
                Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
                RemoveBackgroundEditorBinding removeBackgroundEditorBinding = removeBackgroundMainEditorFragment.binding;
                Intrinsics.checkNotNull(removeBackgroundEditorBinding);

                // Undo the last brush stroke first, otherwise step back in the editor history
                if (!removeBackgroundEditorBinding.editorLayout.brushLayout.brushImageView.undoStack.isEmpty()) {
                    RemoveBackgroundEditorBinding removeBackgroundEditorBinding2 = removeBackgroundMainEditorFragment.binding;
                    Intrinsics.checkNotNull(removeBackgroundEditorBinding2);

                    BrushImageView brushImageView = removeBackgroundEditorBinding2.editorLayout.brushLayout.brushImageView;

                    if (!brushImageView.undoStack.isEmpty()) {
                        // Moves the top stroke from undo to redo so a redo can bring it back;
                        // invalidate redraws the view without it, and onBrushChange, if set,
                        // receives both stacks.
                        brushImageView.redoStack.add(brushImageView.undoStack.pop());
                        brushImageView.invalidate();
                        Function2 historyListener = brushImageView.onBrushChange;

                        if (historyListener != null) {
                            historyListener.invoke(brushImageView.undoStack, brushImageView.redoStack);
                        }
                    }
                } else {
                    RemoveBackgroundEditorViewModel mainViewModel = removeBackgroundMainEditorFragment.getMainViewModel();

                    // buildState(true) captures the current editor state before anything is
                    // popped, so that state can be pushed onto redo.
                    BrushActionHistory.Params params = mainViewModel.buildState(true);

                    BrushActionHistory brushActionHistory = mainViewModel.snapshotFactory;

                    brushActionHistory.getClass();

                    Stack<BrushActionHistory.Params> undoStack = brushActionHistory.undoStack;

                    BrushActionHistory.Params previousParams;

                    // With an empty editor history nothing is restored and the current state is
                    // not pushed onto redo, so the redo stack stays unchanged.
                    if (undoStack.isEmpty()) {
                        previousParams = null;
                    } else {
                        previousParams = undoStack.pop();
                        // The current state, not the popped one, goes onto redo; the popped state
                        // is what the editor returns to. Example: undo [s1, s2] with current s3
                        // leaves undo [s1], pushes s3 onto redo and restores s2.
                        brushActionHistory.redoStack.add(params);
                    }

                    if (previousParams != null) {
                        removeBackgroundMainEditorFragment.restoreState(previousParams);
                    }
                }

                Bundle bundle3 = new Bundle();

                // Logged on every click of this branch, including when both stacks were empty and
                // nothing was undone.
                Analytics.getInstance().logEvent("REMOVEBG_RESULT_CLICK_UNDO", bundle3);
                break;
            case 7:
                RestyleActivity restyleActivity = (RestyleActivity) this.target;

                Intrinsics.checkNotNullParameter(restyleActivity, "this$0");
                // Goes through the activity's own back handling.
                restyleActivity.onBackPressed();
                break;
            default:
                // Any type other than 0 to 7 lands here, so this target must be a
                // SkyWizardActivity.
                SkyWizardActivity skyWizardActivity = (SkyWizardActivity) this.target;

                int skyWizardFlag = SkyWizardActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");
                SkyWizardViewModel skyWizardViewModel = skyWizardActivity.getViewModel();
                skyWizardViewModel.getClass();
                // The retry button is hidden before the three jobs are started.
                skyWizardActivity.binding.btnRetry.setVisibility(View.GONE);

                // Starts the reload, refresh and update jobs one after another, through h_2.g on
                // ua_2.g of the view model, and passes the view model to each job.
                kotlinx.coroutines.h_2.g(ua_2.g(skyWizardViewModel), null, 0, new SkyWizardReloadJob(skyWizardViewModel, null), 3);
                kotlinx.coroutines.h_2.g(ua_2.g(skyWizardViewModel), null, 0, new SkyWizardRefreshJob(skyWizardViewModel, null), 3);
                kotlinx.coroutines.h_2.g(ua_2.g(skyWizardViewModel), null, 0, new SkyWizardUpdateJob(skyWizardViewModel, null), 3);

                break;
        }
    }
}
