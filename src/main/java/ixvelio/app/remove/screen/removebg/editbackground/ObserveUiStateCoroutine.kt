/*
 * Renders each EditBackgroundUiModel emitted by the view model onto the fragment's views.
 * collectLatest hands every state to updateUi. updateUi rebuilds the category tabs when needed,
 * points the controller at the selected tab's type, applies the selected color or photo to the
 * layer view, and switches the slider between opacity and blur. It also handles the one-shot save
 * popup, counts saved images in preferences and shows or hides loading. ObserveUiStateCoroutine
 * wraps observeUiState as a suspend block that takes a scope.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import extensions.booleanOrFalse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import preferences.SESharePre
import ixvelio.app.remove.R
import transform.ObjectTransformInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun EditBackgroundFragment.observeUiState() =
    viewModel._uiState.collectLatest {
        updateUi(it)
    }

private fun EditBackgroundFragment.updateUi(newState: EditBackgroundUiModel) {
    // A null editBitmap leaves the current image in place.
    newState.editBitmap?.let { binding.layerView.setInitialImageBitmap(it) }
    val backgroundTypes =
        newState.backgroundTypes ?: emptyList()
    val selectedId = newState.selectedItemId?.second
    if (backgroundTypes.isNotEmpty()) {
        val tabLayout = binding.tabLayout
        // Tabs are rebuilt only when the list has grown past the tab count. For example, 2 tabs
        // and then 5 types triggers a rebuild, while an equal or shorter list keeps the existing
        // tabs. Listeners are cleared first so CategoryTabListener is registered only once.
        if (tabLayout.tabCount < backgroundTypes.size) {
            tabLayout.removeAllTabs()
            tabLayout.clearOnTabSelectedListeners()
            backgroundTypes.forEach { backgroundType ->
                val tab = tabLayout.newTab().apply { text = backgroundType.name }
                tabLayout.addTab(tab)
            }
            tabLayout.addOnTabSelectedListener(CategoryTabListener(this))
        }

        val currentTabIndex = tabLayout.selectedTabPosition
        val targetTabIndex = newState.selectedTabIndex
        // Selecting only on a mismatch avoids reselecting the same tab on every emission.
        if (currentTabIndex != targetTabIndex) {
            tabLayout.getTabAt(targetTabIndex)?.select()
        }

        // selectedTabIndex must be a valid index into backgroundTypes.
        val backgroundType = backgroundTypes[targetTabIndex]

        controller.apply {
            setBackgroundType(backgroundType)
            setSelectedItemId(selectedId)
        }
    }
    val opacity = newState.opacity
    val blur = newState.blur
    // For a photo tab, itemId goes to the layer view with the blur and the stored transform, or a
    // fresh ObjectTransformInfo if none is stored. For a color tab, itemId goes with the opacity.
    newState.selectedItemId?.let { pair ->
        val backgroundType = pair.first
        val itemId = pair.second
        if (backgroundType is BackgroundType.PhotoType) {
            val info = newState.backgroundInfo ?: ObjectTransformInfo()
            binding.layerView.setPhotoBackground(
                itemId,
                blur,
                info,
                BackgroundVisibilityHandler(this),
            )
        } else if (backgroundType is BackgroundType.ColorType) {
            binding.layerView.setColorBackground(itemId, opacity)
        }
    }

    // The slider shows opacity for a color selection and blur for any other type.
    newState.selectedItemId?.first?.let { backgroundType ->
        if (backgroundType is BackgroundType.ColorType) {
            binding.titleText.text = getString(R.string.edit_background_label_opacity)
            binding.slider.value = opacity
        } else {
            binding.titleText.text = getString(R.string.edit_background_label_blur)
            binding.slider.value = blur
        }
    }
    // The flag is cleared in the state right after the dialog is shown, so later emissions do not
    // show it again.
    if (newState.shouldShowSaveImagePopup) {
        (activity as? BaseActivity)?.showSavedImageDialog(newState.saveImageResult, null, null)
        viewModel._uiState.update { it.copy(shouldShowSaveImagePopup = false) }

        // The count is read through SESharePre.getInt and written to the "snap_edit" preferences.
        // For example, a stored 4 becomes 5.
        val countImage = SESharePre.getInt(SESharePre.appContext, "SAVED_REMOVE_BG_IMAGE_COUNT") + 1
        SESharePre.appContext
            .getSharedPreferences("snap_edit", 0)
            .edit()
            .putInt("SAVED_REMOVE_BG_IMAGE_COUNT", countImage)
            .apply()

        val isSampleImage = (activity as? BaseActivity)?.isSampleImage.booleanOrFalse()
        // savedImageCount rises only for images that are not sample images.
        if (!isSampleImage) {
            SESharePre.savedImageCount++
        }
    }
    // launchWhenStarted holds the call until the view lifecycle is at least started. A messageRes
    // of 0 is passed as null.
    newState.progressLoading?.let { progressLoading ->
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            showLoading(progressLoading.messageRes.takeIf { it != 0 })
        }
    } ?: run {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            hideLoading()
        }
    }

    // With no objectInfo, the object layer gets a fresh default transform.
    binding.layerView.objectLayerView.setTransformInfo(newState.objectInfo ?: ObjectTransformInfo())

    updateButtonStates()
}

/**
 * observeUiState as the block EditBackgroundFragment repeats while its view is started. The
 * decompiled caller passes a completion too; the launcher supplies its own.
 */
class ObserveUiStateCoroutine(
    private val fragment: EditBackgroundFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeUiState()
}
