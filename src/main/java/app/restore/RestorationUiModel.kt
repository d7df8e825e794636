package app.restore

import android.graphics.Bitmap
import app.state.LoadingState

/**
 * State of the restoration screen. selectedTabIndex 1 is the image tab, 2 the video tab.
 */
data class RestorationUiModel(
    val bitmap: Bitmap? = null,
    val showProgress: LoadingState.ProgressLoading? = null,
    val isShowReport: Boolean = false,
    val selectedTabIndex: Int = 1,
    val savedVideoUri: String? = null,
    val videoPath: String? = null,
    val shouldNextTab: Boolean = false,
    val resultUrl: String? = null,
    val videoUrl: String = "",
    val inputId: String? = null,
    val cdnUrl: String? = null,
    val originalImageUrl: String? = null,
    val error: Int? = null
)
