package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's forward-geocoded address (the app only receives it in a callback that the
 * stand-in never calls, since the app asks for no forward geocoding).
 */
public class GeocodeAddress {

    private final String formatAddress;

    GeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
