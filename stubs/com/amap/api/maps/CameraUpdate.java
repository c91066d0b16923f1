package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's CameraUpdate: a new target, and a new zoom unless it is NaN (then the
 * current zoom, tilt and bearing stay).
 */
public class CameraUpdate {

    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    CameraPosition applyTo(CameraPosition current) {
        if (!Float.isNaN(position.zoom) || current == null) {
            return position;
        }
        return new CameraPosition(position.target, current.zoom, current.tilt, current.bearing);
    }

    static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(new CameraPosition(target, Float.NaN, 0, 0));
    }
}
