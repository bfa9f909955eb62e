// Stand-in for the Mapbox Maps SDK's callback receiving a ready map.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {

    void onMapReady(MapboxMap mapboxMap);
}
