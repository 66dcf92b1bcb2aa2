// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): told when a pending result is done (with null when it failed).
package io.fotoapparat.result;

public interface WhenDoneListener<T> {
    void whenDone(T result);
}
