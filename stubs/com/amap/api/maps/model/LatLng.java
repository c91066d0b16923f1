package com.amap.api.maps.model;

/**
 * Stand-in for AMap's LatLng (the map SDK is a host service, not rebuilt): a point in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    /**
     * Degrees are kept exactly as given, while AMap's LatLng clamps latitude and wraps longitude
     * into range.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
