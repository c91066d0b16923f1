package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for AMap's MapView (the map SDK is a host service, not rebuilt): an empty view that
 * holds one AMap; destroying it turns "my location" off, which deactivates the LocationSource.
 */
public class MapView extends FrameLayout {

    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle methods do nothing here, while AMap's MapView needs them to set up, pause
     * and free its rendering.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.destroy();
    }
}
