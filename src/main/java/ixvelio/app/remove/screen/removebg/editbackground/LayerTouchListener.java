/*
 * Reacts to the end of a touch on a SnapLayerImageView by passing a new UpdateTransformTask for
 * that view, together with the fragment's lifecycle scope, to kotlinx.coroutines.h_2.g. The
 * selection and unselection callbacks only null-check their argument.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import ixvelio.app.remove.customview.layer.SnapLayerImageView;
import kotlin.jvm.internal.Intrinsics;

public final class LayerTouchListener implements SnapLayerImageView.LayerListener {
    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView snapLayerView;

    public LayerTouchListener(EditBackgroundFragment fragment, SnapLayerImageView snapLayerImageView) {
        this.fragment = fragment;
        this.snapLayerView = snapLayerImageView;
    }

    @Override
    public final void onLayerSelected(SnapLayerImageView view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onLayerUnselected(SnapLayerImageView view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onTouchComplete() {
        EditBackgroundFragment fragment = this.fragment;
        // The task receives the layer view captured at construction, not the view passed to the
        // selection callbacks, so one listener serves one layer.
        kotlinx.coroutines.h_2.g(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, 0, new UpdateTransformTask(fragment, this.snapLayerView, null), 3);
    }
}
