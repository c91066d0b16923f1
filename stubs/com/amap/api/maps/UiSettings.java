package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings: which built-in map controls show (none is drawn here).
 */
public class UiSettings {

    private boolean myLocationButtonEnabled;

    /**
     * Only stored here, while AMap shows a locate button.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
