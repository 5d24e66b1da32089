package location;

import android.content.Context;

/**
 * 地图/定位：此处没有地图SDK，只记录使用的key
 */
public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();
    private String apiKey = "";
    private boolean poiCacheOpen;

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public void initMap(Context context, String apiKey, boolean poiCacheOpen) {
        this.apiKey = apiKey;
        this.poiCacheOpen = poiCacheOpen;
    }
}
