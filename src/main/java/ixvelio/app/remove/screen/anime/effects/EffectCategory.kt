package ixvelio.app.remove.screen.anime.effects

import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.data.Effect

/**
 * A named group of effects: one tab of the category strip and one page of the pager.
 */
data class EffectCategory(
    @SerializedName("name") val name: String,
    @SerializedName("effects") val effects: List<Effect>
)
