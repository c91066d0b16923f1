/*
 * Lacks AMap's getPoiId, getCityCode and getAdCode.
 */
package com.amap.api.services.core;

/**
 * Stand-in for AMap's PoiItem: one place a search found.
 */
public class PoiItem {

    private final Place place;

    PoiItem(Place place) {
        this.place = place;
    }

    public String getTitle() {
        return place.title;
    }

    public String getSnippet() {
        return place.road + place.number;
    }

    public String getProvinceName() {
        return place.province;
    }

    public String getCityName() {
        return place.city;
    }

    public String getAdName() {
        return place.district;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.latitude, place.longitude);
    }
}
