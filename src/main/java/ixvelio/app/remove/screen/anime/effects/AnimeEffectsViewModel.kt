package ixvelio.app.remove.screen.anime.effects

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import api.TransactionRecordService
import app.remoteconfig.BitmapHandler
import premium.ProUserState
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The effect picker screen names its view model so.
 */
typealias AnimeVideoViewModel = AnimeEffectsViewModel

/**
 * Effect picker: loads the effect catalogue (remote config key ANIME_EFFECTS_CONFIG), keeps the
 * selected category, and decides what a tap on an effect does: pick a photo first, open the
 * premium screen for a pro effect, or transform.
 */
class AnimeEffectsViewModel(
    context: Context,
    call: TransactionRecordService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    val state = MutableStateFlow(EffectSelectionUiModel())

    private val prefs = context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    init {
        loadEffects()
        // Once the screen says a photo was picked, the effect chosen before picking goes on.
        viewModelScope.launch {
            state.first { it.isPhotoSelected }
            handleUiEvent()
        }
    }

    private fun loadEffects() {
        val categories = runCatching {
            val json = FirebaseRemoteConfig.getInstance().getString("ANIME_EFFECTS_CONFIG")
            Gson().fromJson<List<EffectCategory>>(json, object : TypeToken<List<EffectCategory>>() {}.type)
        }.getOrNull().orEmpty().filter { it.effects.isNotEmpty() }
        state.update {
            it.copy(
                categories = categories,
                selectedCategory = it.selectedCategory ?: categories.firstOrNull(),
                // An empty catalogue is reported with the notice dialog.
                showDialog = categories.isEmpty(),
                showTutorial = categories.isNotEmpty() && !prefs.getBoolean("SHOWN_ANIME_STYLE_TUTORIAL", false)
            )
        }
    }

    /**
     * After the photo was picked, the effect chosen before picking is transformed.
     */
    suspend fun handleUiEvent() {
        val current = state.value
        if (current.categories.isEmpty()) {
            loadEffects()
        }
        if (current.isPhotoSelected && current.pendingAction == null) {
            val styleId = prefs.getString(KEY_PENDING_EFFECT, null) ?: return
            val effect = state.value.categories.flatMap { it.effects }.firstOrNull { it.styleId == styleId } ?: return
            prefs.edit().remove(KEY_PENDING_EFFECT).apply()
            selectEffect(effect)
        }
    }

    fun selectCategory(name: String) {
        state.update { model ->
            model.copy(selectedCategory = model.categories.firstOrNull { it.name == name } ?: model.selectedCategory)
        }
    }

    fun selectEffect(effect: Effect) {
        val bundle = Bundle()
        bundle.putString("style_id", effect.styleId.orEmpty())
        Firebase.analytics.logEvent("ANIME_STYLE_PICKER_CLICK_STYLE", bundle)
        viewModelScope.launch {
            if (effect.isPro && !ProUserState.isProUser()) {
                state.update { it.copy(openPremium = true) }
                return@launch
            }
            if (!state.value.isPhotoSelected) {
                // Kept until the picker brings the photo back to a new picker screen.
                prefs.edit().putString(KEY_PENDING_EFFECT, effect.styleId).apply()
                state.update { it.copy(openImagePicker = true) }
                return@launch
            }
            state.update { it.copy(pendingAction = effect) }
        }
    }

    /** The tutorial button's name for dismissTutorial. */
    fun hideTutorial() = dismissTutorial()

    fun dismissTutorial() {
        prefs.edit().putBoolean("SHOWN_ANIME_STYLE_TUTORIAL", true).apply()
        state.update { it.copy(showTutorial = false) }
    }

    fun retry() {
        viewModelScope.launch { loadEffects() }
    }

    companion object {
        const val KEY_PENDING_EFFECT = "PENDING_ANIME_EFFECT"
    }
}
