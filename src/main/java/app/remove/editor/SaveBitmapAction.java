/*
 * Receives the bitmap exported by the pad view. It launches EraseOneTouchCoroutine on the view
 * model with that bitmap and the ids selected at that moment.
 */
package app.remove.editor;

import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.ua_2;

import java.util.Set;

import kotlinx.coroutines.r0_2;

import databinding.RemoveObjectBinding;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SaveBitmapAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final RemoveObjectActivity activity;

    public SaveBitmapAction(RemoveObjectActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Object p0) {
        Bitmap bitmap = (Bitmap) p0;
        RemoveObjectActivity activity = this.activity;
        RemoveObjectViewModel viewModel = activity.getViewModel();
        RemoveObjectBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // toSet copies the ids into a new set and drops duplicates, so ["2","5","2"] becomes
        // {"2","5"}. Later edits to the pad's list do not reach the launched work.
        Set<String> selectedIds = kotlin.collections.CollectionsKt.toSet(binding.vSnapPad.getSelectedIds());
        // Launched with the same arguments as in RevertConfirmAction. The final null is the
        // coroutine's starting continuation.
        kotlinx.coroutines.h_2.g(ua_2.g(viewModel), r0_2.b, 0, new EraseOneTouchCoroutine(viewModel, bitmap, selectedIds, null), 2);
        return kotlin.Unit.INSTANCE;
    }
}
