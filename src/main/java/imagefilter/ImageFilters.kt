/*
 * Gives the GPUImage filter classes the editor's own names. The rest of the code can then build
 * brightness, contrast, saturation, sharpness, vignette and warmth adjustments, and groups of
 * them, without naming the library.
 */
package imagefilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

// The editor's names for the GPUImage filters it uses.
typealias ImageFilter = GPUImageFilter
/**
 * A group runs its member filters one after another, so several adjustments act as one filter.
 */
typealias CompositeFilter = GPUImageFilterGroup
typealias BrightnessFilter = GPUImageBrightnessFilter
typealias ContrastFilter = GPUImageContrastFilter
typealias SaturationFilter = GPUImageSaturationFilter
typealias SharpnessFilter = GPUImageSharpenFilter
typealias VignetteFilter = GPUImageVignetteFilter
/**
 * Warmth is done with white balance, which shifts the colour temperature.
 */
typealias WarmthFilter = GPUImageWhiteBalanceFilter
