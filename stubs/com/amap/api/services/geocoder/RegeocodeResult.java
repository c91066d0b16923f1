/*
 * Lacks AMap's getRegeocodeQuery.
 */
package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's reverse-geocoding result.
 */
public class RegeocodeResult {

    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeQuery query) {
        this.address = new RegeocodeAddress(query);
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
