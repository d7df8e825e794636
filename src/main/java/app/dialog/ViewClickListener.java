/*
 * Routes clicks from dialogs, sheets and editor screens through one listener type, where the
 * action code fixed at construction picks the branch and the cast applied to target. Codes 0 to 7
 * each expect a specific target type, and every other code treats it as a RestorationActivity, so
 * mismatched pairs fail with ClassCastException when clicked. Several branches log an analytics
 * event after acting, and the editor branch replays history from the redo stack.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Stack;

import anime.QualitySelectorBottomSheet;
import databinding.RemoveObjectBinding;
import databinding.TextEditorDialogBinding;
import editor.EditorViewModel;
import app.remove.editor.ProcessSelectionAction;
import app.ui.ParamsStack;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.EditorState;
import ixvelio.app.remove.screen.photoeditor.text.input.TextEditorDialogFragment;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;
import textstyle.TextStyle;
import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ConfirmDialogFragment fragment = (ConfirmDialogFragment) this.target;
                // Unlike the confirm path in UndoClickListener, onCancel runs before dismiss; a
                // null callback just dismisses.
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = fragment.onCancel;
                if (callback != null) {
                    callback.invoke();
                }
                fragment.dismiss();
                return;
            }
            case 1: {
                RatingDialogFragment fragment = (RatingDialogFragment) this.target;
                // This button reports a rating of 3.
                fragment.onRatingSelected(3);
                return;
            }
            case 2: {
                EffectSelectionActivity activity = (EffectSelectionActivity) this.target;
                activity.getViewModel().hideTutorial();
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("TUTORIAL_VIEW_ANIME_STYLE_PICKER_CLICK_BUTTON", bundle);
                return;
            }
            case 3: {
                QualitySelectorBottomSheet sheet = (QualitySelectorBottomSheet) this.target;
                sheet.dismissAllowingStateLoss();
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("ANIME_QUALITY_SELECTOR_CLICK_BACK", bundle);
                return;
            }
            case 4: {
                RemoveObjectActivity activity = (RemoveObjectActivity) this.target;
                // The loading text shows before the export starts, and the export result goes to a
                // ProcessSelectionAction built around the activity.
                String string = activity.getString(R.string.popup_loading_remove_objects);
                activity.showLoading(string);
                RemoveObjectBinding binding = activity.binding;
                if (binding == null) {
                    // An unset binding ends here, because this Kotlin helper always throws, so the
                    // throw after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProcessSelectionAction selectionAction = new ProcessSelectionAction(activity);
                binding.canvasView.exportBitmap(selectionAction);
                return;
            }
            case 5: {
                Context context = (HomeActivity) this.target;
                context.startActivity(new Intent(context, SettingActivity.class));
                return;
            }
            case 6: {
                EditorActivity activity = (EditorActivity) this.target;
                EditorViewModel viewModel = activity.getViewModel();
                // Redo until an entry yields a state that can be applied
                while (viewModel.hasEntries(viewModel.history.redoStack)) {
                    ParamsStack stacks = viewModel.history;
                    Stack redoStack = stacks.redoStack;
                    boolean hasRedo = !redoStack.isEmpty();
                    Stack undoStack = stacks.undoStack;
                    if (hasRedo) {
                        undoStack.add(redoStack.pop());
                    }
                    // Peeks rather than pops, so the moved entry remains the undo top; with an
                    // empty redo stack the current undo top is resolved again.
                    EditorState state = viewModel.resolveState((EditorState) undoStack.peek());
                    if (state != null) {
                        viewModel.applyState(state, true);
                        break;
                    }
                }
                // Buttons refresh and the event is logged even when no redo happened.
                activity.updateUndoRedoButtons();
                Bundle bundle = new Bundle();
                Analytics.getInstance().logEvent("LOCAL_EDITOR_CLICK_REDO", bundle);
                return;
            }
            case 7: {
                TextEditorDialogFragment fragment = (TextEditorDialogFragment) this.target;
                kotlin.jvm.functions.Function2<? super String, ? super TextStyle, kotlin.Unit> callback = fragment.onTextSubmit;
                if (callback != null) {
                    // The submitted style copies the current TextStyle but takes its second field
                    // from the slider and its third from the input's text color, so a slider at 24
                    // yields a style with value 24 and every other field unchanged.
                    String text = fragment.getBinding().textInput.getText().toString();
                    TextEditorDialogBinding binding = fragment.getBinding();
                    float value = fragment.getBinding().valueSlider.getValue();
                    int currentTextColor = binding.textInput.getCurrentTextColor();
                    TextStyle style = fragment.getTextStyle();
                    callback.invoke(text, new TextStyle(style.id, value, currentTextColor, style.backgroundColor,
                            style.outlineColor, style.outlineWidth, style.shadowColor, style.fontId));
                }
                // The dialog closes whether or not a callback was set.
                fragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                RestorationActivity activity = (RestorationActivity) this.target;
                activity.getViewModel().selectOption(4);
                return;
            }
        }
    }
}
