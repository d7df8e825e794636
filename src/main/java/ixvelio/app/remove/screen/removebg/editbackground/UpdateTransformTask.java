/*
 * Coroutine body, started from LayerTouchListener.onTouchComplete, that copies the layer view's
 * current TransformInfo into the view model's uiState and then calls pushHistory. create builds a
 * fresh task carrying the same fragment and view, and invoke runs its invokeSuspend at once; the
 * body does not suspend.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.customview.layer.SnapLayerImageView;
import transform.TransformInfo;

@wh.e_2(c = "ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment$setupObjectEvent$1$1$onTouchComplete$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateTransformTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView snapLayerView;

    public UpdateTransformTask(EditBackgroundFragment editBackgroundFragment, SnapLayerImageView snapLayerImageView, kotlin.coroutines.Continuation<? super UpdateTransformTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = editBackgroundFragment;
        this.snapLayerView = snapLayerImageView;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UpdateTransformTask(this.fragment, this.snapLayerView, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateTransformTask) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.navigation.y_2.i(obj);
        int requestCode = EditBackgroundFragment.REQUEST_CODE;
        EditBackgroundViewModel viewModel = this.fragment.getViewModel();
        // Read once before the loop, so every compareAndSet retry writes the same snapshot even if
        // the view changes meanwhile.
        TransformInfo transformInfo = this.snapLayerView.getTransformInfo();
        MutableStateFlow uiState = viewModel.uiState;
        Object value;
        do {
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, EditBackgroundUiModel.copy$default((EditBackgroundUiModel) value, null, null, 0, null, 0.0f, 0.0f, null, null, false, transformInfo, null, 1535)));
        // Called only after the state write succeeds, once per completed touch.
        viewModel.pushHistory();
        return kotlin.Unit.INSTANCE;
    }
}
