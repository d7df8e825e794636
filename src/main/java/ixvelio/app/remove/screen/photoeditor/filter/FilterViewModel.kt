/*
 * Renders one thumbnail per filter on an off-screen GPUImage and publishes them in thumbnails as a
 * key-to-Uri map. Each call to generateThumbnails cancels the previous job and clears the map. It
 * then sets the bitmap on the renderer once and builds the thumbnails one at a time on the IO
 * dispatcher, adding each one as soon as it exists.
 */
package ixvelio.app.remove.screen.photoeditor.filter

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds the filter thumbnails from a small copy of the edited image. thumbnails maps each
 * filter's key to its thumbnail file and grows as thumbnails are written.
 */
class FilterViewModel(
    @JvmField val context: Context,
) : ViewModel() {

    @JvmField
    val storage: File = File(context.cacheDir, "editor_filters")

    val tabsProvider = FilterTabsProvider(context)

    private val thumbnailState = MutableStateFlow<Map<String, Uri>>(emptyMap())
    val thumbnails: StateFlow<Map<String, Uri>> = thumbnailState.asStateFlow()

    val selectedFilter = MutableStateFlow<FilterItem?>(null)

    var generateThumbnailsJob: Job? = null
        private set

    fun generateThumbnails(bitmap: Bitmap, filters: List<FilterItem>) {
        // Cancels and clears first, so the map starts empty for the new bitmap.
        generateThumbnailsJob?.cancel()
        thumbnailState.value = emptyMap()
        generateThumbnailsJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                tabsProvider.tabs.value.setImage(bitmap)
            }
            // distinct() drops repeated keys, so a filter shown in several tabs is rendered only
            // once.
            for (item in filters.distinct()) {
                @Suppress("UNCHECKED_CAST")
                val buildThumbUri = BuildThumbUriCoroutine(this@FilterViewModel, item, null) as suspend CoroutineScope.() -> Uri?
                val uri = withContext(Dispatchers.IO, buildThumbUri) ?: continue
                // Builds a new map each time, so the StateFlow sees an unequal value and emits it.
                thumbnailState.value = thumbnailState.value + (item.key to uri)
            }
        }
    }
}
