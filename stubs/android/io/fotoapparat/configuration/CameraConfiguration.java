// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): the settings a picture is taken with; new CameraConfiguration() is flash off, the highest resolution and JPEG quality 90.
package io.fotoapparat.configuration;

import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.selector.JpegQualitySelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class CameraConfiguration {
    private final Function1<Iterable<Flash>, Flash> flashMode;
    private final Function1<IntRange, Integer> jpegQuality;
    private final Function1<Iterable<Resolution>, Resolution> photoResolution;

    public CameraConfiguration() {
        this(FlashSelectorsKt.off(), JpegQualitySelectorsKt.manualJpegQuality(90), ResolutionSelectorsKt.highestResolution());
    }

    public CameraConfiguration(Function1<Iterable<Flash>, Flash> flashMode, Function1<IntRange, Integer> jpegQuality,
                               Function1<Iterable<Resolution>, Resolution> photoResolution) {
        this.flashMode = flashMode;
        this.jpegQuality = jpegQuality;
        this.photoResolution = photoResolution;
    }

    public Function1<Iterable<Flash>, Flash> getFlashMode() {
        return flashMode;
    }

    public Function1<IntRange, Integer> getJpegQuality() {
        return jpegQuality;
    }

    public Function1<Iterable<Resolution>, Resolution> getPhotoResolution() {
        return photoResolution;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Starts from new CameraConfiguration() and replaces what is set. */
    public static final class Builder {
        private CameraConfiguration configuration = new CameraConfiguration();

        public Builder flash(Function1<Iterable<Flash>, Flash> selector) {
            configuration = new CameraConfiguration(selector, configuration.jpegQuality, configuration.photoResolution);
            return this;
        }

        public Builder jpegQuality(Function1<IntRange, Integer> selector) {
            configuration = new CameraConfiguration(configuration.flashMode, selector, configuration.photoResolution);
            return this;
        }

        public Builder photoResolution(Function1<Iterable<Resolution>, Resolution> selector) {
            configuration = new CameraConfiguration(configuration.flashMode, configuration.jpegQuality, selector);
            return this;
        }

        /** A plain colour needs no focus. */
        public Builder focusMode(Function1<Iterable<FocusMode>, FocusMode> selector) {
            return this;
        }

        public CameraConfiguration build() {
            return configuration;
        }
    }
}
