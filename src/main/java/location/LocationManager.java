/*
 * One shared instance holds the key and the POI-cache flag stored by initMap. requestLocation
 * scans the enabled providers for their newest cached fix and answers the callback synchronously.
 * getProvider returns a new LocationProvider on each call.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.qianfanyun.base.entity.LocationResultEntity;

/**
 * 地图/定位：此处没有地图SDK，只记录使用的key；定位取系统最近一次的位置
 */
public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();
    private String apiKey = "";
    private boolean poiCacheOpen;

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public static LocationProvider getProvider() {
        return new LocationProvider();
    }

    /**
     * Only the two values are stored. The context is not used.
     */
    public void initMap(Context context, String apiKey, boolean poiCacheOpen) {
        this.apiKey = apiKey;
        this.poiCacheOpen = poiCacheOpen;
    }

    /** The system's last known position (no map SDK here); an error when there is none. */
    @SuppressLint("MissingPermission")
    public void requestLocation(Context context, LocationCallback callback, boolean once) {
        android.location.LocationManager system = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers. The fix with the largest getTime
            // wins: a fix at 1000 ms loses to one at 4000 ms.
            for (String provider : system.getProviders(true)) {
                Location location = system.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Missing location permission surfaces here and is reported with the exception's
            // message.
            callback.locationError(e.getMessage());
            return;
        }
        // When no enabled provider has a cached fix, this reports an error. No new fix is
        // requested.
        if (best == null) {
            callback.locationError("no location");
            return;
        }
        // Only latitude and longitude are filled in.
        LocationResultEntity entity = new LocationResultEntity();
        entity.setLatitude(best.getLatitude());
        entity.setLongitude(best.getLongitude());
        callback.locationSuccess(entity);
    }
}
