// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): selects the picture size.
package io.fotoapparat.selector;

import io.fotoapparat.parameter.Resolution;
import kotlin.jvm.functions.Function1;

public final class ResolutionSelectorsKt {
    private ResolutionSelectorsKt() {
    }

    /** The size with the most pixels. */
    public static Function1<Iterable<Resolution>, Resolution> highestResolution() {
        return available -> {
            Resolution highest = null;
            for (Resolution r : available) {
                if (highest == null || (long) r.width * r.height > (long) highest.width * highest.height) highest = r;
            }
            return highest;
        };
    }
}
