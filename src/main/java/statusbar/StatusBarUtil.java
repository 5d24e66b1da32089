/*
 * Changes the status bar of an activity's window; each helper keeps the window's other system UI
 * flags and adds or clears only its own. applyDarkBackground and applyLightBackground pair a bar
 * colour with the icon colour that is readable on it.
 */
package statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar: height, transparent bar, icon colour.
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, and the height is then
        // reported as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Content is laid out under a transparent status bar. */
    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw the system bar backgrounds for setStatusBarColor to take effect,
        // and the translucent flag is cleared so it does not override that colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // These layout flags let content extend under the bar while the layout stays steady as the
        // bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark icons, for a light bar. */
    public static void setStatusBarDarkFont(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light icons, for a dark bar. */
    public static void setStatusBarLightFont(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Masking off the light-bar bit gives light icons without touching the other flags.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void applyDarkBackground(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.BLACK);
        setStatusBarLightFont(activity);
    }

    public static void applyLightBackground(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        setStatusBarDarkFont(activity);
    }
}
