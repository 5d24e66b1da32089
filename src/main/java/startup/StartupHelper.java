/*
 * Runs the start-up work that follows the privacy agreement once per process; the started flag
 * makes every call after the first return at once.
 */
package startup;

import android.app.Application;

import com.wangjing.utilslibrary.LogUtil;

/**
 * 同意隐私协议后的启动工作
 */
public class StartupHelper {
    private static boolean started;

    public static void init(Application application) {
        if (started) {
            return;
        }
        started = true;
        LogUtil.d("StartupHelper", "startup after privacy agreement: " + application.getPackageName());
    }
}
