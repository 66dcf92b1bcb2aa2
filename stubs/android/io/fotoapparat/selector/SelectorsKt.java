// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): a selector picks one of the values the camera offers, or null when it finds none.
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

public final class SelectorsKt {
    private SelectorsKt() {
    }

    @SafeVarargs
    public static <T> Function1<Iterable<T>, T> firstAvailable(Function1<Iterable<T>, T>... selectors) {
        return available -> {
            for (Function1<Iterable<T>, T> selector : selectors) {
                T found = selector.invoke(available);
                if (found != null) return found;
            }
            return null;
        };
    }

    static <T> Function1<Iterable<T>, T> single(T wanted) {
        return available -> {
            for (T value : available) if (value.equals(wanted)) return value;
            return null;
        };
    }
}
