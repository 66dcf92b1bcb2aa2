// Stand-in for Google Play services' maps (needs the Google Play services app, which this host lacks): a tapped point of interest; its place id is what PlacesClient.fetchPlace looks up.
package com.google.android.gms.maps.model;

public final class PointOfInterest {
    public final LatLng latLng;
    public final String placeId;
    public final String name;

    public PointOfInterest(LatLng latLng, String placeId, String name) {
        this.latLng = latLng;
        this.placeId = placeId;
        this.name = name;
    }
}
