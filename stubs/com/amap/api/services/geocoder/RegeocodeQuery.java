package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for AMap's reverse-geocoding query: a point, a radius in metres and its coordinate type.
 */
public class RegeocodeQuery {

    final LatLonPoint point;
    final float radius;
    /**
     * Never read here; AMap converts GPS-type points.
     */
    final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }
}
