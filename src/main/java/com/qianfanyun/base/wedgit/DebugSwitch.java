/*
 * Debug mode is on only when the debug string resource is exactly "true"; any other text, or null,
 * leaves it off.
 */
package com.qianfanyun.base.wedgit;

import com.pelmevex.app107059.R;
import com.wangjing.utilslibrary.ResourceUtil;

/**
 * 调试开关：string资源debug为"true"时打开
 */
public class DebugSwitch {
    public static boolean isEnabled() {
        return "true".equals(ResourceUtil.getString(R.string.debug));
    }
}
