// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): the size of a picture in pixels.
package io.fotoapparat.parameter;

public final class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
