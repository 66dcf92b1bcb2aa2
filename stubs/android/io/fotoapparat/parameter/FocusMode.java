// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): how the camera focuses.
package io.fotoapparat.parameter;

public enum FocusMode { AutoFocus, ContinuousFocusPicture, Fixed }
