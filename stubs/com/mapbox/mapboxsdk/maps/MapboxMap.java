// Stand-in for the Mapbox Maps SDK's map controller: keeps markers, camera, padding and listeners; nothing is rendered, and an info window is a plain child view of the MapView.
package com.mapbox.mapboxsdk.maps;

import android.view.View;
import android.view.ViewGroup;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        boolean onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    private static final double MIN_ZOOM = 0;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final int[] padding = new int[4];
    private CameraPosition cameraPosition;
    private double maxZoom = 25.5;
    private String styleUrl;
    private boolean myLocationEnabled;

    private Marker selectedMarker;
    private View infoWindow;

    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowCloseListener onInfoWindowCloseListener;

    MapboxMap(MapView mapView, CameraPosition cameraPosition) {
        this.mapView = mapView;
        this.cameraPosition = cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = new Marker(markerOptions);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        if (marker == selectedMarker) {
            deselectMarker();
        }
        markers.remove(marker);
    }

    /** A copy, so markers can be removed while going through it. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        deselectMarker();
        markers.clear();
    }

    /**
     * Opens the marker's info window, built by the adapter, over the map. A tap on it goes to the
     * info window click listener.
     */
    public void selectMarker(final Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        deselectMarker();
        selectedMarker = marker;
        // Without an adapter no window opens here, while the Mapbox SDK then shows its default
        // window built from the marker's title and snippet.
        if (infoWindowAdapter != null) {
            infoWindow = infoWindowAdapter.getInfoWindow(marker);
            if (infoWindow != null) {
                if (infoWindow.getParent() instanceof ViewGroup) {
                    ((ViewGroup) infoWindow.getParent()).removeView(infoWindow);
                }
                infoWindow.setOnClickListener(v -> {
                    if (onInfoWindowClickListener != null) {
                        // The result is ignored and the window stays open; in the Mapbox SDK a
                        // false result closes the info window.
                        onInfoWindowClickListener.onInfoWindowClick(marker);
                    }
                });
                // Added at the FrameLayout's default top-left place; the Mapbox SDK anchors the
                // window above the marker.
                mapView.addView(infoWindow);
            }
        }
    }

    private void deselectMarker() {
        if (selectedMarker == null) {
            return;
        }
        Marker marker = selectedMarker;
        selectedMarker = null;
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
            infoWindow = null;
        }
        if (onInfoWindowCloseListener != null) {
            onInfoWindowCloseListener.onInfoWindowClose(marker);
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        moveCamera(update, null);
    }

    /** The camera is at its new place when this returns; then the callback and the idle listener run. */
    public void moveCamera(CameraUpdate update, CancelableCallback callback) {
        CameraPosition next = update.getCameraPosition(this);
        cameraPosition = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(maxZoom, next.zoom)));
        if (callback != null) {
            callback.onFinish();
        }
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    /** Without rendering there is nothing to animate: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update, callback);
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /** Left, top, right, bottom. */
    public int[] getPadding() {
        return padding.clone();
    }

    public int getWidth() {
        return mapView.getWidth();
    }

    public int getHeight() {
        return mapView.getHeight();
    }

    /**
     * Only stores the URL; the Mapbox SDK loads and draws the style.
     */
    public void setStyle(String styleUrl) {
        this.styleUrl = styleUrl;
    }

    /**
     * Only stores the flag; the Mapbox SDK then shows the device's location on the map.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    /**
     * Only stored and never called here; the Mapbox SDK calls it on a marker tap and skips its own
     * selection when it returns true.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        onInfoWindowCloseListener = listener;
    }
}
