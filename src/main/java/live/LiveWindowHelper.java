/*
 * Holds one showing flag on the shared instance. close clears it and does not use the context.
 */
package live;

import android.content.Context;

/**
 * 直播小窗：离开开播页时关闭
 */
public class LiveWindowHelper {
    public static final LiveWindowHelper INSTANCE = new LiveWindowHelper();
    private boolean showing;

    public void close(Context context) {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
