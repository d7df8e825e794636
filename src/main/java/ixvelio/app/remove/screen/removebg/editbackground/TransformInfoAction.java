package ixvelio.app.remove.screen.removebg.editbackground;

import kotlinx.coroutines.flow.m0_2;

import transform.TransformInfo;

/**
 * Stores a transform handed in by the caller, using the last transform slot of copy, then records
 * a history step.
 */
public final class TransformInfoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditBackgroundFragment fragment;

    public TransformInfoAction(EditBackgroundFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        TransformInfo transformInfo = (TransformInfo) obj;
        int requestCode = EditBackgroundFragment.REQUEST_CODE;
        EditBackgroundViewModel viewModel = this.fragment.getViewModel();
        m0_2 uiState = viewModel.uiState;
        Object value;
        do {
            // The retry loop copies the latest state each time, so concurrent edits are not
            // overwritten.
            value = uiState.getValue();
        } while (!uiState.b(value, EditBackgroundUiModel.copy$default((EditBackgroundUiModel) value, null, null, 0, null, 0.0f, 0.0f, null, null, false, null, transformInfo, 1023)));
        viewModel.pushHistory();
        return qh.l_2.a;
    }
}
