package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client (a device service, not rebuilt). Each startLocation reports
 * one fix on the main thread, taken from the system property amap.location ("latitude,longitude";
 * by default the point the app's maps open on), so a run can stand anywhere; a value that is not
 * two numbers reports a failed fix (error code 12).
 */
public class AMapLocationClient {

    public static final String LOCATION_PROPERTY = "amap.location";
    private static final String DEFAULT_LOCATION = "41.727413465711805,123.46321478949653";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Posts a single report per call. AMap's client keeps reporting at its interval until
     * stopLocation unless onceLocation is set, and this stub never reads onceLocation.
     */
    public void startLocation() {
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        String setting = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION);
        try {
            String[] latLng = setting.split(",");
            return new AMapLocation(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()),
                    option.needAddress);
        } catch (RuntimeException e) {
            return new AMapLocation(12, "no location: " + LOCATION_PROPERTY + "=" + setting);
        }
    }
}
