// Stand-in for Google Play services' maps (needs the Google Play services app, which this host lacks): told when a SupportMapFragment's map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
