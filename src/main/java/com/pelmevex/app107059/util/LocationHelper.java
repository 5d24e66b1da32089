/*
 * Starts the given LocationClient. For each location it reports, the error code and coordinates
 * are wrapped in a BaiduEntity and handed to the callback.
 */
package com.pelmevex.app107059.util;

import com.baidu.location.LocationClient;
import com.pelmevex.app107059.entity.BaiduEntity;

/**
 * 发起一次定位，结果以BaiduEntity回调
 */
public class LocationHelper {

    public interface LocationCallback {
        void response(BaiduEntity location);
    }

    public void startLocation(final LocationClient client, final LocationCallback callback) {
        client.start(new LocationClient.Listener() {
            @Override
            public void onReceiveLocation(int errorCode, double latitude, double longitude) {
                callback.response(new BaiduEntity(errorCode, latitude, longitude));
            }
        });
    }
}
