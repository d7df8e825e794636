/*
 * Routes clicks from several screens through one listener: the constructor pairs a component with
 * an integer type, and onClick casts the component to the class that type expects and runs one
 * action for it. Types 0 to 5 toggle selection of detected objects, open the premium screen from a
 * dialog, run a share callback, run a result view model action, hand the click to the background
 * controller's photo picker handler, and close settings. Every other type performs a sky editor
 * redo. A type paired with a component of another class fails with ClassCastException.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.Stack;

import analytics.Analytics;
import app.dialog.ActionSelectDialog;
import app.dialog.ScreenFragment;
import app.editor.objects.DetectedObjectAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.customview.AiDetectedObjectsView;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.app.remove.screen.setting.SettingActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardUiState;
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The component the click acts on; its expected class depends on type.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; any value other than 0 to 5 falls to the redo branch.
     */
    public final int type;

    public ActionClickListener(Object component, int componentType) {
        this.type = componentType;
        this.target = component;
    }

    @Override
    public final void onClick(View view) {
        final Object componentObj = this.target;
        switch (this.type) {
            case 0: {
                AiDetectedObjectsView this_AiDetectedObjectsView = (AiDetectedObjectsView) componentObj;
                int classInit = AiDetectedObjectsView.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this_AiDetectedObjectsView, "this$0");
                DetectedObjectAdapter detectedObjectAdapter = this_AiDetectedObjectsView.adapter;
                // The mask ids are gathered before any selection change, so the callback at the
                // end receives the ids that were visible when the click happened.
                ArrayList<DetectObjectModel> visibleItems = detectedObjectAdapter.getVisibleItems();
                ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
                for (DetectObjectModel detectObjectModel : visibleItems) {
                    arrayList.add(detectObjectModel.getRequiredMaskId());
                }
                // true when the list is empty or every item is already selected
                boolean allSelected = true;
                for (DetectObjectModel detectObjectModel : visibleItems) {
                    if (!detectObjectModel.isSelected()) {
                        allSelected = false;
                        break;
                    }
                }
                Set<String> set = detectedObjectAdapter.selectedMaskIds;
                // With no visible items allSelected stays true, so an empty list takes the
                // deselect branch: nothing is removed, the deselect event is still logged, and the
                // callback gets an empty list with false.
                if (allSelected) {
                    ArrayList<DetectObjectModel> visibleItems3 = detectedObjectAdapter.getVisibleItems();
                    ArrayList<String> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleItems3, 10));
                    for (DetectObjectModel detectObjectModel2 : visibleItems3) {
                        arrayList2.add(detectObjectModel2.getRequiredMaskId());
                    }
                    // Removes only the visible ids from the adapter's selection set; ids that are
                    // selected but not visible stay selected.
                    set.removeAll((Collection) CollectionsKt.toSet(arrayList2));
                    for (DetectObjectModel detectObjectModel3 : detectedObjectAdapter.getVisibleItems()) {
                        detectObjectModel3.setSelected(false);
                    }
                    // The whole list is redrawn because every visible item's flag has just
                    // changed.
                    detectedObjectAdapter.notifyDataSetChanged();
                    Bundle bundle = new Bundle();
                    Analytics.get().client.logEvent(null, "EDITOR_CLICK_DESELECT_ALL", bundle, false);
                } else {
                    // Adding to a set ignores ids already present, so selecting all twice leaves
                    // no duplicates.
                    set.addAll(arrayList);
                    for (DetectObjectModel detectObjectModel4 : detectedObjectAdapter.getVisibleItems()) {
                        detectObjectModel4.setSelected(true);
                    }
                    detectedObjectAdapter.notifyDataSetChanged();
                    Bundle bundle2 = new Bundle();
                    Analytics.get().client.logEvent(null, "EDITOR_CLICK_SELECT_ALL", bundle2, false);
                }
                Function2 onSelectAll = this_AiDetectedObjectsView.onSelectAll;
                if (onSelectAll != null) {
                    // The second argument is the new state: true after select-all, false after
                    // deselect-all.
                    onSelectAll.invoke(arrayList, !allSelected);
                }
                // Runs last so the button reflects the flags just written.
                this_AiDetectedObjectsView.updateSelectAllButton();
                break;
            }
            case 1: {
                final ActionSelectDialog dialog = (ActionSelectDialog) componentObj;
                int classInit = ActionSelectDialog.CLASS_INIT;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dialog is dismissed first; when its activity is not an ImagePickerActivity,
                // or is null, nothing else happens.
                dialog.dismiss();
                FragmentActivity activity = dialog.getActivity();
                ImagePickerActivity imagePickerActivity = activity instanceof ImagePickerActivity ? (ImagePickerActivity) activity : null;
                if (imagePickerActivity != null) {
                    // The plan screen is opened through the picker's launcher, with extras naming
                    // the source and turning the popup off.
                    Intent intent = new Intent(imagePickerActivity, PremiumPlanActivity.class);
                    intent.putExtra("source", "select_enhance_quality");
                    intent.putExtra("enable_popup", false);
                    imagePickerActivity.premiumLauncher.launch(intent);
                    break;
                }
                break;
            }
            case 2: {
                final ScreenFragment singtonObj = (ScreenFragment) componentObj;
                int classInit = ScreenFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(singtonObj, "this$0");
                // A null share callback makes the click do nothing.
                Function0<Unit> callback = singtonObj.getOnShare();
                if (callback != null) {
                    callback.invoke();
                    break;
                }
                break;
            }
            case 3: {
                AnimeResultActivity this_AnimeResultActivity = (AnimeResultActivity) componentObj;
                int classInit = AnimeResultActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this_AnimeResultActivity, "this$0");
                this_AnimeResultActivity.getViewModel().performAction();
                break;
            }
            case 4:
                BackgroundSelectionController.onPhotoPickerClick((BackgroundSelectionController) componentObj, view);
                break;
            case 5: {
                SettingActivity this_SettingActivity = (SettingActivity) componentObj;
                int classInit = SettingActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this_SettingActivity, "this$0");
                // Closing the settings screen is the whole action.
                this_SettingActivity.finish();
                break;
            }
            default: {
                SkyWizardActivity this_SkyWizardActivity = (SkyWizardActivity) componentObj;
                int classInit = SkyWizardActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this_SkyWizardActivity, "this$0");
                SkyWizardViewModel viewModel = this_SkyWizardActivity.getViewModel();
                Stack<String> stack = viewModel.redoStack;
                // With an empty redo stack the state is left as is, but the redo event below is
                // still logged.
                if (!stack.isEmpty()) {
                    // The popped entry becomes the newest undo entry, and the new state then takes
                    // the last undo entry as its current value.
                    String pop = stack.pop();
                    viewModel.undoStack.push(pop);
                    MutableStateFlow stateFlow;
                    Object value;
                    // retry until the new state is stored atomically
                    do {
                        // The flow's value is read anew on every pass, so if another update lands
                        // between the read and the write, the compare fails and the copy is
                        // rebuilt from the newer state instead of overwriting it.
                        stateFlow = viewModel.getUiState();
                    } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            SkyWizardUiState.copy((SkyWizardUiState) value, null, null, null, 0,
                                    (String) kotlin.collections.CollectionsKt.lastOrNull(viewModel.undoStack), 0.0f, 0.0f, null,
                                    null, null, false, false, 4079)));
                }
                Bundle bundle = new Bundle();
                Analytics.get().client.logEvent(null, "SKY_EDITOR_CLICK_REDO", bundle, false);
                break;
            }
        }
    }
}
