/*
 * An immutable value for the whole sky wizard screen state. The view model replaces it through
 * copy, where a bit mask picks which fields keep their old values. It holds the photo and its sky
 * mask, the sky list and the chosen sky, the effect settings, the composited result and the save
 * outcome. equals and hashCode compare every field. That matters because the state lives in a
 * MutableStateFlow, which drops a value equal to the current one, so equality decides whether
 * render runs and whether a redraw is triggered.
 */
package ixvelio.app.remove.screen.skywizard;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.model.SavedImage;
import app.state.LoadingState;
import ixvelio.app.remove.data.PhotoBackground;

/**
 * An immutable sky wizard screen state: the photo and its sky mask, the sky list and the chosen
 * sky, the effect settings, the composited result and the save outcome.
 */
public final class SkyWizardUiState {
    /**
     * Null until the photo is decoded; save stays disabled while it is null.
     */
    public final Bitmap originalBitmap;
    /**
     * Null until the backend's mask is decoded; no result is drawn without it.
     */
    public final Bitmap skyMask;
    /**
     * Empty in the default state, never null there.
     */
    public final List<PhotoBackground> backgrounds;
    // Selected effect of the filter panel; 0 is the plain sky.
    public final int filterIndex;
    /**
     * Null means no sky, and updateResult then shows the photo unchanged.
     */
    public final String selectedSkyUrl;
    // Sky opacity from 0 to 1.
    public final float intensity;
    // Softness of the horizon edge, in percent of the image height.
    public final float feather;
    /**
     * The composited image; null makes the screen and save fall back to originalBitmap.
     */
    public final Bitmap resultBitmap;
    /**
     * Set only by a successful save, together with shouldShowSaveImagePopup.
     */
    public final SavedImage savedImage;
    /**
     * Null means no progress dialog; the screen shows one only for ProgressLoading.
     */
    public final LoadingState loadingState;
    // True while the chosen sky is being fetched; its card shows a spinner.
    public final boolean isLoading;
    /**
     * A one-shot signal, cleared by onSavePopupShown once the popup is open.
     */
    public final boolean shouldShowSaveImagePopup;

    /**
     * Starts with no photo, an empty list, the plain effect, no sky, full intensity, a feather of
     * 4 and nothing loading.
     */
    public SkyWizardUiState() {
        this(null, null, Collections.emptyList(), 0, null, 1f, 4f, null, null, null, false, false);
    }

    /**
     * The fields keep the passed references, so the list and bitmaps are shared with the caller,
     * not copied.
     */
    public SkyWizardUiState(Bitmap originalBitmap, Bitmap skyMask, List<PhotoBackground> backgrounds, int filterIndex,
            String selectedSkyUrl, float intensity, float feather, Bitmap resultBitmap, SavedImage savedImage,
            LoadingState loadingState, boolean isLoading, boolean shouldShowSaveImagePopup) {
        this.originalBitmap = originalBitmap;
        this.skyMask = skyMask;
        this.backgrounds = backgrounds;
        this.filterIndex = filterIndex;
        this.selectedSkyUrl = selectedSkyUrl;
        this.intensity = intensity;
        this.feather = feather;
        this.resultBitmap = resultBitmap;
        this.savedImage = savedImage;
        this.loadingState = loadingState;
        this.isLoading = isLoading;
        this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
    }

    /**
     * Each set bit of mask keeps the matching field of state instead of the passed value: bit 0
     * originalBitmap, 1 skyMask, 2 backgrounds, 3 filterIndex, 4 selectedSkyUrl, ... 11
     * shouldShowSaveImagePopup. For example 4079 (all bits but 4) replaces only selectedSkyUrl.
     */
    public static SkyWizardUiState copy(SkyWizardUiState state, Bitmap originalBitmap, Bitmap skyMask,
            List<PhotoBackground> backgrounds, int filterIndex, String selectedSkyUrl, float intensity, float feather,
            Bitmap resultBitmap, SavedImage savedImage, LoadingState loadingState, boolean isLoading,
            boolean shouldShowSaveImagePopup, int mask) {
        // With mask 0 every passed value is used; with 4095 (all twelve bits) the result equals
        // state.
        return new SkyWizardUiState(
                (mask & 1) != 0 ? state.originalBitmap : originalBitmap,
                (mask & 2) != 0 ? state.skyMask : skyMask,
                (mask & 4) != 0 ? state.backgrounds : backgrounds,
                (mask & 8) != 0 ? state.filterIndex : filterIndex,
                (mask & 16) != 0 ? state.selectedSkyUrl : selectedSkyUrl,
                (mask & 32) != 0 ? state.intensity : intensity,
                (mask & 64) != 0 ? state.feather : feather,
                (mask & 128) != 0 ? state.resultBitmap : resultBitmap,
                (mask & 256) != 0 ? state.savedImage : savedImage,
                (mask & 512) != 0 ? state.loadingState : loadingState,
                (mask & 1024) != 0 ? state.isLoading : isLoading,
                (mask & 2048) != 0 ? state.shouldShowSaveImagePopup : shouldShowSaveImagePopup);
    }

    /**
     * Forwards to copy with the same mask, so both names behave the same.
     */
    public static SkyWizardUiState copy$default(SkyWizardUiState state, Bitmap originalBitmap, Bitmap skyMask,
            List<PhotoBackground> backgrounds, int filterIndex, String selectedSkyUrl, float intensity, float feather,
            Bitmap resultBitmap, SavedImage savedImage, LoadingState loadingState, boolean isLoading,
            boolean shouldShowSaveImagePopup, int mask) {
        return copy(state, originalBitmap, skyMask, backgrounds, filterIndex, selectedSkyUrl, intensity, feather,
                resultBitmap, savedImage, loadingState, isLoading, shouldShowSaveImagePopup, mask);
    }

    /**
     * Compares all twelve fields, matching hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkyWizardUiState)) {
            return false;
        }
        SkyWizardUiState other = (SkyWizardUiState) obj;
        return Objects.equals(originalBitmap, other.originalBitmap) && Objects.equals(skyMask, other.skyMask)
                && Objects.equals(backgrounds, other.backgrounds) && filterIndex == other.filterIndex
                && Objects.equals(selectedSkyUrl, other.selectedSkyUrl)
                && Float.compare(intensity, other.intensity) == 0 && Float.compare(feather, other.feather) == 0
                && Objects.equals(resultBitmap, other.resultBitmap) && Objects.equals(savedImage, other.savedImage)
                && Objects.equals(loadingState, other.loadingState) && isLoading == other.isLoading
                && shouldShowSaveImagePopup == other.shouldShowSaveImagePopup;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the floats, and Float.hashCode follows the same rule as Float.compare
        // in equals.
        return Objects.hash(originalBitmap, skyMask, backgrounds, filterIndex, selectedSkyUrl, intensity, feather,
                resultBitmap, savedImage, loadingState, isLoading, shouldShowSaveImagePopup);
    }

    @Override
    public String toString() {
        return "SkyWizardUiState(originalBitmap=" + originalBitmap + ", skyMask=" + skyMask + ", backgrounds="
                + backgrounds + ", filterIndex=" + filterIndex + ", selectedSkyUrl=" + selectedSkyUrl
                + ", intensity=" + intensity + ", feather=" + feather + ", resultBitmap=" + resultBitmap
                + ", savedImage=" + savedImage + ", loadingState=" + loadingState + ", isLoading=" + isLoading
                + ", shouldShowSaveImagePopup=" + shouldShowSaveImagePopup + ')';
    }
}
