/*
 * Hangs one layout listener per activity on its decor view and, after each layout, measures how
 * much of the root view lies below the visible frame. registerListener replaces any earlier
 * listener for that activity, and unregisterListener detaches it again; receivers are called only
 * when the measured height changes. hideSoftInput closes the keyboard through the focused view's
 * window.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.WeakHashMap;

/**
 * Watches a screen's soft keyboard: reports its height (0 when closed) each time it changes.
 */
public class SoftInputHelper {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /**
     * Weak keys let an activity that is never unregistered still be collected; each activity holds
     * at most one listener here.
     */
    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public static void registerListener(final Activity activity, final OnSoftInputChangedListener listener) {
        final View decor = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starting at -1, which no measured height can equal, makes the first layout always
            // report, even 0.
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                // a covered strip under a fifth of the screen is the navigation bar, not a keyboard
                int covered = decor.getRootView().getHeight() - visible.bottom;
                // For example, with a root height of 2000 and visible.bottom at 1200, covered is
                // 800, above 400, so 800 is reported; a 130 px strip gives 0.
                int height = covered > decor.getRootView().getHeight() / 5 ? covered : 0;
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        // Any earlier listener for the activity is detached first, so registering twice does not
        // report each change twice.
        unregisterListener(activity);
        LISTENERS.put(activity, layoutListener);
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void unregisterListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's token is used, since it belongs to the same
        // window.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
