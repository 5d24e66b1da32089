// Stand-in for the Baidu location SDK's LocationClient: no positioning here, every request answers "no fix".
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    /** Baidu's code for "no location could be found". */
    public static final int NO_FIX = 62;
    private Listener listener;

    public interface Listener {
        void onReceiveLocation(int errorCode, double latitude, double longitude);
    }

    public LocationClient(Context context) {
    }

    public void start(Listener listener) {
        this.listener = listener;
        // Answers at once, on the caller's thread, with no fix at 0,0; Baidu's client reports its
        // result later, through a callback.
        listener.onReceiveLocation(NO_FIX, 0, 0);
    }

    public void stop() {
        listener = null;
    }
}
