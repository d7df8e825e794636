/*
 * Immutable snapshot of the edit-background screen. It holds the bitmap being edited, the
 * background types, the selected tab and item, opacity and blur, loading and save results, the
 * save-popup flag, and transforms for the object and the background. A new state is produced with
 * copy$default, which takes replacement values plus a bit mask choosing which fields keep their
 * current value. equals and hashCode cover all eleven fields.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.Pair;
import compat.HashHelpers;
import app.model.SavedImage;
import kotlin.jvm.internal.Intrinsics;
import app.state.LoadingState;
import transform.TransformInfo;

public final class EditBackgroundUiModel {
    /**
     * Fields are declared in a different order than the constructor takes them; equals, hashCode,
     * toString and copy$default all follow the constructor order.
     */
    public final float blur;
    public final List<BackgroundType> backgroundTypes;
    public final Bitmap editBitmap;
    public final Pair<BackgroundType, String> selectedItemId;
    public final SavedImage saveImageResult;
    public final float opacity;
    public final LoadingState.ProgressLoading progressLoading;
    public final boolean shouldShowSaveImagePopup;
    public final TransformInfo backgroundInfo;
    public final int selectedTabIndex;
    public final TransformInfo objectInfo;

    public EditBackgroundUiModel() {
        this(0);
    }

    /**
     * The int argument is ignored. The empty state has no bitmap, lists, selection or transforms,
     * with tab 0, opacity 100, blur 1 and the popup off.
     */
    public EditBackgroundUiModel(int ignored) {
        this(null, null, 0, null, 100.0f, 1.0f, null, null, false, null, null);
    }

    // Each bit set in the mask keeps the current value of the matching field.
    public static EditBackgroundUiModel copy$default(EditBackgroundUiModel editBackgroundUiModel, Bitmap bitmap, List list, int tabIndex, Pair itemId, float opacityValue, float blurValue, LoadingState.ProgressLoading progressLoading, SavedImage animeResultUiModel, boolean showPopup, TransformInfo objectTransform, TransformInfo backgroundTransform, int mask) {
        // Bits follow the constructor order, from 1 for editBitmap to 1024 for backgroundInfo. For
        // example, mask 2031, which is all eleven bits (2047) minus 16, takes only the opacity
        // argument and keeps every other field.
        Bitmap newBitmap = (mask & 1) != 0 ? editBackgroundUiModel.editBitmap : bitmap;
        List newTypes = (mask & 2) != 0 ? editBackgroundUiModel.backgroundTypes : list;
        int newTabIndex = (mask & 4) != 0 ? editBackgroundUiModel.selectedTabIndex : tabIndex;
        Pair newItemId = (mask & 8) != 0 ? editBackgroundUiModel.selectedItemId : itemId;
        float newOpacity = (mask & 16) != 0 ? editBackgroundUiModel.opacity : opacityValue;
        float newBlur = (mask & 32) != 0 ? editBackgroundUiModel.blur : blurValue;
        LoadingState.ProgressLoading newProgressLoading = (mask & 64) != 0 ? editBackgroundUiModel.progressLoading : progressLoading;
        SavedImage newSaveImageResult = (mask & 128) != 0 ? editBackgroundUiModel.saveImageResult : animeResultUiModel;
        boolean newShowPopup = (mask & 256) != 0 ? editBackgroundUiModel.shouldShowSaveImagePopup : showPopup;
        // objectTransform pairs with bit 512 and objectInfo, and backgroundTransform with bit 1024
        // and backgroundInfo, even though the two fields are declared in the opposite order.
        TransformInfo newObjectInfo = (mask & 512) != 0 ? editBackgroundUiModel.objectInfo : objectTransform;
        TransformInfo newBackgroundInfo = (mask & 1024) != 0 ? editBackgroundUiModel.backgroundInfo : backgroundTransform;
        editBackgroundUiModel.getClass();
        return new EditBackgroundUiModel(newBitmap, newTypes, newTabIndex, newItemId, newOpacity, newBlur, newProgressLoading, newSaveImageResult, newShowPopup, newObjectInfo, newBackgroundInfo);
    }

    // copy$default under the name the redo listener calls
    public static EditBackgroundUiModel copy(EditBackgroundUiModel editBackgroundUiModel, Bitmap bitmap, List list, int tabIndex, Pair itemId, float opacityValue, float blurValue, LoadingState.ProgressLoading progressLoading, SavedImage animeResultUiModel, boolean showPopup, TransformInfo objectTransform, TransformInfo backgroundTransform, int mask) {
        return copy$default(editBackgroundUiModel, bitmap, list, tabIndex, itemId, opacityValue, blurValue, progressLoading, animeResultUiModel, showPopup, objectTransform, backgroundTransform, mask);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditBackgroundUiModel)) {
            return false;
        }
        EditBackgroundUiModel editBackgroundUiModel = (EditBackgroundUiModel) obj;
        // Floats are compared with Float.compare, so two NaN values count as equal while 0.0 and
        // -0.0 do not. Reference fields go through the null-safe areEqual.
        return Intrinsics.areEqual(this.editBitmap, editBackgroundUiModel.editBitmap) && Intrinsics.areEqual(this.backgroundTypes, editBackgroundUiModel.backgroundTypes) && this.selectedTabIndex == editBackgroundUiModel.selectedTabIndex && Intrinsics.areEqual(this.selectedItemId, editBackgroundUiModel.selectedItemId) && Float.compare(this.opacity, editBackgroundUiModel.opacity) == 0 && Float.compare(this.blur, editBackgroundUiModel.blur) == 0 && Intrinsics.areEqual(this.progressLoading, editBackgroundUiModel.progressLoading) && Intrinsics.areEqual(this.saveImageResult, editBackgroundUiModel.saveImageResult) && this.shouldShowSaveImagePopup == editBackgroundUiModel.shouldShowSaveImagePopup && Intrinsics.areEqual(this.objectInfo, editBackgroundUiModel.objectInfo) && Intrinsics.areEqual(this.backgroundInfo, editBackgroundUiModel.backgroundInfo);
    }

    public final int hashCode() {
        int none = 0;
        Bitmap bitmap = this.editBitmap;
        // Each field is folded in by adding its hash and multiplying by 31, with null counting as
        // 0, in the same order that equals checks them.
        int bitmapHash = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        List<BackgroundType> types = this.backgroundTypes;
        int typesHash = (bitmapHash + (types == null ? 0 : types.hashCode())) * 31;
        int tabHash = HashHelpers.hashInt(this.selectedTabIndex, typesHash, 31);
        Pair<BackgroundType, String> itemId = this.selectedItemId;
        int itemHash = (tabHash + (itemId == null ? 0 : itemId.hashCode())) * 31;
        int opacityHash = HashHelpers.hashFloat(this.opacity, itemHash, 31);
        int blurHash = HashHelpers.hashFloat(this.blur, opacityHash, 31);
        LoadingState.ProgressLoading loading = this.progressLoading;
        int loadingHash = (blurHash + (loading == null ? 0 : loading.hashCode())) * 31;
        SavedImage result = this.saveImageResult;
        int resultHash = (loadingHash + (result == null ? 0 : result.hashCode())) * 31;
        int popup = this.shouldShowSaveImagePopup ? 1 : 0;
        // The popup flag adds 1 when set and 0 otherwise.
        int popupHash = (resultHash + (popup != 0 ? 1 : popup)) * 31;
        TransformInfo objectTransform = this.objectInfo;
        int objectHash = (popupHash + (objectTransform == null ? 0 : objectTransform.hashCode())) * 31;
        TransformInfo backgroundTransform = this.backgroundInfo;
        // The last field is added without a trailing multiply by 31.
        return objectHash + (backgroundTransform != null ? backgroundTransform.hashCode() : none);
    }

    public final String toString() {
        return "EditBackgroundUiModel(editBitmap=" + this.editBitmap + ", backgroundTypes=" + this.backgroundTypes + ", selectedTabIndex=" + this.selectedTabIndex + ", selectedItemId=" + this.selectedItemId + ", opacity=" + this.opacity + ", blur=" + this.blur + ", progressLoading=" + this.progressLoading + ", saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ", objectInfo=" + this.objectInfo + ", backgroundInfo=" + this.backgroundInfo + ")";
    }

    /**
     * The list and pair are stored as given, only cast to their invariant types. No copy is made
     * here, so later changes to a mutable list passed in show through.
     */
    public EditBackgroundUiModel(Bitmap bitmap, List<? extends BackgroundType> list, int tabIndex, Pair<? extends BackgroundType, String> itemId, float opacityValue, float blurValue, LoadingState.ProgressLoading progressLoading, SavedImage animeResultUiModel, boolean showPopup, TransformInfo objectTransform, TransformInfo backgroundTransform) {
        this.editBitmap = bitmap;
        this.backgroundTypes = (List<BackgroundType>) list;
        this.selectedTabIndex = tabIndex;
        this.selectedItemId = (Pair<BackgroundType, String>) itemId;
        this.opacity = opacityValue;
        this.blur = blurValue;
        this.progressLoading = progressLoading;
        this.saveImageResult = animeResultUiModel;
        this.shouldShowSaveImagePopup = showPopup;
        this.objectInfo = objectTransform;
        this.backgroundInfo = backgroundTransform;
    }
}
