package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's street number of a reverse-geocoded address.
 */
public class StreetNumber {

    private final String number;

    StreetNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
