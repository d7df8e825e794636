/*
 * Shares the current selection. An image already saved for a matching selection is reused;
 * otherwise the selection goes through ensureDownloaded with a ShareImageAction. Either way, the
 * color and size are then reported under PROFILE_PHOTO_CLICK_SHARE_IMAGE. savedResults is the set
 * that SaveImageJob fills, so a selection saved earlier is shared without being rendered again.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

import android.os.Bundle;


import java.util.LinkedHashSet;

public final class ShareClickListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ProfilePhotoActivity activity;
    
    public ShareClickListener(ProfilePhotoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Unit invoke(Object p0) {
        ProfilePhotoActivity activity = this.activity;
        ProfilePhotoViewModel.SelectionState selection = ProfilePhotoActivity.buildResult(activity);
        // With no selection, nothing is shared or reported.
        if (selection != null) {
            ProfilePhotoViewModel viewModel = activity.getViewModel();
            LinkedHashSet<ProfilePhotoViewModel.SavedImageResult> savedResults = viewModel.savedResults;
            // Reuse an image already saved for this selection
            boolean alreadySaved = false;
            // Linear scan that stops at the first saved result whose selection matches under
            // Intrinsics.areEqual.
            for (ProfilePhotoViewModel.SavedImageResult result : savedResults) {
                // The match relies on SelectionState's equals rather than on identity.
                if (Intrinsics.areEqual(result.selection, selection)) {
                    alreadySaved = true;
                    break;
                }
            }
            if (alreadySaved) {
                activity.getViewModel().shareSavedImage(selection);
            } else {
                ProfilePhotoActivity.ensureDownloaded(activity, new ShareImageAction(activity, selection));
            }
            // The report is sent on both branches, whether a saved image was reused or not.
            String text = selection.ratio.getText();
            String colorHex = selection.colorHex;
            Bundle bundle = BundleKt.bundleOf(new Pair<>("color", colorHex), new Pair<>("size", text));
            jc.a_2.a().a.b(null, "PROFILE_PHOTO_CLICK_SHARE_IMAGE", bundle, false);
        }
        return Unit.INSTANCE;
    }
}
