/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a
 * target object and an index. onClick switches on the index, casts the target to the type that
 * branch expects, and runs one action on it: dismissing a dialog, logging an analytics event,
 * opening a revert confirmation, toggling the album panel, starting a purchase or wiping brush
 * strokes. Indexes 0 to 10 have their own branches, and every other value falls to the
 * SkyWizardActivity branch. Each click reads only its own target's fields, so an index paired with
 * a target of the wrong type throws ClassCastException on click.
 */
package app.click;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.w0_2;

import model.Product;
import app.common.DialogUtils;
import app.databinding.ImagePickerBinding;
import databinding.RemoveBackgroundEditorBinding;
import app.dialog.PermissionDialog;
import app.dialog.ShareDialogFragment;
import app.editor.EditorRevertAction;
import app.editor.EditorRevertCancelAction;
import premium.popup.ContinueDialogFragment;
import app.removebg.viewmodel.RemoveBackgroundState;
import app.removebg.viewmodel.RemoveBackgroundViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.OneTouchStateView;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.skywizard.SkyRevertAction;
import ixvelio.app.remove.screen.skywizard.SkyRevertCancelAction;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import analytics.Analytics;

// Shared click listener; the index picks which target and action handle the click.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Object the action runs on; the index fixes its runtime type, for example PermissionDialog
     * for 1 or ShareDialogFragment for 2.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; negative values and values above 10 all reach the default
     * branch.
     */
    public final int index;

    public ActionClickListener(Object target, int index){
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index){
            case 0: {
                // The target is an adapter item holder whose position picks the owner field handed
                // to owner.e. Any position other than 0 or 1, including a negative one, dismisses
                // owner.O0 instead.
                final androidx.media3.ui.c_2.f_2 optionHolder = (androidx.media3.ui.c_2.f_2) this.target;
                final int adapterPosition = optionHolder.getAdapterPosition();
                final androidx.media3.ui.c_2 owner = optionHolder.this$0;
                if (adapterPosition == 0) {
                    owner.e(owner.N0);
                } else if (adapterPosition == 1) {
                    owner.e(owner.S0);
                } else {
                    owner.O0.dismiss();
                }
                break;
            }
            case 1: {
                // Cancel path: the event is logged, then the dialog is dismissed, and no callback
                // runs, unlike the go-to-settings path in ConfirmClickListener.
                final PermissionDialog permissionDialog = (PermissionDialog) this.target;
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("POPUP_PERMISSION_CLICK_CANCEL", bundle);
                permissionDialog.dismiss();
                break;
            }
            case 2: {
                // Close path of the share popup; it only logs and dismisses, so the
                // submitted_sharing preference written by ConfirmClickListener's share path is
                // left unchanged.
                final ShareDialogFragment shareDialogFragment = (ShareDialogFragment) this.target;
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("POPUP_SHARE_APP_CLICK_CLOSE", bundle);
                shareDialogFragment.dismiss();
                break;
            }
            case 3: {
                final Function1<View, Unit> function1 = (Function1<View, Unit>) this.target;
                // The view stops taking clicks before the callback runs, so taps during the
                // callback are not delivered either, not only those in the delay that follows.
                v.setClickable(false);
                function1.invoke(v);
                // Re-enable clicks after a short delay to ignore repeated taps.
                v.postDelayed(() -> v.setClickable(true), 300L);
                break;
            }
            case 4: {
                final AnimeResultActivity animeResultActivity = (AnimeResultActivity) this.target;
                // Passes option 1 to the view model; ConfirmClickListener's branch for the same
                // activity passes 2.
                animeResultActivity.getViewModel().selectOption(1);
                break;
            }
            case 5: {
                final OneTouchStateView oneTouchStateView = (OneTouchStateView) this.target;
                // Reads the view's onRemoveAllClicked callback and does nothing while it is unset.
                final Function0<Unit> onUndoClick = oneTouchStateView.onRemoveAllClicked;
                if (onUndoClick != null) {
                    onUndoClick.invoke();
                }
          break;
            }
            case 6: {
                final EditorActivity editorActivity = (EditorActivity) this.target;
                Bundle bundle = new Bundle();
                // The reset event is logged before the dialog is shown, so it records the tap
                // itself; the dialog receives EditorRevertAction bound to this activity and the
                // shared cancel instance.
                Analytics.getInstance().logEvent("LOCAL_EDITOR_CLICK_RESET", bundle);
                final String title = editorActivity.getString(R.string.popup_revert_title);
                final String body = editorActivity.getString(R.string.popup_revert_body);
                final String button = editorActivity.getString(R.string.popup_revert_button);
                DialogUtils.showConfirmDialog(editorActivity, title, body, button,
                        new EditorRevertAction(editorActivity), EditorRevertCancelAction.INSTANCE, 4);
                break;
            }
            case 7: {
                final ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
                final ImagePickerBinding binding = imagePickerActivity.binding;
                final View layoutAlbum = binding.layoutAlbum;
                // Toggles the panel: VISIBLE yields false, while INVISIBLE and GONE both yield
                // true.
                imagePickerActivity.setAlbumLayoutVisible(!(layoutAlbum.getVisibility() == View.VISIBLE));
                break;
            }
            case 8: {
                final ContinueDialogFragment continueDialogFragment = (ContinueDialogFragment) this.target;
                // The selected plan supplies both the product_id logged with the subscribe event
                // and the product handed to purchase.
                final Product product = continueDialogFragment.getPlan();
                final String productId = product.getId();
                Bundle bundle = new Bundle();
                bundle.putAll(w0_2.a(new Pair<>("product_id", productId)));
                Analytics.getInstance().logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", bundle);
                continueDialogFragment.getViewModel()
                        .purchase(continueDialogFragment.requireActivity(), product);
                break;
            }
            case 9:
                // Delegates to the controller's static image-picker handler together with the
                // clicked view.
                BackgroundSelectionController.onImagePickerClick((BackgroundSelectionController) this.target, v);
                break;
            case 10: {
                final RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) this.target;
                final RemoveBackgroundEditorBinding binding = removeBackgroundMainEditorFragment.binding;
                final BrushImageView brushImageView = binding.editorView.brushBinding.brushImageView;
                // Both stacks are emptied before invalidate, so the redraw shows no strokes. The
                // onBrushChange listener, if set, then receives the two now-empty stacks.
                brushImageView.undoStack.clear();
                brushImageView.redoStack.clear();
                brushImageView.invalidate();
                final Function2 onPathsChanged = brushImageView.onBrushChange;
                if (onPathsChanged != null) {
                    onPathsChanged.invoke(brushImageView.undoStack, brushImageView.redoStack);
                }
                final RemoveBackgroundViewModel viewModel = removeBackgroundMainEditorFragment.getViewModel();
                // Reprocessing runs only when the current state holds both an image path and a
                // mask path; otherwise the click just clears the strokes.
                final StateFlow state = viewModel.state;
                final String imagePath = ((RemoveBackgroundState) state.getValue()).imagePath;
                final String maskPath = ((RemoveBackgroundState) state.getValue()).maskPath;
                if (imagePath != null && maskPath != null) {
                    viewModel.processImage(imagePath, maskPath, null, true);
                }
                Bundle bundle = new Bundle();
                // The reset event is logged whether or not reprocessing was started.
                Analytics.getInstance().logEvent("REMOVEBG_RESULT_CLICK_RESET", bundle);
                break;
            }
            default: {
                // Reached by index 11 and by every other value outside 0 to 10.
                final SkyWizardActivity skyWizardActivity = (SkyWizardActivity) this.target;
                final String title = skyWizardActivity.getString(R.string.popup_revert_title);
                final String body = skyWizardActivity.getString(R.string.popup_revert_body);
                final String button = skyWizardActivity.getString(R.string.popup_revert_button);
                // Unlike the editor branch, the dialog is shown first and both revert events are
                // logged after it, in this same click rather than from SkyRevertAction.
                DialogUtils.showConfirmDialog(skyWizardActivity, title, body, button,
                        new SkyRevertAction(skyWizardActivity), SkyRevertCancelAction.INSTANCE, 4);
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("SKY_EDITOR_CLICK_REVERT", bundle);
                Bundle launchBundle = new Bundle();
                Analytics.getInstance().logEvent("SKY_EDITOR_REVERT_LAUNCH", launchBundle);
                break;
            }
        }

    }
}
