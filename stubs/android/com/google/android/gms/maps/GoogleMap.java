// Stand-in for Google Play services' maps (needs the Google Play services app, which this host lacks): the map of a SupportMapFragment; keeps its markers, camera and click listeners, and a tap (performMapClick / performPoiClick, called by a test or the host) reaches the listeners.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }

    final List<Marker> markers = new ArrayList<>();
    LatLng cameraTarget = new LatLng(0, 0);
    float cameraZoom = 2;
    View view;  // shows the map, redrawn on every change
    private OnMapClickListener mapClickListener;
    private OnPoiClickListener poiClickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        changed();
        return marker;
    }

    public void clear() {
        markers.clear();
        changed();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) cameraTarget = update.target;
        if (!Float.isNaN(update.zoom)) cameraZoom = update.zoom;
        changed();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnPoiClickListener(OnPoiClickListener listener) {
        poiClickListener = listener;
    }

    /** A tap on the map at this point, as the user makes it. */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    /** A tap on this point of interest, as the user makes it. */
    public void performPoiClick(PointOfInterest poi) {
        if (poiClickListener != null) poiClickListener.onPoiClick(poi);
    }

    private void changed() {
        if (view != null) view.invalidate();
    }
}
