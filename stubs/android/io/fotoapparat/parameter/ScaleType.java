// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): how the preview fills its view.
package io.fotoapparat.parameter;

public enum ScaleType { CenterCrop }
