/*
 * Gives the Java EditBackgroundUiModel a Kotlin-style copy by calling its constructor again, with
 * each parameter defaulting to the current field. It also adds two setters for
 * BackgroundSelectionController properties. The copy passes its arguments by position, so they
 * must follow the constructor's parameter order. If two parameters of the same type were swapped
 * in the constructor, values would land in the wrong fields without a compile error.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Bitmap
import app.model.SavedImage
import app.state.LoadingState
import transform.TransformInfo

/**
 * Kotlin copy of the (Java) screen state: every field not named keeps its value.
 */
fun EditBackgroundUiModel.copy(
    editBitmap: Bitmap? = this.editBitmap,
    backgroundTypes: List<BackgroundType>? = this.backgroundTypes,
    selectedTabIndex: Int = this.selectedTabIndex,
    selectedItemId: Pair<BackgroundType?, String?>? = this.selectedItemId,
    opacity: Float = this.opacity,
    blur: Float = this.blur,
    progressLoading: LoadingState.ProgressLoading? = this.progressLoading,
    saveImageResult: SavedImage? = this.saveImageResult,
    shouldShowSaveImagePopup: Boolean = this.shouldShowSaveImagePopup,
    objectInfo: TransformInfo? = this.objectInfo,
    backgroundInfo: TransformInfo? = this.backgroundInfo,
): EditBackgroundUiModel = EditBackgroundUiModel(
    editBitmap,
    backgroundTypes,
    selectedTabIndex,
    selectedItemId,
    opacity,
    blur,
    progressLoading,
    saveImageResult,
    shouldShowSaveImagePopup,
    objectInfo,
    backgroundInfo,
)

// The fragment feeds the list through these setters.
fun BackgroundSelectionController.setBackgroundType(type: BackgroundType?) {
    // These setters only assign the property; neither one asks the controller to rebuild here.
    backgroundType = type
}

fun BackgroundSelectionController.setSelectedItemId(itemId: String?) {
    selectedItemId = itemId
}
