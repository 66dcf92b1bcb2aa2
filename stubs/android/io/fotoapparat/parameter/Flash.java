// Stand-in for the Fotoapparat camera library (io.fotoapparat, which no registry here serves; this host has no camera): the flash setting; the torch lights the picture.
package io.fotoapparat.parameter;

public enum Flash { Off, Torch }
