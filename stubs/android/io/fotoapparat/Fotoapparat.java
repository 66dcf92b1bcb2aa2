// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): the camera. This host's camera sees a plain grey scene (lit up by the torch, which only the back lens has) and takes 640x480 or 320x240 pictures of it; the preview shows that colour while the camera runs.
package io.fotoapparat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public class Fotoapparat {
    private static final List<LensPosition> LENSES = Arrays.asList(LensPosition.Back, LensPosition.Front);
    private static final List<Resolution> RESOLUTIONS = Arrays.asList(new Resolution(640, 480), new Resolution(320, 240));
    private static final IntRange JPEG_QUALITIES = new IntRange(0, 100);

    private final CameraView view;
    private Function1<Iterable<LensPosition>, LensPosition> lensPosition;
    private CameraConfiguration configuration;
    private boolean running;

    Fotoapparat(CameraView view, Function1<Iterable<LensPosition>, LensPosition> lensPosition, CameraConfiguration configuration) {
        this.view = view;
        this.lensPosition = lensPosition;
        this.configuration = configuration;
    }

    /** The camera is this host's, whatever the context. */
    public static FotoapparatBuilder with(Context context) {
        return new FotoapparatBuilder();
    }

    public void start() {
        running = true;
        view.setBackgroundColor(sceneColour());
    }

    public void stop() {
        running = false;
        view.setBackgroundColor(Color.BLACK);
    }

    public void switchTo(Function1<Iterable<LensPosition>, LensPosition> lensPosition, CameraConfiguration configuration) {
        this.lensPosition = lensPosition;
        this.configuration = configuration;
        if (running) view.setBackgroundColor(sceneColour());
    }

    public void updateConfiguration(UpdateConfiguration update) {
        if (update.getFlashMode() != null) {
            configuration = new CameraConfiguration(update.getFlashMode(), configuration.getJpegQuality(), configuration.getPhotoResolution());
        }
        if (running) view.setBackgroundColor(sceneColour());
    }

    public PhotoResult takePicture() {
        Resolution size = configuration.getPhotoResolution().invoke(RESOLUTIONS);
        Bitmap picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(sceneColour());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, configuration.getJpegQuality().invoke(JPEG_QUALITIES), jpeg);
        picture.recycle();
        return new PhotoResult(jpeg.toByteArray());
    }

    private int sceneColour() {
        List<Flash> flashes = lensPosition.invoke(LENSES) == LensPosition.Back
                ? Arrays.asList(Flash.Off, Flash.Torch) : Collections.singletonList(Flash.Off);
        return configuration.getFlashMode().invoke(flashes) == Flash.Torch ? Color.rgb(0xE0, 0xE0, 0xE0) : Color.GRAY;
    }
}
