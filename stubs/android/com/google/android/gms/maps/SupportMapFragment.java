// Stand-in for Google Play services' maps (needs the Google Play services app, which this host lacks): a fragment whose plain view lists the camera and the markers of its GoogleMap, and which hands that map to onMapReady.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (getView() != null) handOver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map.view = new MapView(inflater.getContext(), map);
        return map.view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        handOver();
    }

    // The map is ready once its view is there; like the real one it comes through the main thread's queue.
    private void handOver() {
        new Handler(Looper.getMainLooper()).post(() -> {
            while (!waiting.isEmpty()) waiting.remove(0).onMapReady(map);
        });
    }

    private static final class MapView extends View {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
            paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float line = paint.getTextSize() * 1.4f;
            float y = line;
            canvas.drawText(String.format("%.6f, %.6f  Zoom %.0f", map.cameraTarget.latitude,
                    map.cameraTarget.longitude, map.cameraZoom), line / 2, y, paint);
            for (Marker marker : map.markers) {
                y += line;
                canvas.drawText(String.format("\u25CF %s  %.6f, %.6f", marker.getTitle(),
                        marker.getPosition().latitude, marker.getPosition().longitude), line / 2, y, paint);
            }
        }
    }
}
