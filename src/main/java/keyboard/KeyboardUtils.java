package keyboard;

import android.app.Activity;

/**
 * The soft keyboard watch of SoftInputHelper, under the names some screens call.
 */
public class KeyboardUtils {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        // Adapts the listener to SoftInputHelper's; registering again for the same activity
        // replaces the earlier listener.
        SoftInputHelper.registerListener(activity, listener::onSoftInputChanged);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        SoftInputHelper.unregisterListener(activity);
    }
}
