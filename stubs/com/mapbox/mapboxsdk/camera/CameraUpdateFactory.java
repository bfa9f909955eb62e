// Stand-in for the Mapbox Maps SDK's camera changes: move to a point, to a point and zoom, or fit bounds (Web Mercator, 512 px tiles).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdateFactory {

    private static final double TILE_SIZE = 512;
    /** Latitude where the Mercator square ends. */
    private static final double MAX_LATITUDE = 85.05112878;

    private CameraUpdateFactory() {
    }

    /** Keeps the current zoom. */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return mapboxMap -> new CameraPosition(latLng, mapboxMap.getCameraPosition().zoom);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return mapboxMap -> new CameraPosition(latLng, zoom);
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit inside the map, less the
     * map's padding and the given padding on every side. Before the map has a size, the zoom is
     * kept.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return mapboxMap -> {
            int[] mapPadding = mapboxMap.getPadding();
            double width = mapboxMap.getWidth() - mapPadding[0] - mapPadding[2] - 2 * padding;
            double height = mapboxMap.getHeight() - mapPadding[1] - mapPadding[3] - 2 * padding;
            double zoom = mapboxMap.getCameraPosition().zoom;
            if (width > 0 && height > 0) {
                double spanX = (bounds.getLonEast() - bounds.getLonWest()) / 360;
                double spanY = mercatorY(bounds.getLatSouth()) - mercatorY(bounds.getLatNorth());
                double zoomX = spanX > 0 ? log2(width / (spanX * TILE_SIZE)) : Double.MAX_VALUE;
                double zoomY = spanY > 0 ? log2(height / (spanY * TILE_SIZE)) : Double.MAX_VALUE;
                zoom = Math.min(zoomX, zoomY);
            }
            return new CameraPosition(bounds.getCenter(), zoom);
        };
    }

    /** Position of a latitude on the Mercator square, 0 at the top and 1 at the bottom. */
    private static double mercatorY(double latitude) {
        double clamped = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(clamped));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
