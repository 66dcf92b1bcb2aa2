// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): selects the JPEG quality within the range the camera offers.
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class JpegQualitySelectorsKt {
    private JpegQualitySelectorsKt() {
    }

    public static Function1<IntRange, Integer> manualJpegQuality(int quality) {
        return range -> range.contains(quality) ? quality : null;
    }
}
