/*
 * Feeds an Epoxy list with one item for the original image, if one is set, followed by one item
 * per additional face, and tracks which item is selected. selectedFaceId holds the selection: the
 * image's sentinel id for the image, a face's index for that face, or null for none. Clicks reach
 * the static handlers, which check selectable, update the selection, tell the FacesListener,
 * request a rebuild and log an analytics event. The setters only store values. After
 * setAdditionalFaces, setOriginalImage or setSelectedFaceId the caller must request a model build
 * for the list to change. clear() requests one itself.
 */
package ixvelio.app.remove.screen.enhance;

import analytics.Analytics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.w0_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import app.enhance.ui.EnhanceImageViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import listeners.FaceModelClickListener;
import listeners.IndexedModelClickListener;

import models.AdditionalFaceEpoxyModel;
import models.AdditionalFaceEpoxyModel_;

import ixvelio.app.remove.R;

public final class FacesController extends EpoxyController {
    /**
     * Sentinel face id that marks the original-image item, both in its model and in
     * selectedFaceId.
     */
    private static final int IMAGE_ID = -1000;
    public static final Companion Companion = new Companion();
    private List<EnhanceImageViewModel.FaceModel> additionalFaces;
    private final Context context;
    private String imageId;
    private FacesListener listener;
    private String originalImage;
    /**
     * When false, both click handlers return before changing anything.
     */
    private boolean selectable;
    private Integer selectedFaceId;
    /**
     * Read only to fill the "model" entry of the analytics bundles.
     */
    private int selectedModel;

    public FacesController(Context context) {
        this.context = context;
        this.selectable = true;
        this.additionalFaces = CollectionsKt.emptyList();
        // Random Epoxy id for the image item. It is replaced whenever a new original image is set.
        String uuid = UUID.randomUUID().toString();
        this.imageId = uuid;
        // The image item is selected when the controller starts.
        this.selectedFaceId = -1000;
    }

    /**
     * Public entry points that forward to the private click handlers with the same arguments.
     */
    public static void handleFaceClick(FacesController controller, AdditionalFaceEpoxyModel_ model, AdditionalFaceEpoxyModel.Holder holder, View view, int position) {
        buildModels$lambda$5$lambda$4(controller, model, holder, view, position);
    }

    public static void handleImageClick(FacesController controller, AdditionalFaceEpoxyModel_ model, AdditionalFaceEpoxyModel.Holder holder, View view, int position) {
        buildModels$lambda$1$lambda$0(controller, model, holder, view, position);
    }

    /**
     * Clicking a disabled face never changes the selection. It only calls onFaceClicked and logs.
     * Clicking an enabled face that is not already selected selects it and rebuilds.
     */
    private static final void buildModels$lambda$5$lambda$4(FacesController this$0, AdditionalFaceEpoxyModel_ model, AdditionalFaceEpoxyModel.Holder holder, View view, int position) {
        if (!this$0.selectable) {
            return;
        }
        if (!model.enabled) {
            FacesListener facesListener = this$0.listener;
            if (facesListener != null) {
                facesListener.onFaceClicked();
            }
            int i2 = model.faceId;
            int i3 = this$0.selectedModel;
            Bundle bundle = new Bundle();
            Pair[] pairArr = {new Pair<>("face_id", Integer.valueOf(i2)), new Pair<>("model", Integer.valueOf(i3))};
            // The bundle carries face_id and model under those keys.
            bundle.putAll(w0_2.a(pairArr));
            Analytics.getInstance().logEvent("EDITOR_ENHANCE_CLICK_FACE", bundle);
            return;
        }
        Integer num = this$0.selectedFaceId;
        int i5 = model.faceId;
        // For example, with face 2 selected, clicking face 2 does nothing, while clicking face 3
        // sets the selection to 3 and continues.
        if (num == null || num.intValue() != i5) {
            this$0.selectedFaceId = Integer.valueOf(model.faceId);
            Iterator<EnhanceImageViewModel.FaceModel> it = this$0.additionalFaces.iterator();
            EnhanceImageViewModel.FaceModel match = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                EnhanceImageViewModel.FaceModel next = it.next();
                // Faces are matched by index because buildModels sets each face item's faceId to
                // its FaceModel index.
                if (next.index == model.faceId) {
                    match = next;
                    break;
                }
            }
            // onFaceSelected fires only when the clicked id belongs to a face in additionalFaces.
            // The selection and the rebuild happen either way.
            if (match != null) {
                FacesListener facesListener2 = this$0.listener;
                if (facesListener2 != null) {
                    facesListener2.onFaceSelected(model.faceId);
                }
            }
            // The rebuild recomputes every item's selected flag from the new selectedFaceId.
            this$0.requestModelBuild();
            int i6 = model.faceId;
            int i7 = this$0.selectedModel;
            Bundle bundle3 = new Bundle();
            Pair[] pairArr2 = {new Pair<>("face_id", Integer.valueOf(i6)), new Pair<>("model", Integer.valueOf(i7))};
            bundle3.putAll(w0_2.a(pairArr2));
            Analytics.getInstance().logEvent("EDITOR_ENHANCE_CLICK_FACE", bundle3);
        }
    }

    private static final void buildModels$lambda$1$lambda$0(FacesController this$0, AdditionalFaceEpoxyModel_ model, AdditionalFaceEpoxyModel.Holder holder, View view, int position) {
        Integer num = this$0.selectedFaceId;
        // Returns when the image is already selected or selection is off. A null selection, as
        // after clear(), passes this check, so the image can be selected again.
        if ((num != null && num.intValue() == -1000) || !this$0.selectable) {
            return;
        }
        this$0.selectedFaceId = -1000;
        FacesListener facesListener = this$0.listener;
        if (facesListener != null) {
            facesListener.onImageClicked();
        }
        this$0.requestModelBuild();
        Bundle bundle = new Bundle();
        Analytics.getInstance().logEvent("EDITOR_ENHANCE_CLICK_IMAGE", bundle);
    }

    @Override
    public void buildModels() {
        // The image item is added first, so it always comes before the faces in the list.
        String str = this.originalImage;
        if (str != null) {
            AdditionalFaceEpoxyModel_ additionalFaceEpoxyModel_ = new AdditionalFaceEpoxyModel_();
            additionalFaceEpoxyModel_.n("AdditionalFaceEpoxyModel", this.imageId);
            additionalFaceEpoxyModel_.q();
            additionalFaceEpoxyModel_.face = null;
            additionalFaceEpoxyModel_.q();
            additionalFaceEpoxyModel_.faceId = IMAGE_ID;
            additionalFaceEpoxyModel_.q();
            additionalFaceEpoxyModel_.imagePath = str;
            String string = this.context.getString(R.string.editor_enhance_subtitle_image);
            additionalFaceEpoxyModel_.q();
            additionalFaceEpoxyModel_.subtitle = string;
            Integer num = this.selectedFaceId;
            // The image shows as selected only when selectedFaceId equals the sentinel. Null gives
            // false.
            boolean z = num != null && IMAGE_ID == num.intValue();
            additionalFaceEpoxyModel_.q();
            additionalFaceEpoxyModel_.selected = z;
            additionalFaceEpoxyModel_.q();
            // The image item is always enabled, unlike face items, which copy their flag from the
            // FaceModel.
            additionalFaceEpoxyModel_.enabled = true;
            IndexedModelClickListener imageClickListener = new IndexedModelClickListener(this, 6);
            additionalFaceEpoxyModel_.q();
            additionalFaceEpoxyModel_.clickListener = new WrappedEpoxyModelClickListener<>(imageClickListener);
            addInternal(additionalFaceEpoxyModel_);
            additionalFaceEpoxyModel_.d(this);
        }
        for (EnhanceImageViewModel.FaceModel faceModel : this.additionalFaces) {
            AdditionalFaceEpoxyModel_ additionalFaceEpoxyModel_2 = new AdditionalFaceEpoxyModel_();
            additionalFaceEpoxyModel_2.n("AdditionalFaceEpoxyModel", String.valueOf(faceModel.index));
            additionalFaceEpoxyModel_2.q();
            int i = faceModel.index;
            additionalFaceEpoxyModel_2.faceId = i;
            additionalFaceEpoxyModel_2.q();
            additionalFaceEpoxyModel_2.face = faceModel.face;
            additionalFaceEpoxyModel_2.q();
            // Face items carry the FaceModel's face and no image path. The image item is the
            // reverse.
            additionalFaceEpoxyModel_2.imagePath = null;
            // The subtitle shows a one-based number, so index 0 is labelled with 1.
            String string2 = this.context.getString(R.string.editor_enhance_subtitle_face, Integer.valueOf(i + 1));
            additionalFaceEpoxyModel_2.q();
            additionalFaceEpoxyModel_2.subtitle = string2;
            Integer num2 = this.selectedFaceId;
            boolean z2 = num2 != null && i == num2.intValue();
            additionalFaceEpoxyModel_2.q();
            additionalFaceEpoxyModel_2.selected = z2;
            boolean z3 = faceModel.enabled;
            additionalFaceEpoxyModel_2.q();
            // Disabled faces still get a click listener. The handler sends their clicks down the
            // disabled path.
            additionalFaceEpoxyModel_2.enabled = z3;
            FaceModelClickListener faceClickListener = new FaceModelClickListener(this);
            additionalFaceEpoxyModel_2.q();
            additionalFaceEpoxyModel_2.clickListener = new WrappedEpoxyModelClickListener<>(faceClickListener);
            addInternal(additionalFaceEpoxyModel_2);
            additionalFaceEpoxyModel_2.d(this);
        }
    }

    public final void clear() {
        this.additionalFaces = CollectionsKt.emptyList();
        // A null selection highlights nothing. originalImage is kept, so the image item is still
        // built, just unselected.
        this.selectedFaceId = null;
        requestModelBuild();
    }

    public final List<EnhanceImageViewModel.FaceModel> getAdditionalFaces() {
        return this.additionalFaces;
    }

    public final String getImageId() {
        return this.imageId;
    }

    public final FacesListener getListener() {
        return this.listener;
    }

    public final String getOriginalImage() {
        return this.originalImage;
    }

    public final boolean getSelectable() {
        return this.selectable;
    }

    public final Integer getSelectedFaceId() {
        return this.selectedFaceId;
    }

    public final int getSelectedModel() {
        return this.selectedModel;
    }

    /**
     * Does not rebuild. The new faces appear only after the next model build.
     */
    public final void setAdditionalFaces(List<EnhanceImageViewModel.FaceModel> list) {
        this.additionalFaces = list;
    }

    public final void setImageId(String str) {
        this.imageId = str;
    }

    public final void setListener(FacesListener facesListener) {
        this.listener = facesListener;
    }

    public final void setOriginalImage(String str) {
        this.originalImage = str;
        // A new image gets a new Epoxy id, so Epoxy treats it as a different item rather than the
        // same one updated.
        String uuid = UUID.randomUUID().toString();
        this.imageId = uuid;
    }

    public final void setSelectable(boolean z) {
        this.selectable = z;
    }

    /**
     * Does not rebuild. Selected flags change on the next model build.
     */
    public final void setSelectedFaceId(Integer num) {
        this.selectedFaceId = num;
    }

    public final void setSelectedModel(int i) {
        this.selectedModel = i;
    }

    public static final class Companion {
    }

    /**
     * Same as FacesListener (the screen implements it under this name).
     */
    public interface Listener extends FacesListener {
    }

    /**
     * onFaceClicked is for disabled faces, onImageClicked for choosing the image, and
     * onFaceSelected for a newly chosen enabled face that exists in additionalFaces.
     */
    public interface FacesListener {
        void onFaceClicked();

        void onImageClicked();

        void onFaceSelected(int faceId);
    }

    // EpoxyController's addInternal is package-private; add hands the model to it through addTo.
    private void addInternal(EpoxyModel<?> model) {
        add(model);
    }
}
