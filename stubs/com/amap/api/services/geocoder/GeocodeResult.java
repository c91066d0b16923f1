/*
 * Lacks AMap's getGeocodeQuery; holds only addresses.
 */
package com.amap.api.services.geocoder;

import java.util.List;

/**
 * Stand-in for AMap's forward-geocoding result (see GeocodeAddress).
 */
public class GeocodeResult {

    private final List<GeocodeAddress> addresses;

    GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
