// Stand-in for Google Play services' fused location (needs the Google Play services app, which this host lacks): receives the fixes FusedLocationProviderClient.requestLocationUpdates asked for.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
