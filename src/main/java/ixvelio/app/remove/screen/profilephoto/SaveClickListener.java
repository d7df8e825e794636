/*
 * Starts saving the current selection: when the activity can build one, the selection is wrapped
 * in a SaveImageAction passed to ensureDownloaded, and its color and size are reported under
 * PROFILE_PHOTO_CLICK_SAVE_IMAGE.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import androidx.core.os.BundleKt;

import android.os.Bundle;


public final class SaveClickListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ProfilePhotoActivity activity;
    
    public SaveClickListener(ProfilePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Unit invoke(Object p0) {
        ProfilePhotoActivity activity = this.activity;
        ProfilePhotoViewModel.SelectionState selection = ProfilePhotoActivity.buildResult(activity);
        // A null selection means there is nothing to save, so neither the action nor the report
        // happens.
        if (selection != null) {
            ProfilePhotoActivity.ensureDownloaded(activity, new SaveImageAction(activity, selection));
            String text = selection.ratio.getText();
            String colorHex = selection.colorHex;
            // The bundle carries the selection's hex color under "color" and the ratio's text
            // under "size".
            Bundle bundle = BundleKt.bundleOf(new Pair<>("color", colorHex), new Pair<>("size", text));
            jc.a_2.a().a.b(null, "PROFILE_PHOTO_CLICK_SAVE_IMAGE", bundle, false);
        }
        return Unit.INSTANCE;
    }
}
