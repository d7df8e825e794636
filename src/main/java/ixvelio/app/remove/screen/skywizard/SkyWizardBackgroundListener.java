/*
 * Handles a sky background chosen in the selection list. Clicking the sky that is already selected
 * calls the activity's onActiveEffectClicked and logs one analytics event. Clicking another sky
 * writes its URL into the view model's UI state, records it for undo, and logs the effect name.
 */
package ixvelio.app.remove.screen.skywizard;

import android.os.Bundle;

import androidx.lifecycle.w0_2;

import analytics.Analytics;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.data.PhotoBackground;

public final class SkyWizardBackgroundListener implements SkyBackgroundSelectionController.Callbacks {
    public final SkyWizardActivity activity;

    public SkyWizardBackgroundListener(SkyWizardActivity skyWizardActivity) {
        this.activity = skyWizardActivity;
    }

    @Override
    public void onBackgroundSelected(PhotoBackground photoBackground) {
        String url = photoBackground.getUrl();
        SkyWizardActivity skyWizardActivity = this.activity;
        // The check compares URLs against selectedSkyUrl in the current UI state.
        if (Intrinsics.areEqual(url, ((SkyWizardUiState) skyWizardActivity.getViewModel().getUiState().getValue()).selectedSkyUrl)) {
            skyWizardActivity.onActiveEffectClicked();
            Bundle bundle = new Bundle();
            Analytics.getInstance().tracker.logEvent(null, "SKY_EDITOR_CLICK_ACTIVATED_EFFECT", bundle, false);
        } else {
            SkyWizardViewModel viewModel = skyWizardActivity.getViewModel();
            String url2 = photoBackground.getUrl();

            // Atomically replace the selected sky in the UI state
            MutableStateFlow uiState = viewModel.getUiState();
            Object expected;
            SkyWizardUiState state;
            // compareAndSet fails when another writer changed the state between the read and the
            // write. The loop then rereads and retries, so a stale copy never overwrites a newer
            // state.
            do {
                Object value;
                expected = value = uiState.getValue();
                state = (SkyWizardUiState) value;
            } while (!uiState.compareAndSet(expected, SkyWizardUiState.copy$default(state, null, null, null, 0, url2, 0.0f, 0.0f, null, null, null, false, false, 4079)));

            // The new URL goes onto the undo stack and the redo stack is emptied, so redo cannot
            // return to states from before this choice.
            viewModel.undoStack.push(url2);
            viewModel.redoStack.clear();

            String effectName = photoBackground.getName();
            // A null name is logged as an empty string under effect_name.
            if (effectName == null) {
                effectName = "";
            }

            Pair[] pair2Arr = {new Pair("effect_name", effectName)};
            Bundle bundle2 = w0_2.a((Pair[]) Arrays.copyOf(pair2Arr, 1));
            Analytics.getInstance().tracker.logEvent(null, "SKY_EDITOR_CLICK_EFFECT", bundle2, false);
        }
    }
}
