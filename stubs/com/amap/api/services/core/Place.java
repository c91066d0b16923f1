/*
 * Parses each pipe-separated row once, at class load, into ALL.
 */
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the AMap stand-in (location, geocoding and POI search are host services, not rebuilt):
 * the small list of places that they answer from. Coordinates (GCJ-02, as AMap gives them) are
 * approximate; four places lie within 1 km of the default location (see AMapLocationClient).
 */
public final class Place {

    /** title|province|city|city code|district|district code|township|road|number|latitude|longitude */
    private static final String[] ROWS = {
            "奥体万达广场|辽宁省|沈阳市|024|浑南区|210112|浑南街道|营盘西街|17号|41.7300|123.4580",
            "沈阳奥体中心|辽宁省|沈阳市|024|浑南区|210112|浑南街道|青年大街|1号|41.7330|123.4690",
            "奥体中心地铁站|辽宁省|沈阳市|024|浑南区|210112|浑南街道|青年大街|2号|41.7240|123.4600",
            "浑南便民超市|辽宁省|沈阳市|024|浑南区|210112|浑南街道|营盘北街|6号|41.7290|123.4700",
            "浑南区政府|辽宁省|沈阳市|024|浑南区|210112|浑南街道|创新路|155号|41.7440|123.4740",
            "五里河公园|辽宁省|沈阳市|024|和平区|210102|浑河湾街道|青年大街|390号|41.7540|123.4300",
            "沈阳站|辽宁省|沈阳市|024|和平区|210102|太原街街道|胜利南街|2号|41.7943|123.3953",
            "太原街|辽宁省|沈阳市|024|和平区|210102|太原街街道|太原北街|86号|41.7980|123.4030",
            "沈阳故宫|辽宁省|沈阳市|024|沈河区|210103|中街街道|沈阳路|171号|41.7968|123.4561",
            "中街步行街|辽宁省|沈阳市|024|沈河区|210103|中街街道|中街路|128号|41.7994|123.4627",
            "沈阳北站|辽宁省|沈阳市|024|沈河区|210103|北站街道|北站路|102号|41.8152|123.4387",
            "北陵公园|辽宁省|沈阳市|024|皇姑区|210105|北陵街道|泰山路|12号|41.8395|123.4299",
            "铁西广场|辽宁省|沈阳市|024|铁西区|210106|兴华街道|兴华南街|58号|41.7955|123.3527",
            "大连站|辽宁省|大连市|0411|中山区|210202|青泥洼桥街道|长江路|259号|38.9218|121.6306",
            "北京站|北京市|北京市|010|东城区|110101|建国门街道|毛家湾胡同|13号|39.9029|116.4270",
    };

    public static final List<Place> ALL = new ArrayList<>();

    static {
        for (String row : ROWS) {
            ALL.add(new Place(row.split("\\|")));
        }
    }

    public final String title, province, city, cityCode, district, adCode, township, road, number;
    public final double latitude, longitude;

    private Place(String[] f) {
        title = f[0];
        province = f[1];
        city = f[2];
        cityCode = f[3];
        district = f[4];
        adCode = f[5];
        township = f[6];
        road = f[7];
        number = f[8];
        // Latitude and longitude are the last two fields; a malformed number would fail class
        // loading.
        latitude = Double.parseDouble(f[9]);
        longitude = Double.parseDouble(f[10]);
    }

    public PoiItem toPoiItem() {
        return new PoiItem(this);
    }

    public String formatAddress() {
        // A city equal to its province is written once: the Beijing row gives 北京市东城区建国门街道毛家湾胡同13号.
        return province + (province.equals(city) ? "" : city) + district + township + road + number;
    }

    public float distanceTo(double lat, double lng) {
        return AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(lat, lng));
    }

    /** The places nearest to the point first. */
    public static List<Place> byDistance(final double lat, final double lng) {
        // Sorts a copy, so ALL keeps row order.
        List<Place> sorted = new ArrayList<>(ALL);
        Collections.sort(sorted, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Float.compare(a.distanceTo(lat, lng), b.distanceTo(lat, lng));
            }
        });
        return sorted;
    }
}
