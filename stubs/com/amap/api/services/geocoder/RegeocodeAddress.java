package com.amap.api.services.geocoder;

import com.amap.api.services.core.Place;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's reverse-geocoded address: the province, city, district and township of the
 * nearest place in the stand-in's list; its road, number and building only when it lies within
 * the query's radius; and the places within that radius, nearest first.
 */
public class RegeocodeAddress {

    private final Place nearest;
    private final boolean near;
    private final List<PoiItem> pois = new ArrayList<>();

    RegeocodeAddress(RegeocodeQuery query) {
        double lat = query.point.getLatitude();
        double lng = query.point.getLongitude();
        // Ranks a fixed in-app list of places by distance instead of asking AMap's
        // reverse-geocoding service, so no network is used and the query's coordinate type plays
        // no part.
        List<Place> places = Place.byDistance(lat, lng);
        nearest = places.get(0);
        near = nearest.distanceTo(lat, lng) <= query.radius;
        for (Place place : places) {
            if (place.distanceTo(lat, lng) <= query.radius) {
                pois.add(place.toPoiItem());
            }
        }
    }

    public String getProvince() {
        return nearest.province;
    }

    public String getCity() {
        return nearest.city;
    }

    public String getDistrict() {
        return nearest.district;
    }

    public String getTownship() {
        return nearest.township;
    }

    public List<RegeocodeRoad> getRoads() {
        return near ? Collections.singletonList(new RegeocodeRoad(nearest.road)) : new ArrayList<RegeocodeRoad>();
    }

    public StreetNumber getStreetNumber() {
        return near ? new StreetNumber(nearest.number) : null;
    }

    public String getBuilding() {
        return near ? nearest.title : null;
    }

    public String getFormatAddress() {
        return near ? nearest.formatAddress() : nearest.province + nearest.city + nearest.district + nearest.township;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
