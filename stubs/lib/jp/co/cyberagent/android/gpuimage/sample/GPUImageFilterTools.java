/*
 * Returns a new filter on each call, built with fixed parameter values; DEFAULT reaches the
 * default branch and gets a plain GPUImageFilter, and the context argument is never read.
 */
package jp.co.cyberagent.android.gpuimage.sample;

import android.content.Context;
import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.*;

/**
 * Stand-in for the GPUImage sample app's GPUImageFilterTools (not part of the published library),
 * written from this app's calls: maps each filter type the app lists to a new filter of the real
 * GPUImage library.
 */
public final class GPUImageFilterTools {

    public static final GPUImageFilterTools INSTANCE = new GPUImageFilterTools();

    public enum FilterType {
        DEFAULT, BRIGHTNESS, GAMMA, SEPIA, GRAYSCALE, CONTRAST, EXPOSURE, INVERT, HUE, SATURATION,
        HIGHLIGHT_SHADOW, MONOCHROME, HAZE, OPACITY, RGB, VIGNETTE, SKETCH, GAUSSIAN_BLUR, DILATION,
        KUWAHARA, TOON, SMOOTH_TOON, ZOOM_BLUR, FALSE_COLOR, BILATERAL_BLUR
    }

    private GPUImageFilterTools() {
    }

    public GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case BRIGHTNESS: return new GPUImageBrightnessFilter(0.3f);
            case GAMMA: return new GPUImageGammaFilter(2.0f);
            case SEPIA: return new GPUImageSepiaToneFilter();
            case GRAYSCALE: return new GPUImageGrayscaleFilter();
            case CONTRAST: return new GPUImageContrastFilter(2.0f);
            case EXPOSURE: return new GPUImageExposureFilter(1.0f);
            case INVERT: return new GPUImageColorInvertFilter();
            case HUE: return new GPUImageHueFilter(90f);
            case SATURATION: return new GPUImageSaturationFilter(2.0f);
            case HIGHLIGHT_SHADOW: return new GPUImageHighlightShadowFilter(0.5f, 1f);
            case MONOCHROME: return new GPUImageMonochromeFilter(1f, new float[]{0.6f, 0.45f, 0.3f, 1f});
            case HAZE: return new GPUImageHazeFilter();
            case OPACITY: return new GPUImageOpacityFilter(0.5f);
            case RGB: return new GPUImageRGBFilter(1.2f, 1f, 0.8f);
            case VIGNETTE: return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f);
            case SKETCH: return new GPUImageSketchFilter();
            case GAUSSIAN_BLUR: return new GPUImageGaussianBlurFilter();
            case DILATION: return new GPUImageDilationFilter();
            case KUWAHARA: return new GPUImageKuwaharaFilter();
            case TOON: return new GPUImageToonFilter();
            case SMOOTH_TOON: return new GPUImageSmoothToonFilter();
            case ZOOM_BLUR: return new GPUImageZoomBlurFilter();
            case FALSE_COLOR: return new GPUImageFalseColorFilter();
            case BILATERAL_BLUR: return new GPUImageBilateralBlurFilter();
            default: return new GPUImageFilter();
        }
    }
}
