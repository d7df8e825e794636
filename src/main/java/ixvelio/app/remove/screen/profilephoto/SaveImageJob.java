/*
 * Coroutine body that renders the selection over its background, resizes it to the chosen ratio,
 * saves it to the gallery under the app name and records the result. The view model's loadingState
 * is set to Loading before the work and back to Idle afterwards, both on success and after a
 * caught exception. On success the new result replaces earlier ones matching the same selection in
 * savedResults and is published through latestSavedResult.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.LinkedHashSet;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.R;

import app.state.LoadingState;

import storage.ImageSaver;

import app.model.SavedImage;

@DebugMetadata(c = "ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel$saveImageToGallery$1", f = "ProfilePhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfilePhotoViewModel viewModel;
    public final ProfilePhotoViewModel.SelectionState selection;
    // Stored in the result next to the image; create copies it into each new instance.
    public final int index;
    
    public SaveImageJob(ProfilePhotoViewModel viewModel, ProfilePhotoViewModel.SelectionState selection, int index, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.selection = selection;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        int index = this.index;
        return (Continuation<Unit>) (Continuation) new SaveImageJob(viewModel, selection, index, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((SaveImageJob) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object o) {
        ProfilePhotoViewModel.SelectionState selection = this.selection;
        ResultKt.throwOnFailure(o);
        ProfilePhotoViewModel viewModel = this.viewModel;
        MutableStateFlow loadingState = viewModel.loadingState;
        Object value;
        // compareAndSet loop: it re-reads and retries until no other writer has changed the value
        // between the read and the write, which leaves Loading(false) in place.
        do {
            value = loadingState.getValue();
        } while (!loadingState.compareAndSet(value, new LoadingState.Loading(false)));
        try {
            // Rendering comes before resizing, so the background is part of the image scaled to
            // the ratio.
            Bitmap bitmap = ProfilePhotoViewModel.resizeToRatio(viewModel,
                    ProfilePhotoViewModel.renderWithBackground(viewModel, selection), selection.ratio);
            ImageSaver imageSaver = viewModel.imageSaver;
            String appName = viewModel.getContext().getString(R.string.app_name);
            SavedImage image = ImageSaver.saveToGallery(imageSaver, bitmap, appName);
            ProfilePhotoViewModel.SavedImageResult result = new ProfilePhotoViewModel.SavedImageResult(image, selection, index);
            LinkedHashSet<ProfilePhotoViewModel.SavedImageResult> savedResults = viewModel.savedResults;
            // Drop earlier results matching this selection before storing the new one
            kotlin.collections.CollectionsKt.removeAll(savedResults, new SelectionMatcher(selection));
            // The new result is added after the removal, and LinkedHashSet keeps it last in
            // iteration order.
            savedResults.add(result);
            MutableStateFlow latestSavedResult = viewModel.latestSavedResult;
            // Published after savedResults is updated, so a collector that reacts to it finds the
            // result already in the set.
            do {
                value = latestSavedResult.getValue();
            } while (!latestSavedResult.compareAndSet(value, result));
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        MutableStateFlow stateFlow;
        // Reached after success or a caught exception; the flow is read again from the view model
        // on each try.
        do {
            stateFlow = viewModel.loadingState;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, LoadingState.Idle.INSTANCE));
        return Unit.INSTANCE;
    }
}
