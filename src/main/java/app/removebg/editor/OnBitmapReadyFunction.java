/*
 * Callback that hands a received bitmap to the editor view model by passing a new BitmapReadyTask
 * to kotlinx.coroutines.h_2.g.
 */
package app.removebg.editor;

import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.ua_2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class OnBitmapReadyFunction extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public OnBitmapReadyFunction(RemoveBackgroundMainEditorFragment fragment2) {
        super(1);
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap is ignored and the callback still returns Unit; no task is created.
        if (bitmap != null) {
            int i = RemoveBackgroundMainEditorFragment.INIT_STATE;
            RemoveBackgroundEditorViewModel mainViewModel = this.fragment.getMainViewModel();
            mainViewModel.getClass();
            // The task is built from the view model and the bitmap with a null continuation, and
            // ua_2.g(mainViewModel) is passed first.
            kotlinx.coroutines.h_2.g(ua_2.g(mainViewModel), null, 0, new BitmapReadyTask(mainViewModel, bitmap, null), 3);
        }
        return Unit.INSTANCE;
    }
}
