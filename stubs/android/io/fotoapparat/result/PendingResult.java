// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): the outcome of a camera operation, handed to its listener through the main thread's queue.
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;

public final class PendingResult<T> {
    private final T result;  // null when the operation failed

    PendingResult(T result) {
        this.result = result;
    }

    public void whenDone(WhenDoneListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.whenDone(result));
    }
}
