/*
 * Holds one filter option. It builds a GPUImage filter from an integer type code, pairs it with an
 * optional adjuster that maps a 0..100 value onto one of that filter's parameters, and keeps the
 * current value. The constructor builds filter and state from the same code, so each adjuster's
 * cast matches the filter created for that code, and then pushes the default value through
 * applyValue. Later applyValue calls change the one filter object in place, so everything holding
 * this item sees the new strength. A code with no case gets a base GPUImageFilter and no adjuster.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.graphics.PointF;
import android.opengl.Matrix;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter;

/**
 * One filter option. filterType picks the GPUImage filter; an item whose filter takes a strength
 * has a state, and its value (0..100, the slider's range) is mapped onto that filter by applyValue.
 * Equality uses key only, so the same option in two tabs (or in the recent tab) is one item.
 */
public final class FilterItem {
    /**
     * The key is the item's only identity: equals and hashCode use it alone, so distinct() and
     * lookups treat items with the same key as one.
     */
    public final String key;
    public final int titleRes;
    public final int filterType;
    /**
     * The starting value on the 0..100 scale. The constructor applies it once.
     */
    public final float defaultValue;
    /**
     * Created once per item and changed in place by applyValue; it is never replaced.
     */
    public final GPUImageFilter filter;
    public final Adjuster state;
    public boolean active;
    /**
     * Holds the last value passed to applyValue, and is stored even when there is no adjuster to
     * use it.
     */
    public float value;

    public FilterItem(String key, int titleRes, int filterType, float defaultValue) {
        this.key = key;
        this.titleRes = titleRes;
        this.filterType = filterType;
        this.defaultValue = defaultValue;
        this.filter = createFilter(filterType);
        this.state = createAdjuster(filterType);
        // The slider shows only for filters that take a strength.
        this.active = this.state != null;
        // Runs after both filter and state are assigned, so the adjuster receives the filter it
        // casts to.
        applyValue(defaultValue);
    }

    /**
     * Nothing clamps the value, so values outside 0..100 go past the mapped range. For example,
     * 150 on contrast gives 0 + 2 * 150 / 100 = 3.0.
     */
    public final void applyValue(float value) {
        this.value = value;
        if (state != null) {
            state.adjust(filter, value);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares keys only. filterType, value and filter are ignored, so two items with one key
        // but different values are equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterItem)) {
            return false;
        }
        return key.equals(((FilterItem) obj).key);
    }

    @Override
    public final int hashCode() {
        // Matches equals, so items behave consistently as HashMap or HashSet keys.
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "FilterItem(key=" + key + ", filterType=" + filterType + ", value=" + value + ')';
    }

    /**
     * Maps the 0..100 slider value onto one filter's parameter.
     */
    public interface Adjuster {
        void adjust(GPUImageFilter filter, float value);
    }

    /**
     * Maps 0..100 linearly onto start..end. For example, range(25, -1, 1) = -1 + 2 * 25 / 100 =
     * -0.5, and a value of 50 always gives the midpoint.
     */
    private static float range(float value, float start, float end) {
        return start + (end - start) * value / 100.0f;
    }

    private static GPUImageFilter createFilter(int filterType) {
        switch (filterType) {
            // Chains contrast, sepia and vignette, each with its own defaults. Code 1 has no
            // adjuster, so this look has a fixed strength and no slider.
            case 1: {
                List<GPUImageFilter> group = new ArrayList<>();
                group.add(new GPUImageContrastFilter());
                group.add(new GPUImageSepiaToneFilter());
                group.add(new GPUImageVignetteFilter());
                return new GPUImageFilterGroup(group);
            }
            case 2: return new GPUImageHazeFilter();
            case 3: return new GPUImageContrastFilter();
            case 4: return new GPUImageGammaFilter();
            case 5: return new GPUImageSaturationFilter();
            case 6: return new GPUImageExposureFilter();
            case 7: return new GPUImageGrayscaleFilter();
            case 8: return new GPUImageHueFilter();
            case 9: return new GPUImageBrightnessFilter();
            case 10: return new GPUImageColorInvertFilter();
            case 11: return new GPUImagePixelationFilter();
            case 13: return new GPUImageSharpenFilter();
            case 14: return new GPUImageSobelEdgeDetectionFilter();
            case 16: return new GPUImageMonochromeFilter();
            case 18: return new GPUImageWhiteBalanceFilter();
            // Vignette centred in the image, black colour, start 0.3 and end 0.75. The adjuster
            // for code 19 later replaces only the start.
            case 19: return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case 20: return new GPUImageLuminanceFilter();
            case 21: return new GPUImageSketchFilter();
            case 23: return new GPUImageRGBFilter();
            case 24: return new GPUImageEmbossFilter();
            case 25: return new GPUImagePosterizeFilter();
            case 26: return new GPUImageHighlightShadowFilter();
            case 27: return new GPUImageSolarizeFilter();
            case 28: return new GPUImageTransformFilter();
            case 29: return new GPUImageZoomBlurFilter();
            case 30: return new GPUImageHalftoneFilter();
            case 31: return new GPUImageSwirlFilter();
            case 32: return new GPUImageLaplacianFilter();
            case 33: return new GPUImageGlassSphereFilter();
            case 34: return new GPUImageFalseColorFilter();
            case 35: return new GPUImageToonFilter();
            case 36: return new GPUImageSmoothToonFilter();
            case 37: return new GPUImageKuwaharaFilter();
            case 38: return new GPUImageDilationFilter();
            case 39: return new GPUImageRGBDilationFilter();
            case 40: return new GPUImageCrosshatchFilter();
            case 41: return new GPUImageGaussianBlurFilter();
            case 42: return new GPUImageBilateralBlurFilter();
            case 43: return new GPUImageCGAColorspaceFilter();
            case 44: return new GPUImageBulgeDistortionFilter();
            case 45: return new GPUImageNonMaximumSuppressionFilter();
            case 46: return new GPUImageSphereRefractionFilter();
            case 47: return new GPUImageWeakPixelInclusionFilter();
            case 50: return new GPUImageLuminanceThresholdFilter();
            case 51: return new GPUImageColorBalanceFilter();
            case 52: return new GPUImageBoxBlurFilter();
            // Unlisted codes, such as 12, 15 and 17, fall through to a base GPUImageFilter.
            default: return new GPUImageFilter();
        }
    }

    /**
     * Returns null for codes that have no strength mapping here (for example 1, 7 and 10), which
     * leaves active false. Each lambda casts to the class that createFilter builds for the same
     * code, so the two switches must change together; otherwise the first applyValue throws
     * ClassCastException.
     */
    private static Adjuster createAdjuster(int filterType) {
        switch (filterType) {
            case 2: return (f, v) -> ((GPUImageHazeFilter) f).setDistance(range(v, -0.3f, 0.3f));
            case 3: return (f, v) -> ((GPUImageContrastFilter) f).setContrast(range(v, 0.0f, 2.0f));
            case 4: return (f, v) -> ((GPUImageGammaFilter) f).setGamma(range(v, 0.0f, 3.0f));
            case 5: return (f, v) -> ((GPUImageSaturationFilter) f).setSaturation(range(v, 0.0f, 2.0f));
            case 6: return (f, v) -> ((GPUImageExposureFilter) f).setExposure(range(v, -10.0f, 10.0f));
            // The hue is in degrees, so a value of 50 gives 180.
            case 8: return (f, v) -> ((GPUImageHueFilter) f).setHue(range(v, 0.0f, 360.0f));
            case 9: return (f, v) -> ((GPUImageBrightnessFilter) f).setBrightness(range(v, -1.0f, 1.0f));
            // A value of 0 gives a pixel size of 1, and 100 gives 100.
            case 11: return (f, v) -> ((GPUImagePixelationFilter) f).setPixel(range(v, 1.0f, 100.0f));
            case 13: return (f, v) -> ((GPUImageSharpenFilter) f).setSharpness(range(v, -4.0f, 4.0f));
            case 16: return (f, v) -> ((GPUImageMonochromeFilter) f).setIntensity(range(v, 0.0f, 1.0f));
            // A value of 50 gives a temperature of 2000 + 6000 * 0.5 = 5000.
            case 18: return (f, v) -> ((GPUImageWhiteBalanceFilter) f).setTemperature(range(v, 2000.0f, 8000.0f));
            // Only the vignette start moves; the end keeps the 0.75 it was created with.
            case 19: return (f, v) -> ((GPUImageVignetteFilter) f).setVignetteStart(range(v, 0.0f, 1.0f));
            case 24: return (f, v) -> ((GPUImageEmbossFilter) f).setIntensity(range(v, 0.0f, 4.0f));
            // The int cast truncates. A value of 50 maps to 25.5, which gives 25 colour levels,
            // and 0 gives 1 level.
            case 25: return (f, v) -> ((GPUImagePosterizeFilter) f).setColorLevels((int) range(v, 1.0f, 50.0f));
            case 26: return (f, v) -> ((GPUImageHighlightShadowFilter) f).setShadows(range(v, 0.0f, 1.0f));
            case 27: return (f, v) -> ((GPUImageSolarizeFilter) f).setThreshold(range(v, 0.0f, 1.0f));
            // The slider spans one full turn about the z axis, so 25 gives 90 degrees. setRotateM
            // overwrites the whole fresh matrix, so rotations never add up between calls.
            case 28: return (f, v) -> {
                float[] transform = new float[16];
                Matrix.setRotateM(transform, 0, 360.0f * v / 100.0f, 0.0f, 0.0f, 1.0f);
                ((GPUImageTransformFilter) f).setTransform3D(transform);
            };
            case 29: return (f, v) -> ((GPUImageZoomBlurFilter) f).setBlurSize(range(v, 0.0f, 1.0f));
            // A value of 50 gives 0.001 + 0.019 * 0.5 = 0.0105.
            case 30: return (f, v) -> ((GPUImageHalftoneFilter) f).setFractionalWidthOfAPixel(range(v, 0.001f, 0.02f));
            case 31: return (f, v) -> ((GPUImageSwirlFilter) f).setAngle(range(v, 0.0f, 2.0f));
            case 33: return (f, v) -> ((GPUImageGlassSphereFilter) f).setRadius(range(v, 0.0f, 1.0f));
            case 35: return (f, v) -> ((GPUImageToonFilter) f).setThreshold(range(v, 0.0f, 1.0f));
            case 36: return (f, v) -> ((GPUImageSmoothToonFilter) f).setBlurSize(range(v, 0.0f, 1.0f));
            // Truncated to an int radius: any value below 10 gives 0, and 55 gives 5.
            case 37: return (f, v) -> ((GPUImageKuwaharaFilter) f).setRadius((int) range(v, 0.0f, 10.0f));
            case 40: return (f, v) -> ((GPUImageCrosshatchFilter) f).setCrossHatchSpacing(range(v, 0.01f, 0.06f));
            case 41: return (f, v) -> ((GPUImageGaussianBlurFilter) f).setBlurSize(range(v, 0.0f, 1.0f));
            case 42: return (f, v) -> ((GPUImageBilateralBlurFilter) f).setDistanceNormalizationFactor(range(v, 0.0f, 15.0f));
            case 44: return (f, v) -> ((GPUImageBulgeDistortionFilter) f).setScale(range(v, -1.0f, 1.0f));
            case 46: return (f, v) -> ((GPUImageSphereRefractionFilter) f).setRadius(range(v, 0.0f, 1.0f));
            case 50: return (f, v) -> ((GPUImageLuminanceThresholdFilter) f).setThreshold(range(v, 0.0f, 1.0f));
            // Red, green and blue midtones take the mapped value in the ratio 1 : 1/2 : 1/3, so a
            // value of 60 gives {0.6, 0.3, 0.2}.
            case 51: return (f, v) -> ((GPUImageColorBalanceFilter) f).setMidtones(new float[]{range(v, 0.0f, 1.0f), range(v, 0.0f, 1.0f) / 2.0f, range(v, 0.0f, 1.0f) / 3.0f});
            case 52: return (f, v) -> ((GPUImageBoxBlurFilter) f).setBlurSize(range(v, 0.0f, 1.0f));
            default: return null;
        }
    }
}
