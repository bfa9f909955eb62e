// Stand-in for the Mapbox Maps SDK's map view: a plain FrameLayout (no tiles are drawn) owning one MapboxMap, whose camera survives saved state.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private static final String STATE_LATITUDE = "mapbox_camera_latitude";
    private static final String STATE_LONGITUDE = "mapbox_camera_longitude";
    private static final String STATE_ZOOM = "mapbox_camera_zoom";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private CameraPosition initialCamera = new CameraPosition(new LatLng(0, 0), 0);
    private MapboxMap mapboxMap;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Restores the camera saved by onSaveInstanceState, if any. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            initialCamera = new CameraPosition(new LatLng(savedInstanceState.getDouble(STATE_LATITUDE),
                    savedInstanceState.getDouble(STATE_LONGITUDE)), savedInstanceState.getDouble(STATE_ZOOM));
        }
    }

    /** The map is handed over on the main thread after this returns, never after onDestroy. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        pendingCallbacks.add(callback);
        handler.post(() -> {
            if (destroyed || !pendingCallbacks.remove(callback)) {
                return;
            }
            if (mapboxMap == null) {
                mapboxMap = new MapboxMap(this, initialCamera);
            }
            callback.onMapReady(mapboxMap);
        });
    }

    /**
     * Empty here, as are onResume, onPause and onStop; in the Mapbox SDK these calls drive the
     * map's rendering through the activity lifecycle.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mapboxMap != null ? mapboxMap.getCameraPosition() : initialCamera;
        outState.putDouble(STATE_LATITUDE, camera.target.getLatitude());
        outState.putDouble(STATE_LONGITUDE, camera.target.getLongitude());
        outState.putDouble(STATE_ZOOM, camera.zoom);
    }

    /**
     * Empty here; the Mapbox SDK passes this on to the native map to free memory.
     */
    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
        pendingCallbacks.clear();
        if (mapboxMap != null) {
            mapboxMap.clear();
        }
    }
}
