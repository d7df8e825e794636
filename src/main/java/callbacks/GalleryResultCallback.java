package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.data.PhotoBackground;

import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundUiModel;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel;

/**
 * Result of the image picker opened from the upload tab: the picked image joins the upload tab's
 * photos and becomes the selected background, as AddColorAction does for a picked colour.
 */
public final class GalleryResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EditBackgroundFragment fragment;

    public GalleryResultCallback(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        Uri uri = data != null ? data.getData() : null;
        // A cancelled pick, or one without an image, changes nothing.
        if (result.getResultCode() != Activity.RESULT_OK || uri == null) {
            return;
        }
        String imageLink = uri.toString();
        EditBackgroundViewModel viewModel = this.fragment.getViewModel();
        MutableStateFlow uiState = viewModel.uiState;
        List<BackgroundType> backgroundTypes = ((EditBackgroundUiModel) uiState.getValue()).backgroundTypes;
        if (backgroundTypes == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < backgroundTypes.size(); i++) {
            BackgroundType type = backgroundTypes.get(i);
            if (type instanceof BackgroundType.PhotoType && ((BackgroundType.PhotoType) type).isLocalPhoto) {
                index = i;
                break;
            }
        }
        // Without an upload tab there is nowhere to put the photo.
        if (index == -1) {
            return;
        }
        BackgroundType.PhotoType uploadType = (BackgroundType.PhotoType) backgroundTypes.get(index);
        List<PhotoBackground> photos = new ArrayList<>(uploadType.backgrounds);
        photos.add(new PhotoBackground(imageLink, imageLink, null, null));
        BackgroundType.PhotoType updatedType = new BackgroundType.PhotoType(uploadType.name, photos, true);
        ArrayList<BackgroundType> updatedTypes = new ArrayList<>(backgroundTypes);
        updatedTypes.set(index, updatedType);
        Object value;
        // The upload tab stays selected with the new photo as the background.
        do {
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, EditBackgroundUiModel.copy$default((EditBackgroundUiModel) value, null, updatedTypes, index, new Pair<>(updatedType, imageLink), 0.0f, 0.0f, null, null, false, null, null, 1009)));
        viewModel.pushHistory();
    }
}
