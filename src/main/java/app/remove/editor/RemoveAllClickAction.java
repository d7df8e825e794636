/*
 * Starts the one-touch remove-all flow. It shows a loading message, asks the pad view to export a
 * bitmap with SaveBitmapAction as the receiver, and passes a remove-all event with an empty bundle
 * to jc.a_2.
 */
package app.remove.editor;

import android.os.Bundle;

import databinding.RemoveObjectBinding;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAllClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public RemoveAllClickAction(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        RemoveObjectActivity activity = this.activity;
        String message = activity.getString(ixvelio.app.remove.R.string.popup_loading_remove_objects);
        // Loading is shown before the export starts, and nothing in this function hides it again.
        activity.showLoading(message);
        RemoveObjectBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SaveBitmapAction onBitmap = new SaveBitmapAction(activity);
        // SaveBitmapAction receives the exported bitmap and starts the erase. The pad view decides
        // whether that happens before or after exportBitmap returns, and the event line runs once
        // it returns.
        binding.padView.exportBitmap(onBitmap);
        Bundle bundle = new Bundle();
        jc.a_2.a().a.b(null, "EDITOR_1TOUCH_CLICK_REMOVE_ALL", bundle, false);
        return kotlin.Unit.INSTANCE;
    }
}
