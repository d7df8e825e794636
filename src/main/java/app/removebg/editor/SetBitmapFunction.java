/*
 * Callback that passes a received bitmap to the view model's saveMaskToGallery.
 */
package app.removebg.editor;

import android.graphics.Bitmap;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class SetBitmapFunction extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public SetBitmapFunction(RemoveBackgroundMainEditorFragment fragment2) {
        super(1);
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap skips the save entirely. Either way the callback returns Unit, so callers
        // get no signal of whether a save was requested.
        if (bitmap != null) {
            int i = RemoveBackgroundMainEditorFragment.INIT_STATE;
            this.fragment.getMainViewModel().saveMaskToGallery(bitmap);
        }
        return Unit.INSTANCE;
    }
}
