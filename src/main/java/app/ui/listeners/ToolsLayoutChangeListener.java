package app.ui.listeners;

import android.view.View;

import ixvelio.app.remove.customview.BottomSheetToolsView;

/**
 * Starts the tools sheet's slide-in once the sheet has been laid out (its height is known then),
 * and only once.
 */
public final class ToolsLayoutChangeListener implements View.OnLayoutChangeListener {
    public final BottomSheetToolsView sheetView;

    public ToolsLayoutChangeListener(BottomSheetToolsView sheetView) {
        this.sheetView = sheetView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        sheetView.sheetAnimator.start(null, true);
    }
}
