/*
 * Keeps the view model's brush mode in step with the selected tab by writing the mode into the UI
 * state flow.
 */
package app.removebg.editor;

import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BrushModeTabListener implements TabLayout.OnTabSelectedListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushModeTabListener(RemoveBackgroundMainEditorFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab is ignored, and reselecting or unselecting a tab changes nothing.
        if (tab != null) {
            int position = tab.getPosition();
            int i = RemoveBackgroundMainEditorFragment.INIT_STATE;
            RemoveBackgroundEditorViewModel mainViewModel = this.fragment.getMainViewModel();
            // The tab position indexes the enum's declaration order, so tab 0 maps to the first
            // BrushMode constant. A position past the last constant throws
            // ArrayIndexOutOfBoundsException.
            BrushMode brushMode = BrushMode.values()[position];
            mainViewModel.getClass();
            Intrinsics.checkNotNullParameter(brushMode, "brushMode");
            MutableStateFlow stateFlow;
            Object value;
            // Retry until the brush mode is applied to the latest state
            do {
                stateFlow = mainViewModel.uiState;
                value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value, EditorUiModel.copy((EditorUiModel) value, null, null, null, null, null, brushMode, null, false, 223)));
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
