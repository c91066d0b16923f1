package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.services.core.Place;

/**
 * Stand-in for AMap's location result: a fix (error code 0) whose address is that of the nearest
 * place in the stand-in's list (com.amap.api.services.core.Place), or an error code with its text.
 */
public class AMapLocation extends Location {

    public static final int LOCATION_TYPE_GPS = 1;

    private final int errorCode;
    private final String errorInfo;
    private final Place place;

    AMapLocation(double latitude, double longitude, boolean needAddress) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        errorCode = 0;
        errorInfo = "success";
        place = needAddress ? Place.byDistance(latitude, longitude).get(0) : null;
        setExtras(extras());
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        place = null;
        setExtras(extras());
    }

    private Bundle extras() {
        Bundle extras = new Bundle();
        extras.putInt("errorCode", errorCode);
        extras.putString("errorInfo", errorInfo);
        extras.putInt("locationType", getLocationType());
        return extras;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        // Every successful fix reports GPS here, while AMap also reports other fix types, such as
        // Wi-Fi or cell network.
        return errorCode == 0 ? LOCATION_TYPE_GPS : 0;
    }

    public String getCountry() {
        // Fixed for any place in this stub, while AMap reports the country of the actual fix.
        return place == null ? "" : "中国";
    }

    public String getProvince() {
        return place == null ? "" : place.province;
    }

    public String getCity() {
        return place == null ? "" : place.city;
    }

    public String getCityCode() {
        return place == null ? "" : place.cityCode;
    }

    public String getDistrict() {
        return place == null ? "" : place.district;
    }

    public String getAdCode() {
        return place == null ? "" : place.adCode;
    }

    public String getStreet() {
        return place == null ? "" : place.road;
    }

    public String getStreetNum() {
        return place == null ? "" : place.number;
    }

    public String getAoiName() {
        return place == null ? "" : place.title;
    }

    public String getAddress() {
        return place == null ? "" : place.formatAddress();
    }
}
