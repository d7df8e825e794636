package ixvelio.app.remove.customview;

import android.view.View;

/**
 * Hides the magnifier once it has been laid out for the first time, then removes itself.
 */
public final class MiniMapLayoutListener implements View.OnLayoutChangeListener {
    public final MiniMapImageView miniMap;

    public MiniMapLayoutListener(MiniMapImageView miniMap) {
        this.miniMap = miniMap;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        miniMap.setVisibility(View.GONE);
    }
}
