/*
 * Lacks AMap's fromBitmap and fromAsset.
 */
package com.amap.api.maps.model;

/**
 * Stand-in for AMap's BitmapDescriptorFactory.
 */
public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, -1f);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0, hue);
    }
}
