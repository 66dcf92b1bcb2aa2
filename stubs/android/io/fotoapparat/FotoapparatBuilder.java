// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): collects the view and the settings for a Fotoapparat.
package io.fotoapparat;

import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class FotoapparatBuilder {
    private CameraView view;
    private Function1<Iterable<LensPosition>, LensPosition> lensPosition = LensPositionSelectorsKt.back();
    private CameraConfiguration configuration = new CameraConfiguration();

    FotoapparatBuilder() {
    }

    public FotoapparatBuilder into(CameraView view) {
        this.view = view;
        return this;
    }

    /** A plain colour needs no focus, so the focus view stays empty. */
    public FotoapparatBuilder focusView(FocusView focusView) {
        return this;
    }

    /** The preview is a plain colour that fills its view whatever the scale type. */
    public FotoapparatBuilder previewScaleType(ScaleType scaleType) {
        return this;
    }

    /** A plain colour needs no focus. */
    public FotoapparatBuilder focusMode(Function1<Iterable<FocusMode>, FocusMode> selector) {
        return this;
    }

    public FotoapparatBuilder lensPosition(Function1<Iterable<LensPosition>, LensPosition> selector) {
        lensPosition = selector;
        return this;
    }

    public FotoapparatBuilder flash(Function1<Iterable<Flash>, Flash> selector) {
        configuration = new CameraConfiguration(selector, configuration.getJpegQuality(), configuration.getPhotoResolution());
        return this;
    }

    public FotoapparatBuilder jpegQuality(Function1<IntRange, Integer> selector) {
        configuration = new CameraConfiguration(configuration.getFlashMode(), selector, configuration.getPhotoResolution());
        return this;
    }

    public FotoapparatBuilder photoResolution(Function1<Iterable<Resolution>, Resolution> selector) {
        configuration = new CameraConfiguration(configuration.getFlashMode(), configuration.getJpegQuality(), selector);
        return this;
    }

    public Fotoapparat build() {
        return new Fotoapparat(view, lensPosition, configuration);
    }
}
