// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): the settings to change while the camera runs (the flash).
package io.fotoapparat.configuration;

import io.fotoapparat.parameter.Flash;
import kotlin.jvm.functions.Function1;

public final class UpdateConfiguration {
    private final Function1<Iterable<Flash>, Flash> flashMode;

    private UpdateConfiguration(Function1<Iterable<Flash>, Flash> flashMode) {
        this.flashMode = flashMode;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** null: the flash stays as it is. */
    public Function1<Iterable<Flash>, Flash> getFlashMode() {
        return flashMode;
    }

    public static final class Builder {
        private Function1<Iterable<Flash>, Flash> flashMode;

        public Builder flash(Function1<Iterable<Flash>, Flash> selector) {
            flashMode = selector;
            return this;
        }

        public UpdateConfiguration build() {
            return new UpdateConfiguration(flashMode);
        }
    }
}
