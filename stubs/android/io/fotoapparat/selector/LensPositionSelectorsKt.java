// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): selects the back or the front lens.
package io.fotoapparat.selector;

import io.fotoapparat.parameter.LensPosition;
import kotlin.jvm.functions.Function1;

public final class LensPositionSelectorsKt {
    private LensPositionSelectorsKt() {
    }

    public static Function1<Iterable<LensPosition>, LensPosition> back() {
        return SelectorsKt.single(LensPosition.Back);
    }

    public static Function1<Iterable<LensPosition>, LensPosition> front() {
        return SelectorsKt.single(LensPosition.Front);
    }
}
