/*
 * Builds the image picker grid from paged gallery images plus fixed leading rows chosen by the
 * picker's type string. addModels puts an optional section of bundled sample images first, then an
 * album header. After that comes either an empty-state tile or, for some types, a camera tile,
 * followed by the paged models that buildItemModel made for each gallery item. Taps on samples,
 * gallery images, the camera tile and the empty tile all go to one ImagePickerListener, and sample
 * and gallery taps are also logged to analytics. setAlbum only changes the album header, which
 * takes effect on the next addModels.
 */
package ixvelio.app.remove.screen.picker;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.w0_2;

import kotlin.collections.CollectionsKt;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;
import pickermodels.PickerEpoxyModel;
import com.google.android.gms.internal.ads.ua_2;


import gallery.Album;
import gallery.GalleryImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import paging.PagedData;

import pickermodels.CameraEpoxyModel;
import pickermodels.CameraEpoxyModel_;
import pickermodels.EmptyImageEpoxyModel;
import pickermodels.EmptyImageEpoxyModel_;
import pickermodels.ImageEpoxyModel;
import pickermodels.ImageEpoxyModel_;
import pickermodels.LoadingEpoxyModel_;
import pickermodels.SectionHeaderEpoxyModel_;

import app.remoteconfig.RemoteConfigRepository;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ImagePickerController extends PagingDataEpoxyController<GalleryImage> {
    private static final int FULL_ROW_SPAN_COUNT = 3;
    public static final Companion Companion = new Companion();
    /**
     * Album named in the second header; null means the all-photos label and an empty count.
     */
    private Album album;
    private final Context context;
    /**
     * Number of paged models in the last addModels call, counted before any leading rows are
     * added.
     */
    private int itemCount;
    private final ImagePickerListener listener;
    /**
     * Feature key such as "anime" or "remove_object". It picks the saved-count preference, the
     * sample set and whether a camera tile appears.
     */
    private final String type;

    /**
     * Each feature has three bundled raw images; addModels picks one set by type.
     */
    private static final List<Integer> sampleImages = ua_2.j(new Integer[]{Integer.valueOf(R.raw.ixvelio_demo_1), Integer.valueOf(R.raw.ixvelio_demo_2), Integer.valueOf(R.raw.ixvelio_demo_3)});
    private static final List<Integer> enhanceSample = ua_2.j(new Integer[]{Integer.valueOf(R.raw.ixvelio_enhance_demo_1), Integer.valueOf(R.raw.ixvelio_enhance_demo_2), Integer.valueOf(R.raw.ixvelio_enhance_demo_3)});
    private static final List<Integer> restyleSamples = ua_2.j(new Integer[]{Integer.valueOf(R.raw.restyle_demo_1), Integer.valueOf(R.raw.restyle_demo_2), Integer.valueOf(R.raw.restyle_demo_3)});
    private static final List<Integer> animeSamples = ua_2.j(new Integer[]{Integer.valueOf(R.raw.anime_demo_1), Integer.valueOf(R.raw.anime_demo_2), Integer.valueOf(R.raw.anime_demo_3)});
    private static final List<Integer> removeBgSamples = ua_2.j(new Integer[]{Integer.valueOf(R.raw.remove_bg_demo_1), Integer.valueOf(R.raw.remove_bg_demo_2), Integer.valueOf(R.raw.remove_bg_demo_3)});
    private static final List<Integer> skySamples = ua_2.j(new Integer[]{Integer.valueOf(R.raw.sky_demo_1), Integer.valueOf(R.raw.sky_demo_2), Integer.valueOf(R.raw.sky_demo_3)});
    private static final List<Integer> restoreSamples = ua_2.j(new Integer[]{Integer.valueOf(R.raw.restore_demo_1), Integer.valueOf(R.raw.restore_demo_2), Integer.valueOf(R.raw.restore_demo_3)});
    private static final List<Integer> passportIdSample = ua_2.j(new Integer[]{Integer.valueOf(R.raw.passport_maker_01), Integer.valueOf(R.raw.passport_maker_02), Integer.valueOf(R.raw.passport_maker_03)});

    public static final class Companion {
    }

    public interface ImagePickerListener {
        void onCameraRequested();

        /**
         * isSuggested is true for a bundled sample and false for a gallery image; both arrive as
         * URIs.
         */
        void onImageSelected(boolean isSuggested, Uri imageUri);
    }

    /**
     * context is used here only to read the header strings; listener receives every tap this
     * controller handles.
     */
    public ImagePickerController(String type, Context context, ImagePickerListener listener) {
        super();
        this.type = type;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns 3 whatever the grid passes in, matching FULL_ROW_SPAN_COUNT. The other span helpers
     * do the same, so headers, the camera tile and the empty tile each take three columns.
     */
    private static final int headerSpanSize(int totalSpanCount, int position, int itemCount) {
        return 3;
    }

    private static final int suggestedSpanSize(int totalSpanCount, int position, int itemCount) {
        return 3;
    }

    private static final int cameraSpanSize(int totalSpanCount, int position, int itemCount) {
        return 3;
    }

    private static final void handleCameraClick(ImagePickerController controller, CameraEpoxyModel_ model, CameraEpoxyModel.Holder holder, View view, int position) {
        // The camera tile and the empty tile both ask the listener for the camera, so an empty
        // gallery still offers a way to add a photo.
        controller.listener.onCameraRequested();
    }

    private static final void handleEmptyClick(ImagePickerController controller, EmptyImageEpoxyModel_ model, EmptyImageEpoxyModel.Holder holder, View view, int position) {
        controller.listener.onCameraRequested();
    }

    /**
     * The public static methods here only forward to their private counterparts; the lambdas built
     * in addModels and buildItemModel call them.
     */
    public static int spanSizeForSuggested(int totalSpanCount, int position, int itemCount) {
        return suggestedSpanSize(totalSpanCount, position, itemCount);
    }

    public static void onCameraClick(ImagePickerController controller, CameraEpoxyModel_ model, CameraEpoxyModel.Holder action, View view, int position) {
        handleCameraClick(controller, model, action, view, position);
    }

    public static int spanSizeForHeader(int totalSpanCount, int position, int itemCount) {
        return headerSpanSize(totalSpanCount, position, itemCount);
    }

    public static int spanSizeForCamera(int totalSpanCount, int position, int itemCount) {
        return cameraSpanSize(totalSpanCount, position, itemCount);
    }

    private static final void handleGalleryItemClick(ImagePickerController controller, ImageEpoxyModel_ model, ImageEpoxyModel.Holder holder, View view, int position) {
        ImagePickerListener imagePickerListener = controller.listener;
        Uri uri = model.imageUri;
        // Gallery taps pass false and log IMAGE_PICKER_GALLERY with an empty bundle, so unlike
        // suggestion taps no position is recorded.
        imagePickerListener.onImageSelected(false, uri);
        Bundle bundle = new Bundle();
        AnalyticsTracker.getInstance().a.b(null, "IMAGE_PICKER_GALLERY", bundle, false);
    }

    public static void onGalleryItemClick(ImagePickerController controller, ImageEpoxyModel_ model, ImageEpoxyModel.Holder action, View view, int position) {
        handleGalleryItemClick(controller, model, action, view, position);
    }

    public static void onEmptyClick(ImagePickerController controller, EmptyImageEpoxyModel_ model, EmptyImageEpoxyModel.Holder action, View view, int position) {
        handleEmptyClick(controller, model, action, view, position);
    }

    @Override
    public void addModels(List<? extends EpoxyModel<?>> models) {
        int chooseRestylePhotoSuggestionItemCount;
        // Counted before anything is prepended, so getItemCount covers gallery rows only, loading
        // placeholders included.
        this.itemCount = models.size();
        List arrayList = new ArrayList();
        String str = this.type;
        // Reads how many images this feature has already saved from the "snap_edit" preferences, 0
        // if none was stored. "restyle", "editor", "passport_maker" and any other unlisted type
        // share the restyle counter.
        switch (str) {
            case "anime":
                chooseRestylePhotoSuggestionItemCount = IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getInt("SAVED_ANIME_IMAGE_COUNT", 0);
                break;
            case "remove_object":
                chooseRestylePhotoSuggestionItemCount = IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getInt("SAVED_REMOVE_IMAGE_COUNT", 0);
                break;
            case "enhance_image":
                chooseRestylePhotoSuggestionItemCount = IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getInt("SAVED_ENHANCE_IMAGE_COUNT", 0);
                break;
            case "restoration":
                chooseRestylePhotoSuggestionItemCount = IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getInt("SAVED_RESTORATION_IMAGE_COUNT", 0);
                break;
            case "sky_wizard":
                chooseRestylePhotoSuggestionItemCount = IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getInt("SAVED_SKY_WIZARD_IMAGE_COUNT", 0);
                break;
            case "remove_background":
                chooseRestylePhotoSuggestionItemCount = IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0);
                break;
            default:
                chooseRestylePhotoSuggestionItemCount = IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getInt("SAVED_RESTYLE_IMAGE_COUNT", 0);
                break;
        }
        RemoteConfigRepository.instance.getClass();
        Integer hideSuggestionImagesAfterSaved = RemoteConfigRepository.getFetchConfig().getHideSuggestionImagesAfterSaved();
        // Suggestions show only while the saved count is below the remote limit, or 3 when the
        // config gives none. With no configured value, a count of 2 still shows them and a count
        // of 3 hides them.
        if (chooseRestylePhotoSuggestionItemCount < (hideSuggestionImagesAfterSaved != null ? hideSuggestionImagesAfterSaved.intValue() : 3)) {
            SectionHeaderEpoxyModel_ suggestionHeader = new SectionHeaderEpoxyModel_();
            suggestionHeader.m("SUGGESTION_IMAGE_ID");
            suggestionHeader.q();
            suggestionHeader.title = this.context.getString(R.string.image_picker_section_suggested_images);
            suggestionHeader.q();
            suggestionHeader.iconRes = R.drawable.ic_star_24dp;
            suggestionHeader.q();
            suggestionHeader.countText = "";
            suggestionHeader.h = (totalSpanCount, position, itemCount) -> spanSizeForHeader(totalSpanCount, position, itemCount);
            arrayList.add(suggestionHeader);
            // Types not listed below keep the restyle samples; "editor" and "remove_object" share
            // the same general set.
            List<Integer> restyleSamples2 = restyleSamples;
            String str2 = this.type;
            switch (str2) {
                case "passport_maker":
                    restyleSamples2 = passportIdSample;
                    break;
                case "editor":
                    restyleSamples2 = sampleImages;
                    break;
                case "enhance_image":
                    restyleSamples2 = enhanceSample;
                    break;
                case "anime":
                    restyleSamples2 = animeSamples;
                    break;
                case "remove_object":
                    restyleSamples2 = sampleImages;
                    break;
                case "sky_wizard":
                    restyleSamples2 = skySamples;
                    break;
                case "restoration":
                    restyleSamples2 = restoreSamples;
                    break;
                case "remove_background":
                    restyleSamples2 = removeBgSamples;
                    break;
            }

            List<Uri> sampleUris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(restyleSamples2, 10));
            Iterator<Integer> it = restyleSamples2.iterator();
            while (it.hasNext()) {
                // Each raw resource id becomes an android.resource URI under the app's package
                // authority, with the id as its path. The samples are then handed on as URIs, just
                // like gallery images.
                sampleUris.add(new Uri.Builder().scheme("android.resource").authority("ixvelio.app.remove").appendEncodedPath(String.valueOf(((Number) it.next()).intValue())).build());
            }
            int index = 0;
            // index counts the samples from 0 and is what the analytics event reports as position.
            for (Object next : sampleUris) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ua_2.q();
                    throw null;
                }
                Uri uri = (Uri) next;
                ImageEpoxyModel_ imageModel = new ImageEpoxyModel_();
                imageModel.n("SnapImageModelView", uri.toString());
                imageModel.q();
                imageModel.imageUri = uri;
                // A final copy is needed because index keeps changing after the lambda is made.
                // The first sample logs "0", the second "1".
                final int suggestedIndex = index;
                // Suggestion taps pass true to the listener and log IMAGE_PICKER_SUGGESTED_IMAGE
                // with the sample's position as a string.
                OnModelClickListener<ImageEpoxyModel_, ImageEpoxyModel.Holder> suggestedClickListener = (model, action, view, position) -> {
                    ImagePickerListener imagePickerListener = this.listener;
                    Uri imageUri = model.imageUri;
                    imagePickerListener.onImageSelected(true, imageUri);
                    Bundle bundle = new Bundle();
                    bundle.putAll(w0_2.a(new Pair<>("position", String.valueOf(suggestedIndex))));
                    AnalyticsTracker.getInstance().a.b(null, "IMAGE_PICKER_SUGGESTED_IMAGE", bundle, false);
                };
                imageModel.q();
                imageModel.clickListener = new WrappedEpoxyModelClickListener<>(suggestedClickListener);
                arrayList.add(imageModel);
                index = nextIndex;
            }
        }
        SectionHeaderEpoxyModel_ albumHeader = new SectionHeaderEpoxyModel_();
        albumHeader.m("SELECTED_ALBUM_IMAGE_ID");
        Album selectedAlbum = this.album;
        // With no album selected, or one without a name, the header falls back to the all-photos
        // label.
        String string = selectedAlbum != null ? selectedAlbum.name : null;
        if (string == null) {
            string = this.context.getString(R.string.image_picker_section_all_photos);
        }
        albumHeader.q();
        albumHeader.title = string;
        albumHeader.q();
        // -1 is passed where the suggestions header passes a star drawable, so this header carries
        // no icon resource.
        albumHeader.iconRes = -1;
        Album currentAlbum = this.album;
        // The count is the album's own imageCount, not itemCount. It is an empty string when no
        // album is selected.
        String string2 = currentAlbum != null ? Integer.valueOf(currentAlbum.imageCount).toString() : null;
        if (string2 == null) {
            string2 = "";
        }
        albumHeader.q();
        albumHeader.countText = string2;
        albumHeader.h = (totalSpanCount, position, itemCount) -> spanSizeForSuggested(totalSpanCount, position, itemCount);
        arrayList.add(albumHeader);
        // When the paged list is empty, the empty tile replaces the camera tile, so no type shows
        // both.
        if (models.isEmpty()) {
            EmptyImageEpoxyModel_ emptyModel = new EmptyImageEpoxyModel_();
            emptyModel.m("EmptyImageEpoxyModel");
            emptyModel.h = (totalSpanCount, position, itemCount) -> spanSizeForCamera(totalSpanCount, position, itemCount);
            OnModelClickListener<EmptyImageEpoxyModel_, EmptyImageEpoxyModel.Holder> emptyClickListener =
                    (model, action, view, position) -> onEmptyClick(this, model, action, view, position);
            emptyModel.q();
            emptyModel.clickListener = new WrappedEpoxyModelClickListener<>(emptyClickListener);

            arrayList.add(emptyModel);
        } else if (this.type.equals("remove_object") || this.type.equals("restyle") || this.type.equals("anime") || this.type.equals("remove_background") || this.type.equals("editor") || this.type.equals("passport_maker") || this.type.equals("sky_wizard") || this.type.equals("restoration")) {
            CameraEpoxyModel_ cameraModel = new CameraEpoxyModel_();
            cameraModel.m("CameraModelView");
            OnModelClickListener<CameraEpoxyModel_, CameraEpoxyModel.Holder> cameraClickListener =
                    (model, action, view, position) -> onCameraClick(this, model, action, view, position);
            cameraModel.q();
            cameraModel.clickListener = new WrappedEpoxyModelClickListener<>(cameraClickListener);
            arrayList.add(cameraModel);
        }
        // Paged models come last, so the grid order is suggestions, album header, empty or camera
        // tile, then gallery images.
        arrayList.addAll(models);
        // A copy of the combined list is handed on, so later changes to arrayList do not reach the
        // superclass.
        super.addModels(CollectionsKt.toList(arrayList));
    }

    @Override
    public EpoxyModel<?> buildItemModel(int currentPosition, GalleryImage item) {
        PickerEpoxyModel<?> gallabryEm;
        if (item != null) {
            gallabryEm = new ImageEpoxyModel_();
            gallabryEm.q();
            ((ImageEpoxyModel_) gallabryEm).imageUri = item.uri;
            gallabryEm.o(item.id);
            OnModelClickListener<ImageEpoxyModel_, ImageEpoxyModel.Holder> galleryClickListener =
                    (model, action, view, position) -> onGalleryItemClick(this, model, action, view, position);
            gallabryEm.q();
            ((ImageEpoxyModel_) gallabryEm).clickListener = new WrappedEpoxyModelClickListener<>(galleryClickListener);
        } else {
            gallabryEm = new LoadingEpoxyModel_();
            gallabryEm.m("LoadingEpoxyModel");
        }
        return gallabryEm;
    }

    public final Album getAlbum() {
        return this.album;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final void setAlbum(Album album) {
        this.album = album;
    }

    @Override
    public Object submitData(PagedData<GalleryImage> pagingData, Continuation<? super Unit> continuation) {
        // A suspension marker from super is passed through; any other result becomes
        // Unit.INSTANCE.
        Object objSubmitData = super.submitData(pagingData, continuation);
        return objSubmitData == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objSubmitData : Unit.INSTANCE;
    }
}
