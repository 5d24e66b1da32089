package location;

import android.content.Context;

/**
 * Where positions come from: the system's last known position (no map SDK here).
 */
public class LocationProvider {

    public void startLocation(Context context, LocationCallback callback) {
        // A single synchronous request; the result arrives before this returns.
        LocationManager.getInstance().requestLocation(context, callback, true);
    }
}
