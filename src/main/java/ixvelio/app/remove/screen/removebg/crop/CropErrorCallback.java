/*
 * Retry handler for a failed crop, invoked with the error dialog. It dismisses the dialog, then,
 * if the error state carries a CropBitmapEvent, starts CropBitmapTask again on the crop view model
 * with that event's rect. Any other action only closes the dialog.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.app.Dialog;
import android.graphics.Rect;

import com.google.android.gms.internal.ads.ua_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.state.ErrorAction;
import app.state.UiState;

public final class CropErrorCallback extends Lambda implements Function1 {
    public final CropImageFragment fragment;
    public final UiState state;

    public CropErrorCallback(CropImageFragment cropImageFragment, UiState uiState) {
        super(1);
        this.fragment = cropImageFragment;
        this.state = uiState;
    }

    @Override
    public final Object invoke(Object obj) {
        Dialog dialog = (Dialog) obj;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The state must be a UiState.Error, or this cast throws ClassCastException.
        ErrorAction action = ((UiState.Error) this.state).action;
        int flag = CropImageFragment.FLAG_NONE;
        CropImageFragment fragment = this.fragment;
        if (action instanceof CropViewModel.CropEvent.CropBitmapEvent) {
            CropViewModel viewModel = fragment.getViewModel();
            Rect rect = ((CropViewModel.CropEvent.CropBitmapEvent) action).rect;
            kotlinx.coroutines.h_2.g(ua_2.g(viewModel), null, 0, new CropBitmapTask(rect, viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
