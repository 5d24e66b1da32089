// Stand-in for the support library's ViewCompat (support-v4, not served), which the process-button library calls.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
