package com.amap.api.maps.model;

import java.util.List;

/**
 * Stand-in for AMap's Marker: kept in its map's marker list until removed.
 */
public class Marker {

    private final List<Marker> owner;
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void remove() {
        owner.remove(this);
    }

    /**
     * Only sets a flag here, while AMap draws the marker's info window.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
