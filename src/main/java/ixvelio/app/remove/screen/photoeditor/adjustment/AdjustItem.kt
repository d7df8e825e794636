package ixvelio.app.remove.screen.photoeditor.adjustment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/**
 * One adjustment. value runs from minValue to maxValue with 0 meaning "unchanged"; while it is not
 * 0 the item has a state whose filter is set to that value.
 */
class AdjustItem(
    val id: String,
    val filter: GPUImageFilter,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val maxValue: Float = 100.0f,
) {
    var value: Float = 0.0f
        private set

    // The vignette only darkens, so it has no negative side.
    val minValue: Float
        get() = if (filter is GPUImageVignetteFilter) 0.0f else -maxValue

    val state: State?
        get() = if (value != 0.0f) State(value, filter) else null

    fun applyValue(newValue: Float) {
        value = newValue.coerceIn(minValue, maxValue)
        val fraction = value / maxValue
        when (filter) {
            is GPUImageBrightnessFilter -> filter.setBrightness(fraction * 0.5f)
            is GPUImageContrastFilter -> filter.setContrast(1.0f + fraction * 0.5f)
            is GPUImageWhiteBalanceFilter -> filter.setTemperature(5000.0f + fraction * 2000.0f)
            is GPUImageSaturationFilter -> filter.setSaturation(1.0f + fraction)
            is GPUImageVignetteFilter -> filter.setVignetteStart(1.0f - fraction * 0.75f)
            is GPUImageSharpenFilter -> filter.setSharpness(fraction * 2.0f)
        }
    }

    // A copy for history; it shares the filter, which is set again when the copy is restored.
    fun copy(): AdjustItem = AdjustItem(id, filter, titleRes, iconRes, maxValue).also { it.value = value }

    class State(val value: Float, val filter: GPUImageFilter)

    override fun equals(other: Any?): Boolean =
        other is AdjustItem && other.id == id && other.value == value

    override fun hashCode(): Int = id.hashCode() * 31 + value.hashCode()
}
