// Stand-in for the ad SDK wrapper (app.ad.AdManager): no ad service here, so every load reports failure.
package app.ad;

import android.content.Context;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Context context, String adId, ViewGroup container, AdListener2 listener) {
        listener.loadFail();
    }

    public void release() {
        // nothing loaded
    }
}
