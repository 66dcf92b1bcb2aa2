// Stand-in for Google Play services' maps (needs the Google Play services app, which this host lacks): a change of the camera, made by CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;  // null: the camera stays where it is
    final float zoom;     // NaN: the zoom stays as it is

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
