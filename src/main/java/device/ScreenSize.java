/*
 * Reads the app display's width in pixels once, when this class is first loaded, and keeps it as a
 * decimal string.
 */
package device;

import com.wangjing.utilslibrary.ActivityJumper;

/**
 * 屏幕宽度(像素，文字)，随请求头发给服务器
 */
public class ScreenSize {
    public static final String width = String.valueOf(ActivityJumper.getAppContext().getResources().getDisplayMetrics().widthPixels);
}
