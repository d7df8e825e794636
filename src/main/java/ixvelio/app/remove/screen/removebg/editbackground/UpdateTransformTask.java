package ixvelio.app.remove.screen.removebg.editbackground;

import kotlinx.coroutines.flow.m0_2;

import ixvelio.app.remove.customview.layer.SnapLayerImageView;
import transform.TransformInfo;

/**
 * Stores the layer's current transform in the UI state, then records a history step.
 */
@wh.e_2(c = "ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment$setupObjectEvent$1$1$onTouchComplete$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateTransformTask extends wh.h_2 implements ci.p {
    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView snapLayerView;

    public UpdateTransformTask(EditBackgroundFragment editBackgroundFragment, SnapLayerImageView snapLayerImageView, uh.d_2<? super UpdateTransformTask> completion) {
        super(2, (uh.d_2) completion);
        this.fragment = editBackgroundFragment;
        this.snapLayerView = snapLayerImageView;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object obj, uh.d_2<?> completion) {
        return (uh.d_2<qh.l_2>) (uh.d_2) new UpdateTransformTask(this.fragment, this.snapLayerView, (uh.d_2) completion);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((UpdateTransformTask) (Object) c((kotlinx.coroutines.f0_2) obj, (uh.d_2) obj2)).n(qh.l_2.a);
    }

    @Override
    public final Object n(Object obj) {
        androidx.navigation.y_2.i(obj);
        int requestCode = EditBackgroundFragment.REQUEST_CODE;
        EditBackgroundViewModel viewModel = this.fragment.getViewModel();
        // Read at run time, after the gesture has finished.
        TransformInfo transformInfo = this.snapLayerView.getTransformInfo();
        m0_2 uiState = viewModel.uiState;
        Object value;
        // Each retry copies the latest state, so fields that changed in the meantime are kept and
        // only the transform is replaced.
        do {
            value = uiState.getValue();
        } while (!uiState.b(value, EditBackgroundUiModel.copy$default((EditBackgroundUiModel) value, null, null, 0, null, 0.0f, 0.0f, null, null, false, transformInfo, null, 1535)));
        // Runs only after the transform has been stored.
        viewModel.pushHistory();
        return qh.l_2.a;
    }
}
