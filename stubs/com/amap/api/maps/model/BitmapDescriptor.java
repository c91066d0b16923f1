package com.amap.api.maps.model;

/**
 * Stand-in for AMap's BitmapDescriptor: names a marker icon (a drawable resource, or the default
 * pin in a hue); the stand-in map draws nothing.
 */
public class BitmapDescriptor {

    final int resourceId;
    final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
