package ixvelio.app.remove.screen.anime.effects

import ixvelio.app.remove.data.Effect

/**
 * State of the effect picker. openImagePicker, openPremium and showDialog are one-shot requests
 * the screen resets after acting; pendingAction is the effect to transform once a photo is picked.
 */
data class EffectSelectionUiModel(
    val isPhotoSelected: Boolean = false,
    val openImagePicker: Boolean = false,
    val openPremium: Boolean = false,
    val showDialog: Boolean = false,
    val pendingAction: Effect? = null,
    val showTutorial: Boolean = false,
    val selectedCategory: EffectCategory? = null,
    val categories: List<EffectCategory> = emptyList()
)
