// Stand-in for the Mapbox Maps SDK's marker on a map.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker {

    private final LatLng position;
    private final String title;
    private Icon icon;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Icon getIcon() {
        return icon;
    }

    /**
     * Only stores the icon, while the Mapbox SDK also redraws the marker already on the map.
     */
    public void setIcon(Icon icon) {
        this.icon = icon;
    }
}
