// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): a picture taken, as JPEG bytes.
package io.fotoapparat.result;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;

public final class PhotoResult {
    private final byte[] jpeg;

    public PhotoResult(byte[] jpeg) {
        this.jpeg = jpeg;
    }

    public PendingResult<Unit> saveToFile(File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            return new PendingResult<>(Unit.INSTANCE);
        } catch (IOException e) {
            Log.e("Fotoapparat", "Saving the photo to " + file + " failed", e);
            return new PendingResult<>(null);
        }
    }
}
