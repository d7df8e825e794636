package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;

import androidx.navigation.y_2;

import java.util.LinkedHashSet;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.R;

import app.state.LoadingState;

import storage.ImageSaver;

import uimodel.AnimeResultUiModel;

@wh.e_2(c = "ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel$saveImageToGallery$1", f = "ProfilePhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageJob extends wh.h_2 implements ci.p {
    public final ProfilePhotoViewModel viewModel;
    public final ProfilePhotoViewModel.SelectionState selection;
    public final int index;
    
    public SaveImageJob(ProfilePhotoViewModel viewModel, ProfilePhotoViewModel.SelectionState selection, int index, uh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.selection = selection;
        this.index = index;
    }

    @Override
    public final uh.d_2<qh.l_2> c(Object o, uh.d_2<?> continuation) {
        int index = this.index;
        return (uh.d_2<qh.l_2>) (uh.d_2) new SaveImageJob(viewModel, selection, index, continuation);
    }

    @Override
    public final Object k(Object o, Object o1) {
        return ((SaveImageJob) (Object) c(o, (uh.d_2) o1)).n(qh.l_2.a);
    }
    
    @Override
    public final Object n(Object o) {
        ProfilePhotoViewModel.SelectionState selection = this.selection;
        y_2.i(o);
        ProfilePhotoViewModel viewModel = this.viewModel;
        MutableStateFlow loadingState = viewModel.loadingState;
        Object value;
        // Compare-and-set loop: it retries until the read value is replaced, so no concurrent
        // write is silently overwritten between the read and the set.
        do {
            value = loadingState.getValue();
        } while (!loadingState.compareAndSet(value, new LoadingState.Loading(false)));
        try {
            // The background is rendered first, and that bitmap is then resized to the selection's
            // ratio.
            Bitmap bitmap = ProfilePhotoViewModel.resizeToRatio(viewModel,
                    ProfilePhotoViewModel.renderWithBackground(viewModel, selection), selection.ratio);
            ImageSaver imageSaver = viewModel.imageSaver;
            String appName = viewModel.context.getString(R.string.app_name);
            AnimeResultUiModel image = ImageSaver.saveToGallery(imageSaver, bitmap, appName);
            // The index is kept with the result so later handlers can tell saves apart.
            ProfilePhotoViewModel.SavedImageResult result = new ProfilePhotoViewModel.SavedImageResult(image, selection, index);
            LinkedHashSet<ProfilePhotoViewModel.SavedImageResult> savedResults = viewModel.savedResults;
            // Drop earlier results matching this selection before storing the new one
            rh.l_2.E(savedResults, new SelectionMatcher(selection));
            // Added after the removal, so the new result sits last in the set's insertion order.
            savedResults.add(result);
            MutableStateFlow latestSavedResult = viewModel.latestSavedResult;
            // latestSavedResult is published only when the render and save succeed.
            do {
                value = latestSavedResult.getValue();
            } while (!latestSavedResult.compareAndSet(value, result));
        } catch (Exception e) {
            // Any exception is logged and swallowed, so the coroutine itself still completes
            // normally.
            jm.a_2.a.g(e);
        }
        MutableStateFlow stateFlow;
        // Runs after success or a caught exception, so loadingState returns to Idle in both cases.
        do {
            stateFlow = viewModel.loadingState;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, LoadingState.Idle.INSTANCE));
        return qh.l_2.a;
    }
}
