package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MyLocationStyle: how the location dot looks and whether the camera follows
 * it (type 0 only shows it; the others move the camera to it, the default being 4).
 */
public class MyLocationStyle {

    public static final int LOCATION_TYPE_SHOW = 0;

    private int type = 4;
    private long interval = 2000;
    private int strokeColor;
    private int radiusFillColor;
    private float strokeWidth;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }
}
