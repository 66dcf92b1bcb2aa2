// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): which lens takes the picture.
package io.fotoapparat.parameter;

public enum LensPosition { Back, Front }
