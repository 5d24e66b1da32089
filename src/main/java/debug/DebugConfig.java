/*
 * Exposes DebugSwitch's state as the vConsole flag.
 */
package debug;

import com.qianfanyun.base.wedgit.DebugSwitch;

/**
 * 调试设置：调试开关打开时网页注入vConsole
 */
public class DebugConfig {

    /**
     * Checked on each call, so toggling the switch takes effect at once.
     */
    public static boolean isVConsoleEnabled() {
        return DebugSwitch.isEnabled();
    }
}
