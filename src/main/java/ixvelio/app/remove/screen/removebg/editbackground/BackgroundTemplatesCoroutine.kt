/*
 * Builds the background category tabs in two stages. First it publishes a local color tab and an
 * upload-photo tab, with the color tab and the first entry of colorList preselected. Then it
 * fetches remote backgrounds through backgroundRepository and appends one photo tab per category
 * after the local ones. pushHistory is called last, once the full list is in the state.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.flow.update
import network.safeApiCall
import ixvelio.app.remove.R
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.network.model.CustomResult

internal suspend fun EditBackgroundViewModel.loadBackgroundTemplates() {
    val colors = context.getString(R.string.edit_background_category_color)
    val colorList =
        listOf(
            "#00000000",
            "#000000",
            "#FFFFFF",
            "#967BB6",
            "#9B4F96",
            "#DA70D6",
            "#FFC0CB",
            "#FFDAB9",
            "#FF7F50",
            "#FFA07A",
            "#FFD700",
            "#FFFF00",
            "#7FFF00",
            "#00FF00",
            "#008000",
            "#008080",
            "#0000FF",
            "#4B0082",
            "#DDA0DD",
            "#FF0000",
            "#5E17EB",
        )
    val uploadTitle = context.getString(R.string.edit_background_category_upload)
    // The third argument is true only for this upload tab; every remote photo tab built below
    // passes false.
    val uploadPhotoType = BackgroundType.PhotoType(uploadTitle, emptyList(), true)

    val localList =
        listOf<BackgroundType>(
            BackgroundType.ColorType(colors, colorList),
            uploadPhotoType,
        )

    // The local tabs are published before the network call, so they can be shown while the fetch
    // is pending. backgroundInfo is reset to null here.
    _uiState.update { state ->
        state.copy(
            backgroundTypes = localList,
            selectedItemId = Pair(localList.first(), "#00000000"),
            backgroundInfo = null,
        )
    }

    // Any result other than CustomResult.Success yields no remote tabs and keeps only the local
    // ones. A null category becomes an empty tab name.
    val result = safeApiCall { backgroundRepository.getBackgrounds() }
    // Remote backgrounds, unique by URL and grouped into one tab per category
    val cloudPhotoTypeList =
        (result as? CustomResult.Success<BackgroundResponse>)
            ?.data
            ?.backgrounds
            ?.distinctBy { it.url }
            ?.groupBy { it.category }
            .orEmpty()
            .map { (category, photoBackgrounds) ->
                BackgroundType.PhotoType(category.orEmpty(), photoBackgrounds, false)
            }

    // The list is read back from the state, so remote tabs follow the local ones. For example, 2
    // local tabs plus categories A and B give 4 tabs in that order.
    val list =
        buildList<BackgroundType> {
            addAll(_uiState.value.backgroundTypes ?: emptyList())
            addAll(cloudPhotoTypeList)
        }

    _uiState.update { state ->
        state.copy(backgroundTypes = list)
    }

    pushHistory()
}
